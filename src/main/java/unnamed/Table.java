/*
 * Holds a grid of name strings, counters and short-array tables as public fields with no methods,
 * so callers fill and read them directly.
 */
package unnamed;

public final class Table {
    public String[][] names;
    public int count;
    public int capacity;
    public String title;
    public int offset;
    public int limit;

	public short step;
	public short shift;
	public short[] keys;
	public short[] values;

	public short[] offsets;
	public short[] masks;
	public short[][] table;
	
	public short[][] matrix;
	
	public int length;
}
