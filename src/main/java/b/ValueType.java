package b;

/** A kind of value with its label template, in which "#" stands for the value. */
public final class ValueType {
    public int code;
    /**
     * The "#" marks where the value goes when the text is shown.
     */
    public String template;
}
