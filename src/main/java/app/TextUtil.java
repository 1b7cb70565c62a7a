package app;

import app.layout.Static;

import java.util.Vector;

/**
 * Text helpers: splitting on a separator, replacing every occurrence of a
 * pattern, and normalizing record texts.
 */
public final class TextUtil {

    // scratch list the split results are collected in
    private static Vector parts;

    static {
        Static.regClass(350);
        cinitclone();
    }

    public static void cinitclone() {
        parts = new Vector();
    }

    public static void clears() {
        parts = null;
    }

    /** Makes the scratch list ready again after clears(). */
    public static void init() {
        if (parts == null) {
            cinitclone();
        }
    }

    /**
     * Splits text at each separator, starting at index start; empty pieces are kept, so "|1|a"
     * gives "", "1", "a".
     */
    public static String[] split(String text, String separator, int start) {
        // Rebuilds the scratch list if clears() dropped it.
        init();
        // One list is shared by every call, so the lock keeps two callers from mixing their
        // pieces.
        synchronized (parts) {
            parts.removeAllElements();
            int from = start;
            int at = text.indexOf(separator, from);
            while (at >= 0) {
                parts.addElement(text.substring(from, at));
                from = at + separator.length();
                at = text.indexOf(separator, from);
            }
            // The piece after the last separator is always added: text without one gives one
            // piece, and "a|" gives "a" and "".
            parts.addElement(text.substring(from));
            String[] result = new String[parts.size()];
            parts.copyInto(result);
            // Emptied again so the scratch list holds no strings between calls.
            parts.removeAllElements();
            return result;
        }
    }

    /** Replaces every occurrence of pattern in text by value. */
    public static String replace(String text, String pattern, String value) {
        StringBuffer out = new StringBuffer();
        int from = 0;
        int at = text.indexOf(pattern);
        while (at >= 0) {
            // Matches do not overlap: replacing "aa" by "b" in "aaa" gives "ba".
            out.append(text.substring(from, at)).append(value);
            from = at + pattern.length();
            at = text.indexOf(pattern, from);
        }
        out.append(text.substring(from));
        return out.toString();
    }

    /** A record text as stored: null becomes "", surrounding blanks are dropped. */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }
}
