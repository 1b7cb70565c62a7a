/*
 * Public holder of short arrays, short matrices, two short indexes and one offset.
 */
package b;

public final class PackedTables {

	public short[] first;
	public short[] second;
	public short first_index;
	public short[][] third;
	public short[][] fourth;
	public short[] five;
	public int second_offset;
	public short second_index;
	public short[] seven;
}
