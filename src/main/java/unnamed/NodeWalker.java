package unnamed;

import main.Screen;

public final class NodeWalker
{
	/**
	 * Lays out a row of nodes; ignored while a previous walk is still marked finished.
	 */
	public final void walk(
			NodeList nodes)
	{
		if (this.finished)
		{
			return;
		}
		
		this.resolved = false;
		this.expanded = false;
		this.checked = false;
		this.depth = 0;
		
		// A single node named NodeNames.ROOT resets its children and the tree and returns before
		// any layout state is rebuilt.
		if (1 == nodes.size())
		{
			this.lastSize = 0;
			Node node = (Node) nodes.elementAt(0);
			if (null != node)
			{
				if (node.name.equals(NodeNames.ROOT))
				{
					node.resetChildren();
					this.finished = false;
					Tree.reset();
					return;
				}
			}
		}
		
		Pending.clear();
		
		this.visited = new boolean[nodes.size()];
		for (int i = 0; i < this.visited.length; i++)
		{
			this.visited[i] = false;
		}
		
		this.changed = false;
		Cache.entry = null;
		Buffers.primary.removeAllElements();
		Buffers.secondary.removeAllElements();
		Tree.clear();
		
		// Empty input stops here, after the buffers and tree are cleared, so finished stays false.
		if (0 == nodes.size())
		{
			return;
		}
		
		this.rootNodes = nodes;
		
		this.itemWidth = 60;
		this.itemHeight = 60;
		
		for (int i = 0; i < nodes.size(); i++)
		{
			Node node = (Node) nodes.elementAt(i);
			node.dirty = false;
			Fonts.menuFont.prepare(node.name);
			node.label = Fonts.menuFont.wrap(node.name, this.itemWidth - 10);
		}
		
		this.weights = new int[nodes.size()];
		
		// centre the row of items horizontally
		this.base = (Screen.width - nodes.size() * this.itemWidth) / 2;
		// When the row is wider than the screen the centring offset goes negative; clamp it to 1.
		if (this.base <= 0)
		{
			this.base = 1;
		}
		
		this.maxLimit = Screen.height - this.itemHeight - (
				Glyphs.height + 1) - 1;
		if (Screen.touchMode)
		{
			this.maxLimit -= 3;
		}
		this.maxLimit += 27;
		
		for (int i = 0; i < this.weights.length; i++)
		{
			this.weights[i] = Screen.height;
		}
		
		this.finished = true;
		
		this.lastSize = 0;
		
		// how far the row reaches past the screen width
		int overflow = this.rootNodes.size() * this.itemWidth - Screen.width;
		this.rootScore = overflow;
		if (overflow < 0)
		{
			this.rootScore = 0;
		}
		this.firstIndexImportance = 0;
		this.lastIndexImportance = 0;
		
		this.timer = 50;
		
		// Spans the row less one pixel, capped at the screen width minus 2.
		this.total = nodes.size() * this.itemWidth - 1;
		if (this.total > Screen.width - 2)
		{
			this.total = Screen.width - 2;
		}
		
		if (Screen.touchMode)
		{
			this.lastSize = -1;
		}
	}
}
