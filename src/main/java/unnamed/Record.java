/*
 * Holds one record's data in public mutable fields, with two checks on whether its type is 2 or 3.
 */
package unnamed;

public final class Record {
	public int limit;
	public int type;
	public String subtitle;
	public String label;
	public String[] tags;
	public Item[] items;
	public int count;
	public byte flag;
	public int total;
	
	public final boolean isTypeTwo()
	{			
		// Starts false, so any type other than 2, including the default 0, gives false.
		boolean typeTwo = false;
		if(this.type == 2)
		{
			typeTwo = true;
		}
		
		return typeTwo;
	}
	
	public final boolean isTypeThree()
	{		
		boolean typeThree = false;
		if(this.type == 3)
		{
			typeThree = true;
		}
		
		return typeThree;
	}
}
