package unnamed;

import java.util.Vector;

/**
 * A Vector carrying the name it was made with.
 */
public final class TaggedVector extends Vector {

    /**
     * Fixed when the vector is made; the elements may change but the tag never does.
     */
    public final String tag;

    public TaggedVector(String tag) {
        this.tag = tag;
    }
}
