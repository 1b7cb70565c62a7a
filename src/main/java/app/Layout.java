package app;

import app.main.Constants;

import javax.microedition.lcdui.Image;

public final class Layout {
    private static int animTicks;
    private static int yRemainder;
    private static int targetY;
    public static boolean triggered;
    public static boolean pinned;
    private static int targetX;
    private static int posX;
    private static int posY;
    private static int deltaX;
    private static int animFrame;
    private static int pinTicks;
    private static int deltaY;
    private static int facing;
    private static int xRemainder;
    private static Image image;

    static {
        Static.regClass(7);
        cinitclone();
    }

    public static void cinitclone() {
        image = BaseActivity.loadImage("/mainImage/myTexture2dmobCapcha.png");
        pinTicks = 0;
    }

    public static void paint(Graphics g, int x, int y) {
        if (!pinned) {
            // follow the player, staying a little behind the way it faces
            if (Constants.tick % 3 == 0) {
                if (Player.getInstance().direction == 1) {
                    targetX = x - 20 - GameScene.offsetX;
                }
                if (Player.getInstance().direction == -1) {
                    targetX = x + 20 - GameScene.offsetX;
                }
            }
            targetY = Player.getInstance().y - 40 - GameScene.offsetY;
        } else {
            // A pinned position holds for 5 paint calls and is then released back to following the
            // player.
            int ticks = pinTicks + 1;
            pinTicks = ticks;
            if (ticks == 5) {
                pinned = false;
                pinTicks = 0;
            }
            targetX = x - GameScene.offsetX;
            targetY = y - GameScene.offsetY;
        }
        // facing is chosen from where the sprite stands relative to x, not from the player's
        // direction.
        if (posX > x - GameScene.offsetX) {
            facing = -1;
        } else {
            facing = 1;
        }
        g.drawImage(GameScene.pointerImage, posX, posY - 40, 3);
        Shapes.drawRect(g, posX - 25, posY - 70, 50, 20, 16777215, false);
        TextRenderer.instance.drawText(g, GameScene.getInstance().caption, posX, posY - 65, 2);
        if (triggered) {
            triggered = false;
            Effects.add(new Effect(18, posX + GameScene.offsetX, posY + GameScene.offsetY, 2, 10, -1));
            GameScene.getInstance().target = null;
            // This sends the target to screen point (-offsetX, -offsetY), and the sprite then
            // eases there over the next frames.
            targetX = -GameScene.offsetX;
            targetY = -GameScene.offsetY;
        }
        Image frames = image;
        int frame = animFrame;
        // 0 draws the frame as is, 2 mirrors it horizontally
        int transform;
        if (facing == 1) {
            transform = 0;
        } else {
            transform = 2;
        }
        int drawX = posX;
        int drawY = posY;
        int bob;
        if (Constants.tick % 10 > 5) {
            bob = 1;
        } else {
            bob = 0;
        }
        g.drawRegion(frames, 0, frame * 40, 40, 40, transform, drawX, drawY + 3 + bob, 3);
        // ease towards the target using 4 fractional bits kept in the remainders
        if (posY != targetY) {
            // The gap is scaled by 4 here and shifted down by 4 below, so each frame moves a
            // quarter of the remaining distance. A gap of 10 adds 40, which moves 2 pixels and
            // leaves 8 in yRemainder.
            deltaY = targetY - posY << 2;
            yRemainder += deltaY;
            posY += yRemainder >> 4;
            // This keeps only the low 4 bits, so fractional motion carries into later frames. With
            // a negative gap, the arithmetic shift rounds toward minus infinity and the mask keeps
            // the remainder between 0 and 15.
            yRemainder &= 0xf;
        }
        if (posX != targetX) {
            deltaX = targetX - posX << 2;
            xRemainder += deltaX;
            posX += xRemainder >> 4;
            xRemainder &= 0xf;
        }
        int ticks = animTicks + 1;
        animTicks = ticks;
        if (ticks == 5) {
            animTicks = 0;
            // The animation advances one frame every 5 paint calls and cycles through frames 0 to
            // 2, each a 40-pixel-high row of the image.
            int nextFrame = animFrame + 1;
            animFrame = nextFrame;
            if (nextFrame > 2) {
                animFrame = 0;
            }
        }
    }

    public static void clears() {
        animTicks = 0;
        yRemainder = 0;
        targetY = 0;
        triggered = false;
        pinned = false;
        targetX = 0;
        posX = 0;
        posY = 0;
        deltaX = 0;
        animFrame = 0;
        pinTicks = 0;
        deltaY = 0;
        facing = 0;
        xRemainder = 0;
        image = null;
    }
}
