package app;

/**
 * The key an info text links to (the id of what it names), given with the text to the info line.
 */
public final class LayoutKey {
}
