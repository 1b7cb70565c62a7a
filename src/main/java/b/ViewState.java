/*
 * Plain mutable holder of view settings; callers read and write its public fields directly.
 */
package b;

import layout.PageListener;

public final class ViewState {

	public int					mode;
	public PageListener target;
	public int					index;
	public int					limit;
	public boolean				enabled;
	public boolean				visible;
	public boolean				active;
	public int					lastCode = -999;
	public int					rows;
	public int					columns;
	public int					count;
	public int					stride;
	public int					offset;

	/**
	 * Fields not set here or in their declarations start at Java's zero, false or null defaults.
	 */
	public ViewState () {
		this.rows    = -999;
		this.active  = true;
		this.enabled = false;
		this.visible = false;
	}
}
