package unnamed;

/**
 * One kind of item option: its label, where "#" stands for the option's value.
 */
public final class Spec {
    /**
     * For "HP +#" with value 50, the shown text is "HP +50".
     */
    public final String label;

    public Spec(String label) {
        this.label = label;
    }
}
