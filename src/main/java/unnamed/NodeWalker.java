package unnamed;

import java.util.Vector;

import main.AppContext;

public abstract class NodeWalker extends RangeCursor
{
	/**
	 * Lays out a row of nodes; ignored while a previous walk is still open.
	 */
	public final void walk(
			Vector nodes)
	{
		if (this.visible)
		{
			return;
		}
		
		this.closing = false;
		this.closeRequested = false;
		this.dragging = false;
		this.holdTicks = 0;
		
		// A single node named MenuItem.ROOT runs at once and returns before any layout state is
		// rebuilt.
		if (1 == nodes.size())
		{
			this.selected = 0;
			MenuItem node = (MenuItem) nodes.elementAt(0);
			if (null != node)
			{
				if (node.name.equals(MenuItem.ROOT))
				{
					node.perform();
					this.visible = false;
					return;
				}
			}
		}
		
		AppContext.resetInput();
		
		this.visited = new boolean[nodes.size()];
		for (int i = 0; i < this.visited.length; i++)
		{
			this.visited[i] = false;
		}
		
		this.wasFlinging = false;
		
		// Empty input stops here, so visible stays false.
		if (0 == nodes.size())
		{
			return;
		}
		
		this.items = nodes;
		
		this.itemWidth = 60;
		this.itemHeight = 60;
		
		for (int i = 0; i < nodes.size(); i++)
		{
			MenuItem node = (MenuItem) nodes.elementAt(i);
			node.dirty = false;
			node.label = GameFont.normalFont.split(node.name, this.itemWidth - 10);
		}
		
		this.weights = new int[nodes.size()];
		
		// centre the row of items horizontally
		this.base = (AppContext.screenWidth - nodes.size() * this.itemWidth) / 2;
		// When the row is wider than the screen the centring offset goes negative; clamp it to 1.
		if (this.base <= 0)
		{
			this.base = 1;
		}
		
		this.maxLimit = AppContext.screenHeight - this.itemHeight - (
				GameFont.normalFont.getHeight() + 1) - 1;
		if (AppContext.touchScreen)
		{
			this.maxLimit -= 3;
		}
		this.maxLimit += 27;
		
		for (int i = 0; i < this.weights.length; i++)
		{
			this.weights[i] = AppContext.screenHeight;
		}
		
		this.visible = true;
		
		this.selected = 0;
		
		// how far the row reaches past the screen width
		int overflow = this.items.size() * this.itemWidth - AppContext.screenWidth;
		this.rootScore = overflow;
		if (overflow < 0)
		{
			this.rootScore = 0;
		}
		this.scroll = 0;
		this.rawScroll = 0;
		
		this.timer = 50;
		
		// Spans the row less one pixel, capped at the screen width minus 2.
		this.total = nodes.size() * this.itemWidth - 1;
		if (this.total > AppContext.screenWidth - 2)
		{
			this.total = AppContext.screenWidth - 2;
		}
		
		if (AppContext.touchScreen)
		{
			this.selected = -1;
		}
	}
}
