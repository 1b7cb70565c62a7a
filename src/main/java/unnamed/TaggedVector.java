package unnamed;

import java.util.Vector;

/**
 * A Vector carrying the name it was made with (the names KeyedVector and ChildList of the design
 * notes are this class).
 */
public final class TaggedVector extends Vector {

    public final String tag;

    public TaggedVector(String tag) {
        this.tag = tag;
    }
}
