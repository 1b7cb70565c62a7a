/*
 * Holds five public, mutable settings fields as plain data, with no behavior.
 */
package b;

public final class LayoutConfig {
	public String name;
	public int level;
	public boolean enabled;
	public String label;
	public boolean visible;
}
