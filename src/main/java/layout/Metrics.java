/*
 * Mutable holder for five public integer layout dimensions, with no defaults beyond zero and no
 * validation.
 */
package layout;

public final class Metrics {
	public int width;
	public int height;
	public int padding;
	public int margin;
	public int spacing;
}
