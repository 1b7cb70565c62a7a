package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's font: a colour and a MIDP Font. Alignment 0 is left, 1 right, 2 centred on x;
 * y is the top of the line.
 */
public final class GameFont {

    public static GameFont normalFont;
    public static GameFont highlightFont;
    public static GameFont borderFont;
    /** grey for ages and second lines, green for accented titles (the message list) */
    public static final GameFont dimFont = new GameFont(0xb0b0b0, Font.SIZE_SMALL, Font.STYLE_PLAIN);
    public static final GameFont accentFont = new GameFont(0x80ff80, Font.SIZE_SMALL, Font.STYLE_PLAIN);

    public final int color;
    public final Font font;

    static {
        Static.regClass(400);
        cinitclone();
    }

    public static void cinitclone() {
        normalFont = new GameFont(0xffffff, Font.SIZE_SMALL, Font.STYLE_PLAIN);
        highlightFont = new GameFont(0xffff00, Font.SIZE_SMALL, Font.STYLE_BOLD);
        borderFont = new GameFont(0x000000, Font.SIZE_SMALL, Font.STYLE_PLAIN);
    }

    public static void clears() {
        normalFont = null;
        highlightFont = null;
        borderFont = null;
    }

    public GameFont(int color, int size, int style) {
        this.color = color;
        // MIDP takes style before size, the reverse of this constructor's order.
        this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
    }

    public final int getHeight() {
        return font.getHeight();
    }

    public final int stringWidth(String text) {
        return font.stringWidth(text);
    }

    private static int anchorOf(int align) {
        // Any value other than 1 or 2 draws left aligned.
        if (align == 1) {
            return Graphics.TOP | Graphics.RIGHT;
        }
        if (align == 2) {
            return Graphics.TOP | Graphics.HCENTER;
        }
        return Graphics.TOP | Graphics.LEFT;
    }

    public final void drawString(GameGraphics g, String text, int x, int y, int align) {
        g.setFont(font);
        g.setColor(color);
        g.drawString(text, x, y, anchorOf(align));
    }

    /** Draws the text with a one-dot outline in the border font's colour around it. */
    public final void drawString(GameGraphics g, String text, int x, int y, int align, GameFont border) {
        // Four shifted copies in the border colour go first, then the text on top covers their
        // middle.
        border.drawString(g, text, x - 1, y, align);
        border.drawString(g, text, x + 1, y, align);
        border.drawString(g, text, x, y - 1, align);
        border.drawString(g, text, x, y + 1, align);
        drawString(g, text, x, y, align);
    }

    /** Breaks the text into lines no wider than width, at spaces where it can and at '\n'. */
    public final String[] split(String text, int width) {
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        StringBuffer word = new StringBuffer();
        // Runs one step past the end, read as '\n', so the last word and line are flushed.
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : '\n';
            if (c == ' ' || c == '\n') {
                String tried = line.length() == 0 ? word.toString() : line.toString() + " " + word;
                // A line is broken only when it already holds a word. A single word wider than
                // width stays whole on its own line; e.g. "a b" too wide gives "a", "b".
                if (font.stringWidth(tried) > width && line.length() > 0) {
                    lines.addElement(line.toString());
                    line.setLength(0);
                    line.append(word);
                } else {
                    line.setLength(0);
                    line.append(tried);
                }
                word.setLength(0);
                if (c == '\n') {
                    // Each '\n', and the end, closes the line even when it is empty, so "" gives
                    // one empty line.
                    lines.addElement(line.toString());
                    line.setLength(0);
                }
            } else {
                word.append(c);
            }
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
