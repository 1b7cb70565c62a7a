package app;

import app.layout.Static;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's font: draws with a MIDP Font in one colour. Alignment 0 is left, 1 right, 2 centre.
 */
public final class GameFont {

    public static GameFont regular;
    public static GameFont defaultFont;
    public static GameFont bold;
    /** Chat popups: the text font by "|code|" prefix, the NPC name (highlighted or not), the key hint and the NPC text. */
    public static GameFont tagFont0;
    public static GameFont tagFont1;
    public static GameFont tagFont2;
    public static GameFont tagFont3;
    public static GameFont tagFont4;
    public static GameFont tagFont5;
    public static GameFont tagFont7;
    public static GameFont nameFont;
    public static GameFont specialNameFont;
    public static GameFont hintFont;
    public static GameFont bodyFont;

    private final int style;
    private final int size;
    private Font font;
    public final int color;

    static {
        Static.regClass(201);
        cinitclone();
    }

    public GameFont(int style, int size, int color) {
        this.style = style;
        this.size = size;
        this.color = color;
    }

    /** The MIDP font, fetched on first use (the device must exist by then). */
    public final Font getFont() {
        // Fetched on first use and cached, since Font.getFont needs the device ready.
        if (font == null) {
            font = Font.getFont(Font.FACE_SYSTEM, style, size);
        }
        return font;
    }

    public final void drawString(GameGraphics g, String text, int x, int y, int align) {
        drawString(g, text, x, y, align, color);
    }

    public final void drawString(GameGraphics g, String text, int x, int y, int align, int rgb) {
        // Null text draws nothing.
        if (text == null) {
            return;
        }
        Graphics gr = g.g;
        gr.setFont(getFont());
        gr.setColor(rgb);
        // Any align other than 1 or 2 draws left aligned.
        int anchor = Graphics.TOP | Graphics.LEFT;
        if (align == 1) {
            anchor = Graphics.TOP | Graphics.RIGHT;
        } else if (align == 2) {
            anchor = Graphics.TOP | Graphics.HCENTER;
        }
        gr.drawString(text, x, y, anchor);
    }

    public final int stringWidth(String text) {
        // Null text has width 0.
        return text == null ? 0 : getFont().stringWidth(text);
    }

    public final int getHeight() {
        return getFont().getHeight();
    }

    /**
     * Breaks the text into lines no wider than maxWidth, at spaces where it can and inside a
     * word only when the word alone is wider; a newline always starts a new line.
     */
    public final String[] splitToLines(String text, int maxWidth) {
        Vector lines = new Vector();
        // Null text gives one empty line.
        if (text == null) {
            text = "";
        }
        int start = 0;
        // The <= lets a text ending in a newline get an empty last line: "a\n" gives "a" and "".
        while (start <= text.length()) {
            int nl = text.indexOf('\n', start);
            String para = nl < 0 ? text.substring(start) : text.substring(start, nl);
            wrapParagraph(para, maxWidth, lines);
            if (nl < 0) {
                break;
            }
            start = nl + 1;
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    private void wrapParagraph(String para, int maxWidth, Vector lines) {
        StringBuffer line = new StringBuffer();
        int i = 0;
        while (i < para.length()) {
            int sp = para.indexOf(' ', i);
            String word = sp < 0 ? para.substring(i) : para.substring(i, sp);
            // Words are joined with one space; a doubled space gives an empty word, so the extra
            // space is kept.
            String tryLine = line.length() == 0 ? word : line.toString() + " " + word;
            if (getFont().stringWidth(tryLine) <= maxWidth) {
                line.setLength(0);
                line.append(tryLine);
            } else {
                if (line.length() > 0) {
                    lines.addElement(line.toString());
                    line.setLength(0);
                }
                // a word wider than the line is cut where it overflows
                while (getFont().stringWidth(word) > maxWidth && word.length() > 1) {
                    int cut = word.length() - 1;
                    // The cut never goes below 1, so each piece takes at least one character.
                    while (cut > 1 && getFont().stringWidth(word.substring(0, cut)) > maxWidth) {
                        cut--;
                    }
                    // With room for four letters, "abcdefghij" gives "abcd" and "efgh", and "ij"
                    // starts the next line.
                    lines.addElement(word.substring(0, cut));
                    word = word.substring(cut);
                }
                line.append(word);
            }
            if (sp < 0) {
                break;
            }
            i = sp + 1;
        }
        // The last line is always added, even when empty, so the result is never empty.
        lines.addElement(line.toString());
    }

    public static void cinitclone() {
        regular = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xffffff);
        defaultFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x000000);
        bold = new GameFont(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xffffff);
        tagFont0 = new GameFont(Font.STYLE_BOLD, Font.SIZE_SMALL, 0x000000);
        tagFont1 = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xc00000);
        tagFont2 = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x0040c0);
        tagFont3 = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x008000);
        tagFont4 = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xc06000);
        tagFont5 = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x8000a0);
        tagFont7 = new GameFont(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xc00000);
        nameFont = new GameFont(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xffffff);
        specialNameFont = new GameFont(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xffd040);
        hintFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xa0a0a0);
        bodyFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xffffff);
    }

    public static void clears() {
        regular = null;
        defaultFont = null;
        bold = null;
        tagFont0 = null;
        tagFont1 = null;
        tagFont2 = null;
        tagFont3 = null;
        tagFont4 = null;
        tagFont5 = null;
        tagFont7 = null;
        nameFont = null;
        specialNameFont = null;
        hintFont = null;
        bodyFont = null;
    }
}
