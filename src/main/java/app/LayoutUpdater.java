/*
 * Handles one frame of input for a scrollable popup menu. Keys move, confirm or cancel the
 * selection, and touches dismiss the menu or drag, fling, tap and long-press the list. Key
 * handling runs first and may set selected, action, closeRequested and cancelled, and a key move
 * recomputes targetScroll so the chosen row stays in view. Touch handling then shifts recent
 * finger Y values through touchHistory, moves scrollPosition and targetScroll while dragging, and
 * decides on release between a tap, a long press and a fling.
 */
package app;

import app.main.Constants;

public final class LayoutUpdater extends PopupMenu {

    /**
     * Does nothing unless the menu is active and not closing, and the game is not both paused and
     * in the background.
     */
    public final void updateLayout() {
        if ((!GameState.getInstance().paused
                || !GameState.getInstance().inBackground)
                && active
                && !isClosing()) {
            // Set to 1 when a key moved the selection and to 0 otherwise, and assigned on every
            // key branch so the scroll step below can read it.
            int scrollToSelected;
            // keys 2 and 4 step the selection back, keys 8 and 6 step it forward
            if (!Constants.keyPressed[2]
                    && !Constants.keyPressed[4]) {
                if (!Constants.keyPressed[8]
                        && !Constants.keyPressed[6]) {
                    // Only one key is acted on per frame, in this order: step back, step forward,
                    // key 5, key 12, then cancel.
                    if (Constants.keyPressed[5]) {
                        action = 2;
                        scrollToSelected = 0;
                    } else if (Constants.keyPressed[12]
                            && !GameState.getInstance()
                            .isInputBlocked()) {
                        if (isClosing()) {
                            return;
                        }
                        // Confirmation sets action 2 only once selectDelay has reached zero or
                        // below, but the sound plays either way.
                        if (selectDelay
                                <= 0) {
                            action = 2;
                        }
                        SoundPlayer.play();
                        scrollToSelected = 0;
                    } else {
                        // Cancel needs the menu to be unlocked and input not blocked; once set,
                        // cancelled is never cleared here.
                        if (!GameState.getInstance()
                                .isInputBlocked()
                                && !locked
                                && (Constants.keyPressed[13]
                                || Command.isPressed(backButton))) {
                            if (isClosing()) {
                                return;
                            }
                            if (!cancelled) {
                                cancelled = true;
                            }
                            closeRequested = true;
                            SoundPlayer.play();
                        }
                        scrollToSelected = 0;
                    }
                } else {
                    selected++;
                    // Wraps forward: with 5 items, stepping past index 4 gives 5, which exceeds 4,
                    // so selected becomes 0.
                    if (selected
                            > items.size()
                            - 1) {
                        selected = 0;
                        scrollToSelected = 1;
                    } else {
                        scrollToSelected = 1;
                    }
                }
            } else {
                selected--;
                // Wraps backward: with 5 items, stepping back from 0 gives -1, so selected becomes
                // 4.
                if (selected
                        < 0) {
                    selected = items.size()
                            - 1;
                    scrollToSelected = 1;
                } else {
                    scrollToSelected = 1;
                }
            }
            if (scrollToSelected != 0) {
                // center the selected item in the view, clamped to the scroll range
                int offset = selected
                        * itemHeight
                        + itemHeight
                        - Constants.screenHeight
                        / 2;
                targetScroll = offset;
                if (offset > maxScroll) {
                    targetScroll = maxScroll;
                }
                // The lower clamp runs last, so when maxScroll is negative the target ends at 0.
                if (targetScroll
                        < 0) {
                    targetScroll = 0;
                }
                // At the first or last row scrollPosition jumps straight to the target. Elsewhere
                // only targetScroll changes.
                if (selected
                        == items.size()
                        - 1
                        || selected
                        == 0) {
                    scrollPosition = targetScroll;
                }
            }
            // Is 0 when a visible screen popup was touched and dismissed this frame, so that same
            // touch cannot also close the menu below.
            int touchFree;
            if (Constants.currentScreen.popup
                    != null
                    && Constants.currentScreen.popup.visible) {
                if (!Constants.isTouchInside(Constants.currentScreen.popup.y,
                        0,
                        Constants.currentScreen.popup.height
                        + 2,
                        Constants.currentScreen.popup.width)) {
                    touchFree = 1;
                } else {
                    Constants.currentScreen.popup.dismiss();
                    touchFree = 0;
                }
            } else {
                touchFree = 1;
            }
            // A release outside the list bounds with no drag in progress closes the menu as a
            // cancel.
            if (!locked
                    && Constants.touchReleased
                    && !Constants.isTouchInside(listTop,
                    listLeft,
                    listHeight,
                    listWidth)
                    && !dragging
                    && !GameState.getInstance()
                    .isInputBlocked()
                    && touchFree != 0) {
                if (!isClosing()) {
                    pressY = 0;
                    dragTicks = 0;
                    dragging = false;
                    Constants.clearTouch();
                    closeRequested = true;
                    cancelled = true;
                    SoundPlayer.play();
                }
            } else {
                // Starting a drag breaks out of this block, so no drag movement is applied in the
                // frame the press begins.
                touch: {
                    if (Constants.touchDown) {
                        if (!dragging
                                && Constants.isTouchInside(listTop,
                                listLeft,
                                listHeight,
                                listWidth)) {
                            // Fills every history slot with the current Y, so the first drag delta
                            // is 0.
                            int k = 0;
                            while (true) {
                                if (k >= touchHistory.length) {
                                    pressY = Constants.touchY;
                                    dragging = true;
                                    boolean wasMoving;
                                    // stoppedFling records whether this press halted a moving
                                    // fling. Such a press can then neither long-press nor
                                    // tap-select.
                                    if (flingVelocity
                                            != 0) {
                                        wasMoving = true;
                                    } else {
                                        wasMoving = false;
                                    }
                                    stoppedFling = wasMoving;
                                    flingVelocity = 0;
                                    break touch;
                                }
                                touchHistory[k] = Constants.touchY;
                                k++;
                            }
                        }
                        if (dragging) {
                            dragTicks++;
                            // a long press that has not moved selects the item under the finger
                            if (dragTicks
                                    > 5
                                    && pressY
                                    == Constants.touchY
                                    && !stoppedFling) {
                                pressY = -1000;
                                // Row under the finger. For example, targetScroll 200, touchY 300,
                                // listTop 100 and itemHeight 40 give (200 + 300 - 100) / 40 = 10.
                                // Setting pressY to -1000 stops this check from matching again
                                // during the press.
                                selected = (targetScroll
                                        + Constants.touchY
                                        - listTop)
                                        / itemHeight;
                            }
                            // Movement since the previous sample. Any movement clears the
                            // selection to -1, so a long press only survives if the finger stays
                            // still.
                            int delta = Constants.touchY
                                    - touchHistory[0];
                            if (delta != 0
                                    && selected
                                    != -1) {
                                selected = -1;
                            }
                            // Shifts each sample one slot older, copying history[j - 1] into
                            // history[j] down to slot 1, then stores the newest Y in slot 0.
                            int j = touchHistory.length
                                    - 1;
                            while (true) {
                                if (j <= 0) {
                                    touchHistory[0] = Constants.touchY;
                                    // targetScroll stays clamped to [0, maxScroll], but
                                    // scrollPosition is not clamped and can move past either end.
                                    int newScroll = targetScroll
                                            - delta;
                                    targetScroll = newScroll;
                                    if (newScroll < 0) {
                                        targetScroll = 0;
                                    }
                                    if (targetScroll
                                            > maxScroll) {
                                        targetScroll = maxScroll;
                                    }
                                    // past the ends the content follows the finger at half speed
                                    int step;
                                    // Integer halving: outside the range a delta of 9 moves
                                    // scrollPosition by only 4.
                                    if (scrollPosition
                                            >= 0) {
                                        step = delta;
                                        if (scrollPosition
                                                > maxScroll) {
                                            step = delta / 2;
                                        }
                                    } else {
                                        step = delta / 2;
                                    }
                                    scrollPosition -= step;
                                    break;
                                }
                                int[] history = touchHistory;
                                history[j] = history[j - 1];
                                j--;
                            }
                        }
                    }
                }
                if (Constants.touchReleased
                        && dragging) {
                    // releaseY and touchY hold the same value here, and lastY is the most recent
                    // history sample.
                    int releaseY = Constants.touchY;
                    int lastY = touchHistory[0];
                    Constants.touchReleased = false;
                    // A tap is a release within 20 pixels of both the last sample and the press
                    // point. After a long press has set pressY to -1000, the press-point check
                    // fails, so a long press falls to the next branch instead.
                    if (Math.abs(releaseY
                            - lastY) < 20
                            && Math.abs(Constants.touchY
                            - pressY)
                            < 20
                            && !stoppedFling) {
                        flingVelocity = 0;
                        targetScroll = scrollPosition;
                        pressY = -1000;
                        // Same row formula as the long press, using the current scrollPosition,
                        // since targetScroll was just set from it.
                        selected = (targetScroll
                                + Constants.touchY
                                - listTop)
                                / itemHeight;
                        dragTicks = 0;
                        action = 10;
                    } else if (selected
                            != -1
                            && dragTicks
                            > 5) {
                        // A long press whose selection survived with no movement reports action 1.
                        dragTicks = 0;
                        action = 1;
                    } else if (selected
                            == -1
                            && !stoppedFling) {
                        // After a moving drag, an overscrolled list is sent back to the nearest
                        // end; otherwise the release may start a fling.
                        if (scrollPosition
                                < 0) {
                            targetScroll = 0;
                        } else if (scrollPosition
                                > maxScroll) {
                            targetScroll = maxScroll;
                        } else {
                            // fling speed from the movement over the last touch samples
                            int motion = Constants.touchY
                                    - touchHistory[0]
                                    + (touchHistory[0]
                                    - touchHistory[1])
                                    + (touchHistory[1]
                                    - touchHistory[2]);
                            int direction;
                            if (motion > 10) {
                                direction = 10;
                            } else if (motion < -10) {
                                direction = -10;
                            } else {
                                direction = 0;
                            }
                            // The sign is inverted to match dragging, where a finger moving down
                            // lowers the scroll value.
                            flingVelocity = -direction
                                    * 100;
                        }
                    }
                    // Drag state is reset after every release, whichever branch ran.
                    dragging = false;
                    dragTicks = 0;
                    Constants.touchReleased = false;
                }
                // Pending keys and touches are cleared on this path. The outside-release close
                // above clears only the touch, and only when the menu was not already closing.
                Constants.clearKeys();
                Constants.clearTouch();
            }
        }
    }
}
