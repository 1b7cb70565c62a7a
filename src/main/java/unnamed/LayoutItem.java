/*
 * Holds an icon with a mode byte, a timestamp and a count; both constructors call
 * Static.cinitclone() first and start mode at 1 and count at 0.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class LayoutItem {

    public byte mode;
    public Image icon;
    public long timestamp;
    public int count;

    public LayoutItem() {
        timestamp = -1L;
        mode = 1;
        count = 0;
        Static.cinitclone();
    }

    public LayoutItem(Image _icon, byte _mode) {
        timestamp = -1L;
        mode = 1;
        count = 0;
        Static.cinitclone();
        icon = _icon;
        // Replaces the -1 default, so a timestamp of -1 is left only by the no-argument
        // constructor.
        timestamp = 0L;
        mode = _mode;
    }
}
