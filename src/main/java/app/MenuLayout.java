/*
 * A full-screen message panel. setText or setItems wraps a string into lines that fit between side
 * margins and sizes the panel to them; setItems also attaches up to three commands and, on touch
 * screens, places them near the bottom. show or showTimed makes this the current layout, and
 * update calls Constants.onTimeout once a showTimed deadline passes. paint fills the screen black
 * and draws the frame, an optional icon and the centered lines, so one of the text setters must
 * run before it.
 */
package app;

import app.main.Constants;

public final class MenuLayout
        extends Screen implements ActionListener {
    private int spacing;
    public boolean dirty;
    /**
     * A value of -1 means no deadline; setItems and show reset it, so only showTimed starts a
     * countdown.
     */
    private long deadline = -1;
    private String[] labels;
    /**
     * Used as the horizontal margin in paint and when wrapping text. It is 10 on screens up to 176
     * wide, 80 above 320, and 35 otherwise.
     */
    private int itemHeight = 35;

    public MenuLayout() {
        // Adjust the height for small screens
        if (Constants.screenWidth <= 176) {
            itemHeight = 10;
        }
        if (Constants.screenWidth > 320) {
            itemHeight = 80;
        }
    }

    // Shows the default message and closes it again after five seconds
    public final void showTimed() {
        setItems(Strings.defaultMessage, null, null, null);
        Constants.currentLayout = this;
        deadline = System.currentTimeMillis() + 5000;
    }

    @Override
    public final void paint(GameGraphics renderer) {
        renderer.setColor(0x000000);
        renderer.fillRect(0, 0, Constants.screenWidth, Constants.screenHeight);
        // The panel ends 38 pixels above the bottom edge; for example, screenHeight 320 and
        // spacing 80 give top 202.
        int top = Constants.screenHeight - spacing - 38;
        int width = Constants.screenWidth;
        int margin = itemHeight;
        PanelFrame.draw(itemHeight, top, width - (margin << 1), spacing, renderer);
        // Center the text lines vertically inside the panel
        int textTop = top + (spacing - labels.length * GameFont.regular.getHeight()) / 2 - 2;
        int lineY = textTop;
        if (dirty) {
            // When dirty, the text moves down 8 pixels and the icon is drawn 12 pixels above the
            // first line.
            lineY = textTop + 8;
            Constants.drawIcon(Constants.centerX, lineY - 12, renderer);
        }
        for (int index = 0; index < labels.length; index++) {
            GameFont.regular.drawString(renderer, labels[index], Constants.centerX, lineY, 2);
            lineY += GameFont.regular.getHeight();
        }
        super.paint(renderer);
    }

    public final void setText(String s) {
        // The wrap width leaves the margin on both sides plus 20; for example, width 240 with
        // margin 35 gives 150.
        labels = GameFont.regular.splitToLines(s, Constants.screenWidth - ((itemHeight << 1) + 20));
        spacing = 80;
        // Grow the panel when the text needs many lines
        if (labels.length >= 5) {
            // Below five lines the panel keeps a fixed height of 80.
            spacing = labels.length * GameFont.regular.getHeight() + 20;
        }
    }

    public final void setItems(String s, Command left, Command center, Command right) {
        labels = GameFont.regular.splitToLines(s, Constants.screenWidth - ((itemHeight << 1) + 20));
        this.left = left;
        this.center = center;
        this.right = right;
        spacing = 80;
        // Grow the panel when the text needs many lines
        if (labels.length >= 5) {
            spacing = labels.length * GameFont.regular.getHeight() + 20;
        }
        if (Constants.isTouch) {
            if (left != null) {
                // Buttons sit 50 pixels above the bottom; the left one's x is 73 left of center,
                // and the right one starts 5 pixels right of it.
                left.x = Constants.screenWidth / 2 - 68 - 5;
                left.y = Constants.screenHeight - 50;
            }
            if (right != null) {
                right.x = Constants.screenWidth / 2 + 5;
                right.y = Constants.screenHeight - 50;
            }
            if (center != null) {
                center.x = Constants.screenWidth / 2 - 35;
                center.y = Constants.screenHeight - 50;
            }
        }
        dirty = false;
        deadline = -1;
    }

    public final void show() {
        Constants.currentLayout = this;
        deadline = -1;
    }

    @Override
    public final void update() {
        super.update();
        // While deadline is -1, update never fires the timeout.
        if (deadline != -1 && System.currentTimeMillis() > deadline) {
            Constants.onTimeout();
        }
    }

    /** A dialog button that has no action of its own closes the dialog. */
    public final void perform(int actionId, Object param) {
        if (Constants.currentLayout == this) {
            Constants.currentLayout = null;
        }
    }
}
