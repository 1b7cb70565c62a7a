package unnamed;

/** Shows a notice in the info dialog (view) until its button closes it; from is who sends it. */
public final class Sender {

    public static MenuPanel view;
    public static RequestState from;

    static {
        Static.regClass(458);
        cinitclone();
    }

    public static void cinitclone() {
        // view is bound once to the MenuPanel instance present at class initialization.
        view = MenuPanel.get();
    }

    public static void clears() {
        view = null;
        from = null;
    }

    public static void send(String text, RequestState sender) {
        // from stays set until the next send or clears.
        from = sender;
        view.setLabels(text, null, null, null);
        view.onResume();
    }
}
