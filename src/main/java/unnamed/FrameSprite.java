/*
 * Draws an image through GameGraphics, either whole or with an offset, and increments a counter
 * (copied into snapshot) on draws made when AppContext.tick is a multiple of 1000.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.AppContext;

public final class FrameSprite 
{
	public Image image;
	public int step;
	public int counter;
	public int snapshot;
	public FrameSprite(Image image, int length)
	{
		this.image = image;
		this.step = length;
		this.counter = 0;
		this.snapshot = 0;
	}

	public final void draw( GameGraphics renderer, int x, int y, int w, int h )
	{
		renderer.draw( image, 0, GameGraphics.getImageWidth( image ), GameGraphics.getImageHeight( image ), x, y, w, h );
		// advance the counter once every 1000 ticks
		if ( AppContext.tick % 1000 == 0 ) { counter++; snapshot = counter; }
	}
	public final void draw( GameGraphics renderer, int x, int y, int w, int h, int i, int j, int k )
	{
		// Images exactly one pixel wide are skipped, so neither drawing nor counting happens.
		if ( GameGraphics.getImageWidth( image ) != 1 )
		{
			// y * i fills the slot the whole-image overload sets to 0, e.g. y=2, i=16 gives 32.
			renderer.draw( image, y * i, i, j, x, w, h, k );
			if ( AppContext.tick % 1000 == 0 ) { counter++; snapshot = counter; }
		}
	}
}
