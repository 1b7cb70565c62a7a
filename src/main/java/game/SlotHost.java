package game;

import b.SpriteLayout;

import javax.microedition.lcdui.Image;

/**
 * The frames of one frame effect, cut from its effect sheet; a missing sheet gives one empty
 * frame.
 */
public final class SlotHost {

    public final SlotFrame[] frames;

    public SlotHost(int sheet) {
        SpriteLayout layout = new SpriteLayout(sheet);
        if (layout.image == null) {
            // One frame with no image, so frames[0] can be read without a length check.
            frames = new SlotFrame[] {new SlotFrame(null, 0, 0)};
        } else {
            frames = new SlotFrame[layout.frameCount];
            for (int i = 0; i < frames.length; i++) {
                // Frame i is cut i frame heights down the sheet: with a frame height of 32, frame
                // 2 starts at y 64.
                Image frame = Image.createImage(layout.image, 0, i * layout.frameHeight, layout.frameWidth,
                        layout.frameHeight, 0);
                frames[i] = new SlotFrame(frame, 0, 0);
            }
        }
    }
}
