package app;

import app.main.Constants;

import javax.microedition.lcdui.Image;

/**
 * The button that opens the game screen's menu: its texture at (x, y), the second texture while a
 * finger is on it.
 */
public final class MenuButton {

    public static final int WIDTH = 70;
    public static final int HEIGHT = 30;

    public Image image;
    public int x;
    public int y;

    public MenuButton(Image image, int x, int y) {
        this.image = image;
        this.x = x;
        this.y = y;
    }

    /** True when a touch was released on the button. */
    public final boolean isPressed() {
        // Only a release inside the box counts, so a press that slides off before lifting does
        // nothing.
        return Constants.touchReleased && Constants.isPointerIn(x, y, WIDTH, HEIGHT);
    }

    public final void paint(GameGraphics g, String caption) {
        boolean down = Constants.touchDown && Constants.isPointerIn(x, y, WIDTH, HEIGHT);
        PanelFrame.draw(x, y, WIDTH, HEIGHT, g);
        g.drawImage(down ? MenuTextures.menuTexture2 : image, x, y, 0);
        // The caption's top sits (30 - font height) / 2 below y, so a 14-pixel font is drawn 8
        // pixels down.
        GameFont.regular.drawString(g, caption, x + WIDTH / 2, y + (HEIGHT - GameFont.regular.getHeight()) / 2, 2);
    }
}
