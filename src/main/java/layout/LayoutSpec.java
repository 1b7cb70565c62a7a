/*
 * Holds one layout element's settings as public mutable fields; the constructor sets the first
 * nine, storing name and text only after TextUtil.normalize, and the rest keep Java defaults (zero
 * or null) until assigned directly.
 */
package layout;

import java.util.Vector;

import app.TextUtil;

public final class LayoutSpec {
    public short width;
    public String name;
    public short id;
    public byte type;
    public boolean visible;
    public int value;
    public String text;
    public short height;
    public byte style;

    public LayoutSpec(short id, byte type, byte style, String name, String text, int value, short width, short height, boolean visible) {
        this.id = id;
        this.type = type;
        this.style = style;
        this.name = name;
        this.name = TextUtil.normalize(this.name);
        this.text = text;
        this.text = TextUtil.normalize(this.text);
        this.value = value;
        this.width = width;
        this.height = height;
        this.visible = visible;
    }

	public int count;
	public byte mode;
	public byte kind;
	public String label;
	public byte weight;
	public byte scale;
	/**
	 * Raw Vector, so the element type is unchecked at compile time.
	 */
	public Vector entries;

}
