package b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.Wire;

import java.io.DataInputStream;

import org.junit.Test;

/** Job 16, copy A: one page request per page, then "Xong". */
public class StatusThreadTest {

    @Test(timeout = 10000)
    public void sendsEachPageThenXong() throws Exception {
        Wire wire = new Wire();
        Layouts.pageCount = 2;
        Layouts.pageParam = 9;
        StatusThread.running = true;
        StatusThread thread = new StatusThread();
        thread.start();
        for (int i = 0; i < 2; i++) {
            DataInputStream sent = wire.next(5);
            assertEquals(1, sent.readByte());
            assertEquals(9, sent.readInt());
        }
        thread.join();
        assertTrue(Wire.infoShows("Xong"));
        wire.close();
    }
}
