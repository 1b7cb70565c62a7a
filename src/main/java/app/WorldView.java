package app;

import app.layout.Level;
import app.layout.Static;
import app.layout.TileRenderer;
import app.main.Constants;

import b.BaseEffectTask;
import b.EffectDataLoader;
import b.LineLayoutRenderer;
import b.PageSource;
import b.XorImageLoader;

import game.SlotEvent;
import game.SlotList;
import game.Slots;
import game.ViewSlot;

import java.util.Vector;

import layout.LayoutFiller;
import layout.LayoutGrid;
import layout.Mobs;

/**
 * What the game screen draws of the map besides its characters: the ground layer, the
 * low-graphics tile grid, the zone tabs, the mobs, the effects and the fireworks; updated and
 * drawn every frame.
 */
public final class WorldView {

    /** Effect data set that plays as an EffectDataLoader. */
    public static final int EFFECT_DATA = 109;

    public static LayoutGrid ground;
    public static LineLayoutRenderer tabs;
    public static Vector fireworks;

    static {
        Static.regClass(315);
        cinitclone();
    }

    /**
     * Takes the map the server sent: its tile map, a ground layer of ground tiles across the map
     * half way down, behind the world at half the camera's speed, and a tab per zone.
     */
    public static void setMap(int tilesW, int tilesH, byte[] tiles, int zone, int zoneCount) {
        // Level takes the tile map first, because the sizes below use Level.cellSize.
        Level.setMap(tilesW, tilesH, tiles);
        PageSource.getPages().set(zoneCount, zone);
        // The ground tile is loaded once and kept across maps.
        if (LayoutFiller.tile == null) {
            LayoutFiller.tile = XorImageLoader.loadImage("/mainImage/ground.png");
        }
        ground = new LayoutGrid(50);
        // A tile that did not load leaves the ground layer empty.
        if (LayoutFiller.tile != null) {
            // The layer starts half way down: 20 rows of 24-pixel cells put it at y 240, across 30
            // × 24 = 720 pixels.
            LayoutFiller.fillColumns(ground, 0, tilesH * Level.cellSize / 2, tilesW * Level.cellSize);
        }
        // A negative zone count gives no tabs instead of a negative array size.
        String[] texts = new String[zoneCount > 0 ? zoneCount : 0];
        for (int i = 0; i < texts.length; i++) {
            // Tabs count from 0, so three zones give "Khu 0", "Khu 1", "Khu 2".
            texts[i] = "Khu " + i;
        }
        tabs = new LineLayoutRenderer(texts, zone, 4, 32, 40, 18, Constants.screenWidth - 8,
                XorImageLoader.loadImage("/mainImage/tab.png"), XorImageLoader.loadImage("/mainImage/tabFocus.png"));
    }

    /** The server asks for effect id at map point (x, y). */
    public static void playEffect(int id, int x, int y) {
        if (id == EFFECT_DATA) {
            EffectDataLoader effect = new EffectDataLoader(0, (short) 0, (short) 100, 0, 0xffffff);
            effect.x = x;
            effect.y = y;
            BaseEffectTask.add(effect);
        } else if (id >= 1 && id <= Slots.COUNT) {
            Slots.load();
            ViewSlot.addSlot(id, x, y);
        } else {
            Effects.spawn(id, x, y, 1);
        }
    }

    /** A firework bursting at map point (x, y). */
    public static void launchFirework(int x, int y) {
        fireworks.addElement(new ScreenLayout(x, y));
    }

    public static void update() {
        Mobs.update();
        Effects.update();
        SlotList.updateAll();
        BaseEffectTask.updateAll();
        // Walking backwards, removing a firework does not skip the next; one leaves once
        // updateParticles() returns false.
        for (int i = fireworks.size() - 1; i >= 0; i--) {
            if (!((ScreenLayout) fireworks.elementAt(i)).updateParticles()) {
                fireworks.removeElementAt(i);
            }
        }
    }

    /** Behind the characters: the ground layer, and the tile grid when "LowGraphic" is on. */
    public static void paintMap(GameGraphics g) {
        if (ground != null) {
            ground.paint(g, GameScreen.offsetX, GameScreen.offsetY);
        }
        if (TileRenderer.lowGraphics && Level.tiles != null) {
            Level.setView(GameScreen.offsetX, GameScreen.offsetY, Constants.screenWidth, Constants.screenHeight);
            // The tiles draw in map coordinates, so the camera offset is applied here and undone
            // after for the drawing that follows.
            g.translate(-GameScreen.offsetX, -GameScreen.offsetY);
            TileRenderer.paint(g);
            g.translate(GameScreen.offsetX, GameScreen.offsetY);
        }
    }

    /** Over the characters: mobs, effects, fireworks, then the zone tabs. */
    public static void paintObjects(GameGraphics g) {
        // The order is the drawing order, so later ones cover earlier ones and the tabs end up on
        // top.
        Mobs.paint(g);
        Effects.paint(g);
        SlotList.paintAll(new SlotEvent(g, GameScreen.offsetX, GameScreen.offsetY, 1));
        BaseEffectTask.paintAll(g);
        for (int i = 0; i < fireworks.size(); i++) {
            ((ScreenLayout) fireworks.elementAt(i)).paintParticles(g);
        }
        if (tabs != null) {
            tabs.renderLines(g);
        }
    }

    /**
     * Only fireworks needs a list at start, because ground and tabs wait for setMap and the
     * painters skip them while null.
     */
    public static void cinitclone() {
        fireworks = new Vector();
    }

    public static void clears() {
        ground = null;
        tabs = null;
        fireworks = null;
    }
}
