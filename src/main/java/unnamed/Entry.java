package unnamed;

/**
 * Mutable record; fields start as null, zero or zero bytes until set.
 */
public final class Entry {
    public Spec info;
    public int count;
    public byte mode;
    public byte level;
    public String label;
    public byte status;
    public byte code;

	public Spec spec;
	public int duration;
	public byte tag;
	
	public Entry()
	{
	}
	
	public Entry(int assetType, int assetIndex) 
	{
		int typeID = assetType;
		int index = assetIndex;
		// types 22 and 23 are stored as 6 and 7 with the index scaled by 1000
		if(typeID == 22)
		{
			typeID = 6;
			index *= 1000;
		}
		if(typeID == 23)
		{
			typeID = 7;
			index *= 1000;
		}
		
		this.duration = index;
		// Throws if the mapped type is outside the registry's specs array.
		this.spec = SpecRegistry.getInstance().specs[typeID];
	}
	
	/** Clears what the entry has counted. */
	public final void flush()
	{
		this.count = 0;
		this.status = 0;
	}
	
	public final String getLabel()
	{
		// Every "#" in the spec label becomes the duration, so index 5 of type 22 shows 5000.
		return TextUtil.replace(this.spec.label, "#", String.valueOf(this.duration));
	}
}
