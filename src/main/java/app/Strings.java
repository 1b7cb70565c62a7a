package app;

import app.layout.Static;

/**
 * The texts of the dialogs, form and menus, and the language they are in (0 Vietnamese).
 */
public final class Strings {

    public static int language;

    public static String okLabel;
    public static String closeLabel;
    public static String clearLabel;
    public static String defaultMessage;
    public static String dialogText;
    public static String firstFieldName;
    public static String secondFieldName;
    public static String emptyFirstField;
    public static String emptySecondField;

    static {
        Static.regClass(251);
        cinitclone();
    }

    /**
     * clears() sets every text to null, so this must run again before a dialog, form or menu shows
     * them.
     */
    public static void cinitclone() {
        // Only the texts of language 0 are set here.
        language = 0;
        okLabel = "OK";
        closeLabel = "\u0110\u00f3ng";
        clearLabel = "X\u00f3a";
        defaultMessage = "\u0110ang th\u1ef1c hi\u1ec7n, vui l\u00f2ng ch\u1edd";
        dialogText = "Nh\u1eadp hai \u00f4 b\u00ean d\u01b0\u1edbi r\u1ed3i nh\u1ea5n OK \u0111\u1ec3 g\u1eedi";
        firstFieldName = "\u00d4 th\u1ee9 nh\u1ea5t";
        secondFieldName = "\u00d4 th\u1ee9 hai";
        emptyFirstField = "B\u1ea1n ch\u01b0a nh\u1eadp \u00f4 th\u1ee9 nh\u1ea5t";
        emptySecondField = "B\u1ea1n ch\u01b0a nh\u1eadp \u00f4 th\u1ee9 hai";
    }

    public static void clears() {
        language = 0;
        okLabel = null;
        closeLabel = null;
        clearLabel = null;
        defaultMessage = null;
        dialogText = null;
        firstFieldName = null;
        secondFieldName = null;
        emptyFirstField = null;
        emptySecondField = null;
    }
}
