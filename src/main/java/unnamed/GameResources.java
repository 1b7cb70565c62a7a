/*
 * Declares a final class that holds only fields: the static ones are shared by every instance, the
 * instance ones belong to each object, and only sequence gets an initializer.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class GameResources {
    private static int sharedValue;
    private static Image sharedImage;
    private static int[] sharedArray;
    private static int sharedIndex;
    private static int sharedCount;
    private static Image overlayImage;
    private static int sharedState;
    /**
     * Instance fields start at Java defaults: zero, false or null.
     */
    private int state;
    private int subState;
    private boolean active;
    private boolean visible;
    private GameCharacter owner;
    public int index;
    private boolean enabled;
    private int[] values;
    public boolean ready;
    private boolean[] flags;
    public int selection;
    private int offset;
    private int timer;
    public int position;
    private boolean paused;
    private int column;
    private int row;
    /**
     * Built anew for each instance, using Settings.defaultValue as read at construction.
     */
    private Sizes sequence = new Sizes(Settings.defaultValue, 0);
    private boolean finished;
    private int counter;
}
