package unnamed;

public final class Table {
	public short step;
	public short shift;
	public short[] keys;
	public short[] values;

	public short[] offsets;
	public short[] masks;
	public short[][] table;
	
	/**
	 * The length field is set independently of these arrays.
	 */
	public short[][] matrix;
	
	public int length;
}
