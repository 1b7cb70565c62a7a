package unnamed;

import java.io.DataInputStream;

/**
 * A bundled data resource read as a DataInputStream.
 */
public final class ResourceSource {

    private final DataInputStream in;

    /**
     * A missing resource yields a null stream, so the failure shows at the first read.
     */
    public ResourceSource(String path) {
        in = new DataInputStream(ResourceSource.class.getResourceAsStream(path));
    }

    public final DataInputStream reader() {
        return in;
    }
}
