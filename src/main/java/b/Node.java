package b;

/** A template the game's records point at; kind says what sort of thing it describes. */
public final class Node {
    /**
     * The only data kept: which sort of thing the template describes.
     */
    public int kind;
}
