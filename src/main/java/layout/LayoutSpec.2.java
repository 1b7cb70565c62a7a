package layout;

public final class LayoutSpec {
	public int count;
	public byte mode;
	public byte kind;
	public String label;
	public byte weight;
	public byte scale;
	public EntryList entries;

}
