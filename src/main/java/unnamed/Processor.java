package unnamed;

public interface Processor {
    void reset();
    /**
     * Takes an argument name and its value, both as strings.
     */
    void apply(final String argument, final String value);
}
