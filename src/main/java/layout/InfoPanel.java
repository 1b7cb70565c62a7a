package layout;

import java.util.Vector;

/** A named list of the info texts a screen holds back until it can show them. */
public final class InfoPanel extends Vector {
    public final String name;

    public InfoPanel(String name) {
        // Items go in through the Vector methods; name only labels the list.
        this.name = name;
    }
}
