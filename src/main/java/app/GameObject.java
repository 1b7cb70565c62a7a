package app;

/**
 * An object of the game world at a map position, updated every frame and drawn by its layout.
 */
public abstract class GameObject extends BaseLayout {

    /** Map position. */
    public int x;
    public int y;

    /** Called once per frame. */
    public abstract void update();

    /** Called when the object leaves the world. */
    public abstract void onRemove();

    /**
     * Each subclass reports its own x.
     */
    public abstract int getX();

    /** Draws the object on the given surface. */
    public abstract void layoutChildren(GameGraphics host);
}
