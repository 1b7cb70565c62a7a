package unnamed;

public interface Processor {
    void reset();
    /** Runs the codec and gives the count it came to. */
    int process(Codec codec);
    /**
     * Takes an argument name and its value, both as strings.
     */
    void apply(final String argument, final String value);
}
