package unnamed;

import javax.microedition.lcdui.Image;

import main.AppContext;

/** An on-screen button that stands for the left soft key on a touch screen. */
public final class MenuComponent {

    public Image image;
    public int x;
    public int y;
    public boolean visible = true;

    public MenuComponent(Image image, int x, int y) {
        this.image = image;
        this.x = x;
        this.y = y;
    }

    /** Acts as a press of the left soft key. */
    public final void press() {
        // Sets the same flag the left soft key sets. GameScreen.update and menus read keys[12] and
        // clear it with resetInput.
        AppContext.keys[12] = true;
    }
}
