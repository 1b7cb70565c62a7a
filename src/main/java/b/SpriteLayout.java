package b;

import app.GameGraphics;

import javax.microedition.lcdui.Image;

public final class SpriteLayout {
	public Image image;
	public int frameWidth;
	public int frameHeight;
	public int frameCount;

	public SpriteLayout(int frameIndex) {
		Image frameImage = FrameSource.getFrame(frameIndex);
		// If no frame image exists, fields stay null and zero, and drawFrame then draws nothing.
		if (frameImage != null) {
			this.image = frameImage;
			this.frameWidth = FrameSource.frameData[frameIndex][0];
			// Integer division, for example 96 / 32 gives 3.
			this.frameHeight = FrameSource.frameData[frameIndex][1] / FrameSource.frameData[frameIndex][2];
			this.frameCount = FrameSource.frameData[frameIndex][2];
		}

	}

	public SpriteLayout(Image image, int frameWidth, int frameHeight) {
		if (image != null) {
			this.image = image;
			this.frameWidth = frameWidth;
			this.frameHeight = frameHeight;
			// Integer division: height 64 with frameHeight 4 gives 16; a taller frame gives 0,
			// raised to 1.
			this.frameCount = image.getHeight() / frameHeight;
			if (this.frameCount <= 0) {
				this.frameCount = 1;
			}
		}

	}

	public final void drawFrame(int frame, int x, int y, int transform, int anchor, GameGraphics painter) {
		try {
			if (this.image != null) {
				// clamp the requested frame to the last available one
				int clampedFrame = frame;
				if (frame > this.frameCount - 1) {
					clampedFrame = this.frameCount - 1;
				}

				// Source y is clampedFrame * frameHeight, e.g. frame 2 with frameHeight 16 reads from y
				// 32.
				painter.drawRegion(this.image, 0, clampedFrame * this.frameHeight, this.frameWidth, this.frameHeight, transform, x, y, anchor);
			}
		} catch (Exception e) {
		}
	}
}
