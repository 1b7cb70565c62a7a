/*
 * Plain holder of layout state around an image sheet; only the constructor sets anything,
 * resetting cursor to zero.
 */
package layout;

import javax.microedition.lcdui.Image;

public final class FrameSheetLayout {

	private Shape[] frames;

	private Entry[] glyphs;
	
	
	/**
	 * Sixteen row slots are allocated up front, but each stays null until assigned.
	 */
	public short[][] table = new short[16][];
	
	public int tileCount;
	
	public int frameCount;
	
	public Image sheet;
	
	public short[] offsets;
	
	public int cursor;
	public int rowCount;
	
	public FrameSheetLayout() {
		cursor = 0;
	}

}
