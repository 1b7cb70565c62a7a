package app;

import app.main.Constants;

public final class ScreenLayout
        extends BaseLayout {

    /**
     * Draws the marker, the sprite, a two-segment health bar, and moves the labels; does nothing
     * while sprite is null.
     */
    @Override
    public final void layoutChildren(LayoutHost host) {
        if (sprite != null) {
            if (showMarker && markerTimer != 0) {
                host.drawImage(markerImage, markerX, markerY, 3);
                // Widens the clip by SPACING above and below the play area, so the sprite drawn
                // after the SPACING shift is not cut off.
                host.setClip(
                        Screen.areaX,
                        Screen.areaY - Constants.SPACING,
                        Screen.areaWidth,
                        Screen.areaHeight + Constants.SPACING * 2);
            }
            host.translate(0, Constants.SPACING);
            AnimatedSprite activeSprite = sprite;
            int frame = frameIndex;
            int x = posX;
            int y = posY;
            int flip;
            if (direction == 1) {
                flip = 0;
            } else {
                flip = 1;
            }
            activeSprite.paint(host, frame, x, y, flip, 2);
            // Undoes the shift so the bar and labels use unshifted coordinates.
            host.translate(0, -Constants.SPACING);

            // The bar is two image widths wide, centred on the sprite; the
            // fill runs through the left segment first, then the right one.
            int barWidth = LayoutHost.getImageWidth(barImage);
            int barHeight = LayoutHost.getImageHeight(barImage);
            int barX = posX - barWidth;
            int barY = posY - spriteHeight - 5;
            // Fill across both segments, e.g. barWidth 20 at 75% gives 30: left 20, right 10.
            int firstFill = (barWidth << 1) * healthPercent / 100;
            int secondFill;
            if (firstFill > barWidth) {
                secondFill = firstFill - barWidth;
                // Unreachable with firstFill above barWidth; it would pin the left segment full
                // and the right one empty.
                if (secondFill <= 0) {
                    secondFill = 0;
                    firstFill = barWidth;
                } else {
                    firstFill = barWidth;
                }
            } else {
                secondFill = 0;
            }
            host.drawImage(Screen.barFrame, barX, barY, 20);
            host.drawImage(Screen.barFrame, barX + barWidth, barY, 20);
            host.drawRegion(barImage, 0, 0, firstFill, barHeight, 0, barX, barY, 20);
            host.drawRegion(barImage, 0, 0, secondFill, barHeight, 0, barX + barWidth, barY, 20);

            // Labels move apart from the sprite, one to each side
            if (isAnimating) {
                // Each frame pushes the labels 50 further out, in opposite directions, from the
                // sprite.
                animationCounter++;

                int leftLabelType;
                if (animationMode == 2) {
                    leftLabelType = 19;
                } else {
                    leftLabelType = 22;
                }
                AxisRenderer.setAxisLabel(
                        new CaptionRenderer(
                                leftLabelType,
                                posX + animationCounter * 50,
                                posY + 25,
                                2,
                                1,
                                -1));

                int rightLabelType;
                if (animationMode == 2) {
                    rightLabelType = 19;
                } else {
                    rightLabelType = 22;
                }
                AxisRenderer.setAxisLabel(
                        new CaptionRenderer(
                                rightLabelType,
                                posX - animationCounter * 50,
                                posY + 25,
                                2,
                                1,
                                -1));

                // After 50 frames (2500 pixels out) the counter resets and the animation stops; it
                // restarts only when isAnimating is set again.
                if (animationCounter == 50) {
                    animationCounter = 0;
                    isAnimating = false;
                }
            }
        }
    }

}
