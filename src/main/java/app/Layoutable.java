package app;

/**
 * Something on the screen a LayoutTask can point back to as its owner.
 */
public interface Layoutable {
}
