package app;

/** Addresses the MIDlet asks the phone's platform to open. */
public final class PlatformUrls {
    // the game's portal, the one the form opens for the first language
    public static final String URL = "http://site-a.example/";
}
