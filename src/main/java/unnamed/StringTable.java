/*
 * Holds public mutable text and numeric fields with no behavior of their own, plus a static lookup
 * that turns a small index into a shared string constant.
 */
package unnamed;

public final class StringTable {
	public String firstText;
	public String secondText;
	public short firstShort;
	/**
	 * Starts at -1, while every other numeric field keeps Java's default of zero.
	 */
	public short fourthShort = -1;
	public int firstInt;
	public short secondShort;
	public String thirdText;
	public int secondInt;
	public short thirdShort;
	public int thirdInt;
	public int fourthInt;
	public byte firstByte;
	public int fifthInt;

	// Maps indexes 0-2 to their string constants; any other index yields an empty string.
	public static String getString(final int type) {
		if (type == 0) {
			return StringConstants.FIRST_STRING;
		} else if (type == 1) {
			return StringConstants.SECOND_STRING;
		} else if (type == 2) {
			return StringConstants.THIRD_STRING;
		}
		return "";
	}

}
