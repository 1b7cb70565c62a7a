package unnamed;

import java.util.Vector;

import main.AppContext;

/**
 * The game screen: the map and zone, the characters in it (the player among them), the camera
 * following the player, and the info line. Other scenes
 * (the ship scene) extend it and share its info line; only the game screen itself draws the map.
 */
public class GameScreen {

    /** the game screen itself */
    public static GameScreen instance;
    /** the screen the canvas updates and paints */
    public static GameScreen current;
    /** the info line */
    public static InfoPanel info;
    /** the characters in the zone (GameCharacter), the player included */
    public static Vector characters;
    /**
     * Top-left of the view in map pixels. Update keeps it within 0..map size minus screen size,
     * and it is 0 when the map is smaller than the screen.
     */
    public static int cameraX;
    public static int cameraY;
    /** the offer this screen makes on the left soft key (the ship scene's boost), or null */
    public MenuItem pendingAction;
    /** the captcha text the server sent (message 32) */
    public String label = "";
    /** the object the player has selected, or null */
    public Object selectedObject;
    /** the pointer drawn over the captcha creature (Captcha loads it) */
    public static javax.microedition.lcdui.Image labelImage;

    static {
        Static.regClass(405);
        cinitclone();
    }

    public static void cinitclone() {
        characters = new Vector();
        info = InfoPanel.current;
    }

    /**
     * Until cinitclone runs again, characters and info are null, so update, paint and
     * findCharacter cannot run.
     */
    public static void clears() {
        instance = null;
        current = null;
        info = null;
        characters = null;
        cameraX = 0;
        cameraY = 0;
    }

    public static GameScreen getInstance() {
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

    /** Makes this screen the one shown. */
    public void switchToMe() {
        // Input is cleared before this screen takes over, so a key still held from the old screen
        // does not act here.
        reset();
        current = this;
    }

    public void reset() {
        AppContext.resetInput();
    }

    /** Leaves this screen for the game screen. */
    public void dispose() {
        // Disposing a screen that is not the one shown changes nothing.
        if (current == this) {
            current = getInstance();
        }
    }

    public final void showMessage(String text, int type) {
        info.addInfo(text, type);
    }

    /**
     * Returns the first character with this id, or null when none has it.
     */
    public static GameCharacter findCharacter(int id) {
        for (int i = 0; i < characters.size(); i++) {
            GameCharacter character = (GameCharacter) characters.elementAt(i);
            if (character.id == id) {
                return character;
            }
        }
        return null;
    }

    /** Puts the zone's characters in place of the old ones, keeping the player. */
    public static void setCharacters(Vector others) {
        // RemoveChar on: of the zone's others only the bosses are kept (ActionFlags.pruneEntries)
        Registry.entries = others;
        if (ActionFlags.removeChar) {
            ActionFlags.pruneEntries();
        }
        // The player goes in first, at index 0, ahead of the zone's others.
        characters.removeAllElements();
        if (Player.current() != null) {
            characters.addElement(Player.current());
        }
        for (int i = 0; i < others.size(); i++) {
            characters.addElement(others.elementAt(i));
        }
    }

    public void update() {
        // Only the game screen moves the characters and the camera. Scenes extending it run just
        // their soft button and the info line.
        if (this == instance) {
            for (int i = 0; i < characters.size(); i++) {
                ((GameCharacter) characters.elementAt(i)).update();
            }
            Overlays.update();
            GameMenu.update();
            TextPanel.update();
            Player player = Player.current();
            if (player != null) {
                int mapW = GameMap.tilesW * GameMap.TILE_SIZE;
                int mapH = GameMap.tilesH * GameMap.TILE_SIZE;
                // For example, with a 240-wide screen and a 960-wide map: player x 100 gives -20,
                // which clamps to 0; player x 900 gives 780, which clamps to 720.
                cameraX = Math.max(0, Math.min(player.x - AppContext.screenWidth / 2, mapW - AppContext.screenWidth));
                cameraY = Math.max(0, Math.min(player.y - AppContext.screenHeight / 2, mapH - AppContext.screenHeight));
            }
        }
        // Input is reset before the action runs, so the same press is not read again by whatever
        // the action opens.
        if (pendingAction != null && (AppContext.keys[12] || AppContext.pointerReleased && pendingAction.isTouched())) {
            AppContext.resetInput();
            pendingAction.perform();
        }
        info.update();
    }

    public void paint(GameGraphics g) {
        if (this == instance) {
            paintWorld(g);
            GameMenu.paint(g);
            if (TextPanel.current != null) {
                TextPanel.current.paint(g);
            }
        }
        if (pendingAction != null) {
            // The button is placed bottom-left with a 2-pixel margin on every paint, so a change
            // in screen size is followed.
            pendingAction.x = 2;
            pendingAction.y = AppContext.screenHeight - MenuItem.HEIGHT - 2;
            pendingAction.paint(g);
        }
        // The info line is painted last and sits over the world and the button.
        info.paint(g);
    }

    private void paintWorld(GameGraphics g) {
        // Draw order: sky, background layers, solid tiles, characters, zone name, then the front
        // overlays.
        g.setClip(0, 0, AppContext.screenWidth, AppContext.screenHeight);
        g.setColor(0x6fa8dc);
        g.fillRect(0, 0, AppContext.screenWidth, AppContext.screenHeight);
        Overlays.paintBack(g);
        int size = GameMap.TILE_SIZE;
        g.setColor(0x6b8e23);
        for (int ty = 0; ty < GameMap.tilesH; ty++) {
            for (int tx = 0; tx < GameMap.tilesW; tx++) {
                if (GameMap.isSolid(tx, ty)) {
                    g.fillRect(tx * size - cameraX, ty * size - cameraY, size, size);
                }
            }
        }
        for (int i = 0; i < characters.size(); i++) {
            GameCharacter character = (GameCharacter) characters.elementAt(i);
            int x = character.x - cameraX;
            int y = character.y - cameraY;
            if (character == Player.current()) {
                g.setColor(0x1f4fff);
            } else if (character.kind == GameCharacter.KIND_BOSS) {
                g.setColor(0xd01010);
            } else {
                g.setColor(0xf0e0a0);
            }
            // A 12x24 box stands on (x, y), so the character's y is its feet. The name is drawn
            // above the box.
            g.fillRect(x - 6, y - 24, 12, 24);
            GameFont.normalFont.drawString(g, character.name, x, y - 24 - GameFont.normalFont.getHeight(), 2, GameFont.borderFont);
        }
        GameFont.normalFont.drawString(g, GameMap.currentName + " - khu " + GameMap.zoneID, 2,
                AppContext.screenHeight - GameFont.normalFont.getHeight() - 2, 0, GameFont.borderFont);
        Overlays.paintFront(g);
    }
}
