package unnamed;

/** Makes the incoming-message handler the MIDlet gives the session. */
public final class DataProvider {

    public static RecordDecoder create() {
        // Returns a new RecordDecoder on every call.
        return new RecordDecoder();
    }
}
