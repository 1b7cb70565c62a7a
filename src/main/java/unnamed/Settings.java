package unnamed;

public final class Settings {
    public Handler handler;
    public int index;
    public Label label;
    public boolean enabled;
    public Attachment extra;

    // Value of the handler entry selected by index.
    public final int getValue() {
        // Throws if handler is null or index falls outside 0 to handler.names length minus one.
        return handler.names[index].value;
    }
}
