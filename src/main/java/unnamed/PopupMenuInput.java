/*
 * Handles one tick of input for a scrolling item list, and only when no blocking overlay is up,
 * the list is visible and it is not busy. Key slots move the selection with wrap-around, trigger
 * actions or request closing, and a key move recentres the scroll offset. Pointer input then
 * either closes the list on a release outside it, or drives dragging, hold-to-select,
 * tap-to-select and fling. The fields scroll, rawScroll, recentY, dragging, holdTicks and
 * flingSpeed carry drag state between calls, and holdTicks counts calls, so hold timing depends on
 * how often update runs.
 */
package unnamed;

import main.AppContext;

public final class PopupMenuInput extends NodeWalker {

    public final void update() {
        if ((!MenuPanel.get().overlayShown || !MenuPanel.get().overlayBlocking)
                && visible
                && !isBusy()) {
            int selectionChanged;
            // Key slots 2 or 4 step the selection back and slots 8 or 6 step it forward; the first
            // match in this chain wins, so only one key effect applies per tick.
            if (!AppContext.keys[2] && !AppContext.keys[4]) {
                if (!AppContext.keys[8] && !AppContext.keys[6]) {
                    if (AppContext.keys[5]) {
                        action = 2;
                        selectionChanged = 0;
                    } else if (AppContext.keys[12] && !MenuPanel.get().isPopupVisible()) {
                        // Slot 12 is ignored while a popup is visible; action 2 is only set when
                        // Tasks.pending is zero or less, but the sound plays either way.
                        if (isBusy()) {
                            return;
                        }
                        if (Tasks.pending <= 0) {
                            action = 2;
                        }
                        UiSound.play();
                        selectionChanged = 0;
                    } else {
                        // Slot 13 or cancelKey starts closing only when no popup is visible and
                        // input is not locked; a busy state aborts the whole update.
                        if (!MenuPanel.get().isPopupVisible()
                                && !inputLocked
                                && (AppContext.keys[13] || AppContext.keys[cancelKey])) {
                            if (isBusy()) {
                                return;
                            }
                            if (!closeRequested) {
                                closeRequested = true;
                            }
                            closing = true;
                            UiSound.play();
                        }
                        selectionChanged = 0;
                    }
                } else {
                    selected++;
                    // Stepping past the last item wraps to the first.
                    if (selected > items.size() - 1) {
                        selected = 0;
                        selectionChanged = 1;
                    } else {
                        selectionChanged = 1;
                    }
                }
            } else {
                selected--;
                // Stepping before the first item wraps to the last.
                if (selected < 0) {
                    selected = items.size() - 1;
                    selectionChanged = 1;
                } else {
                    selectionChanged = 1;
                }
            }
            if (selectionChanged != 0) {
                // keep the selected item centred on screen
                int target = selected * itemHeight + itemHeight - AppContext.screenHeight / 2;
                // Example: selected 10, itemHeight 40 and screenHeight 320 give 400 + 40 - 160 =
                // 280, which is then clamped into 0..maxScroll.
                scroll = target;
                if (target > maxScroll) {
                    scroll = maxScroll;
                }
                if (scroll < 0) {
                    scroll = 0;
                }
                // rawScroll, the unclamped drag position, is only resynchronised when the
                // selection lands on the first or last item.
                if (selected == items.size() - 1 || selected == 0) {
                    rawScroll = scroll;
                }
            }
            // listTouchable is 0 when this tick's touch landed on the visible UI button, which is
            // pressed instead, so the outside-tap close below does not also fire.
            int listTouchable;
            if (AppContext.ui.button != null && AppContext.ui.button.visible) {
                if (!AppContext.isTouched(AppContext.ui.button.image,
                        0,
                        AppContext.ui.button.x + 2,
                        AppContext.ui.button.y)) {
                    listTouchable = 1;
                } else {
                    AppContext.ui.button.press();
                    listTouchable = 0;
                }
            } else {
                listTouchable = 1;
            }
            // Closing needs a release outside the list rectangle, no drag in progress, no popup
            // visible and input not locked.
            if (!inputLocked
                    && AppContext.pointerReleased
                    && !AppContext.pointerInRect(listTop, listLeft, listWidth, listHeight)
                    && !dragging
                    && !MenuPanel.get().isPopupVisible()
                    && listTouchable != 0) {
                // a tap outside the list closes it
                if (!isBusy()) {
                    pressY = 0;
                    holdTicks = 0;
                    dragging = false;
                    AppContext.cancelPointer();
                    closing = true;
                    closeRequested = true;
                    UiSound.play();
                }
            } else {
                pointerHandling: {
                    if (AppContext.pointerDown) {
                        // On the first press inside the list, every slot of the recentY history is
                        // filled with the press position so later deltas start at zero.
                        if (!dragging && AppContext.pointerInRect(listTop, listLeft, listWidth, listHeight)) {
                            int k = 0;
                            while (true) {
                                if (k >= recentY.length) {
                                    pressY = AppContext.pointerY;
                                    dragging = true;
                                    boolean flinging;
                                    if (flingSpeed != 0) {
                                        flinging = true;
                                    } else {
                                        flinging = false;
                                    }
                                    // wasFlinging records whether a fling was running when the
                                    // press arrived; such a press only stops the fling and cannot
                                    // hold-select or tap-select. The break skips drag handling on
                                    // the press tick.
                                    wasFlinging = flinging;
                                    flingSpeed = 0;
                                    break pointerHandling;
                                }
                                recentY[k] = AppContext.pointerY;
                                k++;
                            }
                        }
                        if (dragging) {
                            holdTicks++;
                            // holding still selects the item under the pointer
                            if (holdTicks > 5
                                    && pressY == AppContext.pointerY
                                    && !wasFlinging) {
                                // pressY moves to -1000 so the hold check does not match again
                                // during this press. Example: scroll 80, pointerY 150, listTop 30,
                                // itemHeight 40 give (80 + 150 - 30) / 40 = item 5.
                                pressY = -1000;
                                selected = (scroll + AppContext.pointerY - listTop) / itemHeight;
                            }
                            // delta is the movement since the previous tick; any movement clears
                            // the selection, which on release decides between a hold action and a
                            // fling.
                            int delta = AppContext.pointerY - recentY[0];
                            if (delta != 0 && selected != -1) {
                                selected = -1;
                            }
                            // Shift the history one slot older, from the end down to index 1, then
                            // store the current position at index 0.
                            int j = recentY.length - 1;
                            while (true) {
                                if (j <= 0) {
                                    recentY[0] = AppContext.pointerY;
                                    int newScroll = scroll - delta;
                                    scroll = newScroll;
                                    if (newScroll < 0) {
                                        scroll = 0;
                                    }
                                    if (scroll > maxScroll) {
                                        scroll = maxScroll;
                                    }
                                    // past either end the raw position follows at half speed
                                    int step;
                                    // Integer division truncates, so a delta of 9 moves rawScroll
                                    // by only 4 while it is below 0 or above maxScroll.
                                    if (rawScroll >= 0) {
                                        step = delta;
                                        if (rawScroll > maxScroll) {
                                            step = delta / 2;
                                        }
                                    } else {
                                        step = delta / 2;
                                    }
                                    rawScroll -= step;
                                    break;
                                }
                                int[] history = recentY;
                                history[j] = history[j - 1];
                                j--;
                            }
                        }
                    }
                }
                if (AppContext.pointerReleased && dragging) {
                    int releaseY = AppContext.pointerY;
                    int lastY = recentY[0];
                    AppContext.pointerReleased = false;
                    // A tap means the pointer moved under 20 pixels both since the last tick and
                    // since the press, and no fling was interrupted; scroll then takes rawScroll
                    // without clamping.
                    if (Math.abs(releaseY - lastY) < 20
                            && Math.abs(AppContext.pointerY - pressY) < 20
                            && !wasFlinging) {
                        // a short tap picks the item under the pointer
                        flingSpeed = 0;
                        scroll = rawScroll;
                        pressY = -1000;
                        selected = (scroll + AppContext.pointerY - listTop) / itemHeight;
                        holdTicks = 0;
                        action = 10;
                    } else if (selected != -1 && holdTicks > 5) {
                        // A release after a hold-select with no later movement sets action 1.
                        holdTicks = 0;
                        action = 1;
                    } else if (selected == -1 && !wasFlinging) {
                        // A drag that ended past either end snaps scroll to that end instead of
                        // flinging.
                        if (rawScroll < 0) {
                            scroll = 0;
                        } else if (rawScroll > maxScroll) {
                            scroll = maxScroll;
                        } else {
                            // estimate the fling from the last pointer positions
                            int travel = AppContext.pointerY
                                    - recentY[0]
                                    + (recentY[0] - recentY[1])
                                    + (recentY[1] - recentY[2]);
                            // The three differences telescope to pointerY minus recentY[2], so
                            // recentY needs at least three slots; travel beyond 10 pixels either
                            // way gives flingSpeed -1000 or 1000, e.g. travel 25 gives -1000.
                            int direction;
                            if (travel > 10) {
                                direction = 10;
                            } else if (travel < -10) {
                                direction = -10;
                            } else {
                                direction = 0;
                            }
                            flingSpeed = -direction
                                    * 100;
                        }
                    }
                    // Drag state is cleared on every release that followed a drag, whichever
                    // branch ran.
                    dragging = false;
                    holdTicks = 0;
                    AppContext.pointerReleased = false;
                }
                // Runs on every tick that does not close the list through an outside tap.
                AppContext.resetInput();
                AppContext.flushInput();
            }
        }
    }
}
