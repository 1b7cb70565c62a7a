package app;

import app.main.Constants;

/** A debug trace: each one prints its label with the time it was made. */
public final class Tracer {
    public final String label;

    public Tracer(String label) {
        this.label = label;
        // Prints once, when constructed.
        System.out.println(Constants.currentTime + " " + label);
    }
}
