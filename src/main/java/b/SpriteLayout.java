package b;

import app.GameGraphics;

import javax.microedition.lcdui.Image;

public final class SpriteLayout {
	public Image image;
	public int columns;
	public int rows;
	public int cellHeight;

	public SpriteLayout(int frameIndex) {
		Image frameImage = FrameSource.getFrame(frameIndex);
		// If no frame image exists, fields stay null and zero, and drawFrame then draws nothing.
		if (frameImage != null) {
			this.image = frameImage;
			this.columns = FrameSource.frameData[frameIndex][0];
			// Integer division, for example 96 / 32 gives 3.
			this.rows = FrameSource.frameData[frameIndex][1] / FrameSource.frameData[frameIndex][2];
			this.cellHeight = FrameSource.frameData[frameIndex][2];
		}

	}

	public SpriteLayout(Image image, int columns, int rows) {
		if (image != null) {
			this.image = image;
			this.columns = columns;
			this.rows = rows;
			// Integer division: height 64 with 4 rows gives 16; more rows than pixels gives 0,
			// raised to 1.
			this.cellHeight = image.getHeight() / rows;
			if (this.cellHeight <= 0) {
				this.cellHeight = 1;
			}
		}

	}

	public final void drawFrame(int frame, int x, int y, int transform, int anchor, GameGraphics painter) {
		try {
			if (this.image != null) {
				// clamp the requested frame to the last available one
				int clampedFrame = frame;
				if (frame > this.cellHeight - 1) {
					clampedFrame = this.cellHeight - 1;
				}

				// Source y is clampedFrame * rows, for example frame 2 with rows 16 reads from y
				// 32.
				painter.drawRegion(this.image, 0, clampedFrame * this.rows, this.columns, this.rows, transform, x, y, anchor);
			}
		} catch (Exception e) {
		}
	}
}
