/*
 * Adds two setup entry points and a per-frame update to a popup menu. Both prepare overloads bind
 * a Command; the ranged one also stores a start and end index, trimming the end so it fits a
 * limit. adjustPages is meant to be called once per frame. It moves the scroll position, animates
 * the bar heights in a staggered wave, fades the highlight and counts down a selection delay. When
 * the expanding bars cover the screen, it closes the popup and either clears the task or activates
 * the selected Command, depending on which pending flag is set.
 */
package app;

import app.main.Constants;

public final class PageLayout extends PopupMenu {

    /**
     * Only this overload sets ready; the ranged overload leaves it unchanged.
     */
    public final void prepare(final Command item) {
        bindItem(item);
        ready = true;
    }

    public final void prepare(final Command item, final int start, final int end) {
        bindItem(item);

        // Because the trim below subtracts two at a time, endIndex keeps the parity of the given
        // end.
        startIndex = start;
        endIndex   = end;

        // Pull the end back in steps of two until the span fits the limit.
        while (endIndex + offset > MAX_SPAN) {
            endIndex -= 2;
        }
    }



    // Runs one frame: scrolling, the bar animation and the delayed selection.
    public final void adjustPages() {
        if (flingVelocity != 0
                && !dragging) {
            // The velocity is scaled down by 100 with integer division: a velocity of 1250 adds
            // 12.
            int i = targetScroll
                    + flingVelocity
                    / 100;
            targetScroll = i;
            if (i < 0) {
                targetScroll = 0;
            } else if (targetScroll
                    > maxScroll) {
                targetScroll = maxScroll;
            } else {
                // The position jumps to the target only when no clamp applied; after a clamp, the
                // easing block below closes the gap.
                scrollPosition = targetScroll;
            }
            // This decays the velocity by 10% per frame: 1250 becomes 1125, and 105 becomes 94,
            // which is then zeroed.
            flingVelocity = flingVelocity
                    * 9 / 10;
            if (flingVelocity
                    < 100
                    && flingVelocity
                    > -100) {
                flingVelocity = 0;
            }
        }
        // Ease the position towards the target, keeping the fraction in the low four bits
        if (scrollPosition
                != targetScroll
                && !dragging) {
            // Subtraction binds tighter than the shift, so each frame moves by about a quarter of
            // the gap. For a gap of 100, the step is 400 and the position moves 25. For a gap of
            // 75, it moves 18 and carries 12.
            scrollStep = targetScroll
                    - scrollPosition
                    << 2;
            scrollRemainder += scrollStep;
            scrollPosition += scrollRemainder
                    >> 4;
            // The arithmetic shift floors negative sums, and the mask keeps the carry in 0..15.
            // For a gap of -3, the position moves -1 and the carry becomes 4.
            scrollRemainder &= 0xf;
        }
        if (!expanding) {
            // Bars shrink one after another down to the minimum height
            animationFrame++;
            int i = 0;
            while (true) {
                if (i >= barHeights.length) {
                    int[] bars = barHeights;
                    // Only the last bar is checked, because it starts last in the stagger.
                    if (bars[bars.length - 1]
                            <= minBarHeight) {
                        animationFrame = 0;
                    }
                    break;
                }
                if (barHeights[i]
                        > minBarHeight) {
                    // Moving by half the excess, with a minimum of 1, never goes past
                    // minBarHeight. An excess of 1 gives a step of 0, which is raised to 1.
                    int gap = barHeights[i]
                            - minBarHeight
                            >> 1;
                    int step = gap;
                    if (gap <= 0) {
                        step = 1;
                    }
                    // Bar i starts moving only once animationFrame exceeds i, so each bar starts
                    // one frame after the one before it.
                    if (animationFrame
                            > i) {
                        barHeights[i] -= step;
                    }
                }
                i++;
            }
        } else {
            // Bars grow one after another up to the screen height
            animationFrame++;
            int i = 0;
            while (true) {
                if (i >= barHeights.length) {
                    int[] bars = barHeights;
                    // A grow step can overshoot by one. For a deficit of 1, the step is 0 + 2 = 2,
                    // so heights are checked with >=.
                    if (bars[bars.length - 1]
                            >= Constants.screenHeight) {
                        animationFrame = 0;
                        expanding = false;
                        active = false;
                        Constants.clearKeys();
                        if (exitPending) {
                            Constants.currentScreen.popup = null;
                            GameScreen.getInstance().task = null;
                            if (GameScreen.lastScreen
                                    != null
                                    && GameScreen.lastScreen.popup
                                    != null) {
                                GameScreen.lastScreen.popup = null;
                            }
                            // An exit takes priority: the activation below is skipped.
                            break;
                        }
                        if (activatePending) {
                            Constants.currentScreen.popup = null;
                            if (GameScreen.lastScreen
                                    != null
                                    && GameScreen.lastScreen.popup
                                    != null) {
                                GameScreen.lastScreen.popup = null;
                            }
                            if (selected
                                    >= 0) {
                                Command item = (Command) items.elementAt(selected);
                                if (item != null) {
                                    // The sound plays only on this animated path; the immediate
                                    // path further down activates without it.
                                    SoundPlayer.play();
                                    item.activate();
                                }
                            }
                        }
                    }
                    break;
                }
                if (barHeights[i]
                        < Constants.screenHeight) {
                    int gap = (Constants.screenHeight
                            - barHeights[i]
                            >> 1) + 2;
                    int step = gap;
                    if (gap <= 0) {
                        step = 1;
                    }
                    if (animationFrame
                            > i) {
                        int[] bars = barHeights;
                        bars[i] = step + bars[i];
                    }
                }
                i++;
            }
        }
        if (highlightFade
                != 0) {
            // The shift halves the fade (8, 4, 2, 1, 0). A negative value stays negative, because
            // -1 >> 1 is -1, so it is clamped to 0.
            int i = highlightFade
                    >> 1;
            highlightFade = i;
            if (i < 0) {
                highlightFade = 0;
            }
        }
        if (!isPaused()
                && selectDelay
                > 0) {
            selectDelay--;
            if (selectDelay
                    == 0) {
                // Short-circuit evaluation reads disabled[selected] only for a non-negative index.
                // An enabled item starts the grow animation and is activated later, when the bars
                // cover the screen; otherwise any item present is activated at once.
                if (selected
                        >= 0
                        && !disabled[selected]) {
                    expanding = true;
                    activatePending = true;
                    Constants.currentScreen.popup = null;
                } else {
                    Constants.clearKeys();
                    if (selected
                            >= 0) {
                        Command item = (Command) items.elementAt(selected);
                        if (item != null) {
                            item.activate();
                        }
                    }
                }
            }
        }
    }
}
