package app;

import app.layout.NetStatus;
import app.layout.Static;
import app.main.Constants;

import java.util.Vector;

/**
 * The game screen: the map and zone the player is in, the characters of the zone, the player, the
 * camera and the info line, all filled from the server's messages.
 */
public final class GameScreen extends Screen {

    private static GameScreen instance;

    /** The screen shown before the current one, for forms that return to it. */
    public static Screen lastScreen;

    /** Camera: the map position drawn at the screen's top left. */
    public static int offsetX;
    public static int offsetY;

    /** The info line: server texts and the program's own. */
    public static LayoutBuffer info;

    public static final int TILE_SIZE = 24;

    /** The characters of the zone (Char), the player not among them. */
    public final Vector chars = new Vector();

    public int mapId = -1;
    public String mapName = "";
    public int zone;
    public int zoneCount;
    public int tilesW;
    public int tilesH;
    public byte[] tiles;

    /** What the connection is doing while it is down (the reconnect countdown). */
    public String status;

    /** The linked info item being pointed at (see LayoutBuffer.layoutText). */
    public LayoutTask task;

    static {
        Static.regClass(204);
        cinitclone();
    }

    public static GameScreen getInstance() {
        // Made on first use; after clears() the next call makes a new screen.
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

    public final void switchToMe() {
        super.switchToMe();
        // Marks the game active every time this screen is shown.
        Constants.active = true;
    }

    // The menu button, the popup menu over the screen, the timers, chat popups and
    // the captcha creature.
    public final MenuTextures menuTextures = new MenuTextures();

    /** An open popup menu takes the input; otherwise the left soft key or the menu button opens the helpers' menu. */
    public final void updateKey() {
        // An open popup takes every key, so the menu cannot open over it.
        if (PopupMenu.active) {
            PopupMenu.tick();
            return;
        }
        // Key slot 12 or a touch released on the menu button opens the menu.
        if (Constants.keyPressed[12] || menuTextures.menuButton.isPressed()) {
            HelperMenu.open();
        }
    }

    /** What is drawn over the world: the captcha creature, chat popups, timers, the menu button and menu. */
    final void paintOverlays(GameGraphics g) {
        Player p = Player.getInstance();
        // Shown: drawn at the player's position; pinned but not shown: at (0, 0).
        if (Layout.shown) {
            Layout.paint(g, p.x, p.y);
        } else if (Layout.pinned) {
            // released: it flies off to the map's corner while pinned there
            Layout.paint(g, 0, 0);
        }
        Layout.paintAll(g);
        // Timers go just under the top text line, 4 pixels below the font's height.
        TimerRegistry.paint(g, 2, GameFont.regular.getHeight() + 4);
        menuTextures.menuButton.paint(g, "Menu");
        PopupMenu.paint(g);
    }

    /** Puts a map and zone in place of the current one; its characters follow in their own message. */
    public final void setMap(int mapId, String mapName, int zone, int zoneCount, int tilesW, int tilesH,
            byte[] tiles) {
        this.mapId = mapId;
        this.mapName = mapName;
        this.zone = zone;
        this.zoneCount = zoneCount;
        this.tilesW = tilesW;
        this.tilesH = tilesH;
        this.tiles = tiles;
        // The old zone's characters go now; setChars() brings the new ones.
        chars.removeAllElements();
    }

    /** Replaces the zone's characters. */
    public final void setChars(Vector list) {
        // The elements are copied, so later changes to list do not reach chars.
        chars.removeAllElements();
        for (int i = 0; i < list.size(); i++) {
            chars.addElement(list.elementAt(i));
        }
    }

    public final Char findChar(int id) {
        // The player is checked first, so the player wins when a zone character has the same id.
        if (Player.getInstance().id == id) {
            return Player.getInstance();
        }
        for (int i = 0; i < chars.size(); i++) {
            Char c = (Char) chars.elementAt(i);
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public final void update() {
        Player p = Player.getInstance();
        // the camera keeps the player in the middle, inside the map
        int mapW = tilesW * TILE_SIZE;
        int mapH = tilesH * TILE_SIZE;
        // A 40 tile map is 960 wide; on a 240 wide screen a player at x 100 gives -20, clamped to
        // 0, and at 900 gives 780, clamped to 720.
        offsetX = p.x - Constants.screenWidth / 2;
        offsetY = p.y - Constants.screenHeight / 2;
        if (offsetX > mapW - Constants.screenWidth) {
            offsetX = mapW - Constants.screenWidth;
        }
        if (offsetY > mapH - Constants.screenHeight) {
            offsetY = mapH - Constants.screenHeight;
        }
        // The clamp to 0 comes last, so a map smaller than the screen is pinned to its top left.
        if (offsetX < 0) {
            offsetX = 0;
        }
        if (offsetY < 0) {
            offsetY = 0;
        }
        info.update();
        TimerRegistry.update();
        Layout.updateAll();
        WorldView.update();
        layout.SharedState.update(mapId);
        // A pointed item lasts its ticks in frames, then is dropped.
        if (task != null && --task.ticks <= 0) {
            task = null;
        }
    }

    public final void paint(GameGraphics g) {
        g.setColor(0x6090c0);
        g.fillRect(0, 0, Constants.screenWidth, Constants.screenHeight);
        if (tiles != null) {
            g.setColor(0x705030);
            for (int row = 0; row < tilesH; row++) {
                for (int col = 0; col < tilesW; col++) {
                    // Only non-zero tiles are filled; tiles holds tilesW * tilesH entries, row
                    // after row.
                    if (tiles[row * tilesW + col] != 0) {
                        g.fillRect(col * TILE_SIZE - offsetX, row * TILE_SIZE - offsetY, TILE_SIZE, TILE_SIZE);
                    }
                }
            }
        }
        WorldView.paintMap(g);
        for (int i = 0; i < chars.size(); i++) {
            Char c = (Char) chars.elementAt(i);
            c.paint(g, c.boss ? 0xc02020 : 0x20a020);
        }
        Player p = Player.getInstance();
        // The player is drawn only once it has a name.
        if (p.name != null) {
            p.paint(g, 0xffff00);
        }
        WorldView.paintObjects(g);
        // The reconnect text shows only while the network state is not 1.
        if (status != null && NetStatus.state != 1) {
            GameFont.regular.drawString(g, status, Constants.centerX, Constants.screenHeight / 2, 2);
        }
        // map name and zone at the top
        GameFont.regular.drawString(g, mapName + " - khu " + zone, 4, 2, 0);
        // the player's potential, in the short "1,23m" form
        GameFont.regular.drawString(g, "TN " + app.layout.ImageUtil.formatCompact(p.potential), Constants.screenWidth - 4, 2, 1);
        // The info line sits at the bottom, 2 pixels above the edge.
        info.paint(g, Constants.screenHeight - GameFont.regular.getHeight() - 2);
        // Overlays come last so they cover the world and the text.
        paintOverlays(g);
    }

    // The play area a boss sprite may be drawn in, and the frame of the mob
    // health bar (loaded with the first boss view).
    public static int areaX;
    public static int areaY;
    public static int areaWidth;
    public static int areaHeight;
    public static javax.microedition.lcdui.Image barFrame;

    public static void cinitclone() {
        // info is made here, not with the instance, so it exists before the first getInstance().
        info = new LayoutBuffer();
    }

    public static void clears() {
        instance = null;
        lastScreen = null;
        offsetX = 0;
        offsetY = 0;
        info = null;
    }
}
