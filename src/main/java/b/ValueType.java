package b;

/** A kind of value with its label template, in which "#" stands for the value. */
public final class ValueType {
    public int code;
    public String template;

    public ValueType(int code, String template) {
        this.code = code;
        this.template = template;
    }
}
