package app;

import b.Node;
import b.ValueMapper;

import app.main.Constants;

/**
 * Layout state holding bounds, entries and related attributes.
 */
public final class LayoutState
{
	public boolean enabled;
	public int index;
	public int bottom;
	public int depth;
	public int width;
	public int right;
	public int top;
	public ValueMapper[] entries;
	public Node node;
	public int height;
	public String label;
	public long timestamp;
	public boolean visible;
	public byte priority;
	public int limit;
	/**
	 * Starts at -1 rather than the default 0, so a freshly built layout can be told apart from one
	 * given order 0.
	 */
	public short order = -1;
	public int count;
	public boolean dirty;
	public int weight;
	public byte mode = -1;
	public int rank;
	// slot returned by the resolver on attach
	public int slot;
	public int left;
	public Binding binding;

	public LayoutState()
	{
		dirty = false;
		label = "";
		// The four bounds start at -1 until bind supplies real values, so -1 here means "no bounds
		// set yet".
		left = -1;
		top = -1;
		right = -1;
		bottom = -1;
		// filled but never read
		int[] defaults = new int[18];
		defaults[4] = 600841;
		defaults[5] = 600841;
		defaults[6] = 667658;
		defaults[7] = 667658;
		defaults[8] = 3346944;
		defaults[9] = 3346688;
		defaults[10] = 4199680;
		defaults[11] = 5052928;
		defaults[12] = 3276851;
		defaults[13] = 3932211;
		defaults[14] = 4587571;
		defaults[15] = 5046280;
		defaults[16] = 6684682;
		defaults[17] = 3359744;
	}

	/**
	 * Registers this layout with Resolver.RESOLVER and stores the slot it
	 * returns.
	 */
	public final void attach()
	{
		Resolver resolver = Resolver.RESOLVER;
		// Overwrites any slot from an earlier attach call.
		slot = resolver.attach(this);
	}

	/**
	 * Sets the bounds of this layout.
	 *
	 * @param l
	 *            left
	 * @param t
	 *            top
	 * @param r
	 *            right
	 * @param b
	 *            bottom
	 */
	public final void bind(int l,
			int t, int r, int b)
	{
		this.left = l;
		this.top = t;
		this.right = r;
		this.bottom = b;
	}

	/**
	 * Returns {@code true} if any non-null entry has the type code 87.
	 */
	public final boolean hasMarker()
	{
		var found = false;
		// Throws NullPointerException if entries was never assigned; null slots inside the array
		// are allowed and skipped.
		for (var i = 0; i < entries.length; i++)
		{
			var entry = entries[i];
			// Stops at the first match, so duplicate markers cost nothing extra.
			if (entry != null && entry.source.code == 87)
			{
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Returns {@code true} if the node's kind is 0 to 5, 32, 35, 11 or 23.
	 */
	public final boolean isKnownKind()
	{
		boolean known;
		// Because && binds tighter than ||, this reads as (0 <= kind < 6) or one of the four
		// listed codes.
		if (node.kind >= 0
				&& node.kind < 6
				|| node.kind == 32
				|| node.kind == 35
				|| node.kind == 11
				|| node.kind == 23)
		{
			known = true;
		}
		else
		{
			known = false;
		}
		return known;
	}
}
