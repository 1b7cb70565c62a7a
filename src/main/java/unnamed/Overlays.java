package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.AppContext;

/**
 * What the game screen draws besides the map's tiles and characters, and ticks each frame: the
 * map's background layers (SpriteLayer) and the low-graphics tile grid behind, then the frame
 * effects, the captcha creature, the effects and the top notice with its fireworks in front.
 */
public final class Overlays {

    /** the background layers of the current map (SpriteLayer) */
    public static Vector layers;
    /** whether the server's captcha is on (message 32) */
    public static boolean captchaOn;
    /** draws left for the released captcha creature flying off */
    public static int captchaLeaving;
    /** the fireworks of the last notice, until they burn out */
    public static Splash fireworks;

    static {
        Static.regClass(514);
        cinitclone();
    }

    public static void cinitclone() {
        layers = new Vector();
        captchaOn = false;
        captchaLeaving = 0;
        fireworks = null;
    }

    public static void clears() {
        layers = null;
        captchaOn = false;
        captchaLeaving = 0;
        fireworks = null;
    }

    /**
     * Reads the background layers that may follow the tiles of a map (message 21): short mirrorX
     * (0: no mirror), byte n, then n x (short imageId, short x, short y, byte kind, byte
     * transform). Each layer's image is /mainImage/bg<imageId>.png, loaded once.
     */
    public static void readLayers(DataInputStream in) throws IOException {
        layers.removeAllElements();
        // A map message without the layer part leaves no layers and keeps the old mirrorX.
        if (in.available() == 0) {
            return;
        }
        Scene.mirrorX = in.readShort();
        // n is a signed byte, so a negative count reads no layers.
        int n = in.readByte();
        for (int i = 0; i < n; i++) {
            SpriteLayer layer = new SpriteLayer();
            layer.imageId = in.readShort();
            layer.x = in.readShort();
            layer.y = in.readShort();
            layer.kind = in.readByte();
            layer.transform = in.readByte();
            String key = String.valueOf(layer.imageId);
            // The image cache is shared across maps and keyed by the id's text. A file that fails
            // to load is not cached and is tried again next time.
            if (SpriteLayer.images.get(key) == null) {
                Image image = ImageLoader.loadImage("/mainImage/bg" + key + ".png");
                if (image != null) {
                    SpriteLayer.images.put(key, image);
                }
            }
            layers.addElement(layer);
        }
    }

    /** Shows the server's notice (message 34) in the top panel for the ticks, with fireworks. */
    public static void showNotice(String line1, String line2, int ticks) {
        // An empty second line is passed on as null.
        Splash.setup(line1, line2.length() == 0 ? null : line2, ticks);
        // The fireworks are centred across the screen, 37 pixels from the top.
        fireworks = new Splash(AppContext.centerX, 37);
    }

    /** The server turned the captcha on or off (message 32); off releases the creature. */
    public static void setCaptcha(boolean on, String text) {
        GameScreen.getInstance().label = text;
        // Only a change from on to off starts the creature's 5-draw exit; turning off twice does
        // not restart it.
        if (!on && captchaOn) {
            Captcha.release = true;
            Captcha.moveToPoint = true;
            captchaLeaving = 5;
        }
        captchaOn = on;
    }

    /**
     * The server's effect (message 35): ids 0 to 2 a banner with a burst, 3 a burst, up to
     * Assets.FRAME_EFFECTS a frame effect; other ids show nothing.
     */
    public static void showEffect(int id, int x, int y) {
        if (id <= 3) {
            // EffectManager takes screen coordinates. Particle keeps map coordinates, because
            // paintFront draws it under the camera translate.
            EffectManager.spawn(id, id < 3 ? 3 : 0, x - GameScreen.cameraX, y - GameScreen.cameraY, 0);
        } else if (id <= Assets.FRAME_EFFECTS) {
            Particle.spawn(id, x, y);
        }
    }

    public static void update() {
        // The waiting form shows while the session connects.
        if (NetState.status == -1 && !Splash.active) {
            Splash.start();
        }
        Splash.tick();
        EffectManager.update();
        ParticleList.updateAll();
    }

    public static void paintBack(GameGraphics g) {
        // Layers draw in map coordinates. The translate is undone and the clip reset so later
        // drawing is in screen coordinates.
        g.translate(-GameScreen.cameraX, -GameScreen.cameraY);
        for (int i = 0; i < layers.size(); i++) {
            ((SpriteLayer) layers.elementAt(i)).draw(g);
        }
        g.translate(GameScreen.cameraX, GameScreen.cameraY);
        AppContext.resetClip(g);
    }

    public static void paintFront(GameGraphics g) {
        g.translate(-GameScreen.cameraX, -GameScreen.cameraY);
        if (TileRenderer.enabled) {
            // The visible tile window is computed just before the grid uses it.
            Level.update(GameScreen.cameraX, GameScreen.cameraY, AppContext.screenWidth, AppContext.screenHeight);
            TileRenderer.paintGrid(g);
        }
        ParticleList.drawAll(g);
        g.translate(GameScreen.cameraX, GameScreen.cameraY);
        Player player = Player.current();
        // The captcha is drawn while it is on and there is a player. Otherwise it keeps drawing at
        // (0, 0) until captchaLeaving runs out.
        if (player != null && captchaOn) {
            Captcha.draw(g, player.x, player.y);
        } else if (captchaLeaving > 0) {
            Captcha.draw(g, 0, 0);
            captchaLeaving--;
        }
        EffectManager.draw(g);
        Splash.render(g);
        // The fireworks are dropped once paintFireworks returns false.
        if (fireworks != null && !fireworks.paintFireworks(g)) {
            fireworks = null;
        }
    }
}
