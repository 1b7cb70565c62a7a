package layout;

import app.GameGraphics;

import javax.microedition.lcdui.Image;

import b.XorImageLoader;

/**
 * A mob's health bar: a dark box with the hp texture cut to the hp left, and the hp just lost
 * in red behind it.
 */
public final class HealthBarSprite {

    public final Image texture;

    public HealthBarSprite() {
        texture = XorImageLoader.loadImage("/mainImage/myTexture2dmobHP.png");
    }

    /** Draws a w x h bar at (x, y): percent of hp left, lostPercent the hp it had before. */
    public final void draw(GameGraphics g, int x, int y, int w, int h, int percent, int lostPercent) {
        // The dark box reaches one pixel past the bar on every side.
        g.setColor(0x202020);
        g.fillRect(x - 1, y - 1, w + 2, h + 2);
        // Red is drawn first and the texture over it, so only the lost part stays red. For
        // example, w 40, lostPercent 75 and percent 50 give red 30 wide, texture 20, with red
        // showing from 20 to 30.
        if (lostPercent > percent) {
            g.setColor(0xc00000);
            g.fillRect(x, y, w * lostPercent / 100, h);
        }
        int fill = w * percent / 100;
        // At 0% no texture is drawn.
        if (fill > 0) {
            g.drawRegion(texture, 0, 0, fill, h, 0, x, y, 0);
        }
    }
}
