/*
 * Draws single frames from an image whose frames are stacked vertically; each frame is columns
 * pixels wide and stride pixels tall, so frame n starts at y = n * stride.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class Sprite {
  public Image image;
  public int columns;
  public int rows;
  public int stride;
  
  public Sprite(int spriteIndex) {
    Image spriteImage = EffectFrames.loadImage(spriteIndex);

    if (spriteImage != null) {
      image = spriteImage;
      columns = EffectFrames.effectSizes[spriteIndex][0];
      rows = EffectFrames.effectSizes[spriteIndex][2];
      // Frame height is the second size entry divided by the frame count, e.g. 96 / 4 gives
      // 24-pixel frames.
      stride = (EffectFrames.effectSizes[spriteIndex][1] / EffectFrames.effectSizes[spriteIndex][2]);
    }
  }
  
  public Sprite(Image image, int columns, int stride) {
    if (image != null) {
      this.image = image;
      this.columns = columns;
      this.stride = stride;
      // A 20-pixel-high image with stride 24 yields 0 rows, raised to 1 below.
      rows = (image.getHeight() / stride);

      if (rows <= 0) {
        rows = 1;
      }
    }
  }
  
  public final void drawFrame(int frame, int x, int y,
      int anchor, int flipFlags, GameGraphics painter) {
    // Any drawing exception is swallowed.
    try {
      if (image != null) {
        // Frames are stacked vertically; clamp to the last one
        if (frame > rows - 1) {
          frame = rows - 1;
        }
        
        painter.drawRegion(image, 0, frame * stride, columns, stride,
            anchor, x, y, flipFlags);
      }
    } catch (Exception e) {}
  }
}
