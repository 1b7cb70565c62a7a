package unnamed;

/**
 * Text helpers.
 */
public final class TextUtil {

    /** The text with every occurrence of find replaced by with. */
    public static String replace(String text, String find, String with) {
        StringBuffer out = new StringBuffer();
        int from = 0;
        // The search resumes after each match, so inserted text is never searched again:
        // replace("aa", "a", "aa") gives "aaaa".
        int at = text.indexOf(find);
        while (at >= 0) {
            out.append(text.substring(from, at)).append(with);
            from = at + find.length();
            at = text.indexOf(find, from);
        }
        out.append(text.substring(from));
        return out.toString();
    }
}
