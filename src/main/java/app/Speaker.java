package app;

/**
 * Who a chat popup belongs to: a character of the zone (or the player), or an NPC; the ticks its
 * text has left of maxValue (the bar under the NPC box), and whether its name is highlighted.
 */
public final class Speaker {

    public final Char character;
    public final Npc npc;
    public int currentValue;
    public final int maxValue;
    public final boolean highlighted;

    /**
     * ticks sets both the countdown and its full value, so the bar starts full.
     */
    public Speaker(Char character, Npc npc, int ticks) {
        this.character = character;
        this.npc = npc;
        this.currentValue = ticks;
        this.maxValue = ticks;
        // Only a boss character is highlighted; an NPC speaker never is.
        this.highlighted = character != null && character.boss;
    }
}
