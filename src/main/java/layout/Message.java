package layout;

import app.ScreenLayout;
import app.layout.Static;

/** The message shown in the top notice panel until another one replaces it. */
public final class Message {

    private static Message instance;

    public String text;

    static {
        Static.regClass(357);
        cinitclone();
    }

    public static void cinitclone() {
        instance = new Message();
    }

    public static void clears() {
        // getInstance returns null from now until cinitclone runs again.
        instance = null;
    }

    public static Message getInstance() {
        return instance;
    }

    /** Shows the text in the notice panel, with no countdown. */
    public final void setText(String text) {
        this.text = text;
        // Countdown 0 and no second text are passed to the panel.
        ScreenLayout.showPanel(text, null, 0);
    }
}
