/*
 * Keeps a start screen's menu and layout state, loads one static image when the class initializes,
 * and on event 1000 refreshes the ScreenManager before setting the wait text on the Message
 * instance.
 */
package layout;

import app.MenuLayout;

import app.layout.Static;

import javax.microedition.lcdui.Image;

public final class StartScreen implements EventHandler {
    private static Image mainImage;
    private int selectedIndex;
    public int mode;
    public String[] labels;
    public InfoPanel infoPanel = new InfoPanel("infoWaitToShow");
    public MenuLayout textPanel;
    public int fontSize;
    public int rowHeight;
    public int screenWidth;
    private int marginY;
    public int marginX;
    public int cursorX;
    public int columnCount = 100;

    static {
        Static.regClass(78);
        // Because cinitclone is public, the image load can run again later.
        cinitclone();
    }

    public static void cinitclone() {
        mainImage = app.ImageUtil.loadImage("/mainImage/myTexture2dgocnhon.png");
    }

    /**
     * Clears only the labels and info panel entries; mode and size fields keep their values.
     */
    public final void reset() {
        labels = null;
        infoPanel.removeAllElements();
    }

    @Override
    public final void onEvent(int event,
            Object data) {
        // event 1000 shows the waiting text
        if (event == 1000) {
            Message m = Message.getInstance();
            ScreenManager.refresh();
            m.setText(Labels.waitText);
        }
    }
}
