package b;

import static org.junit.Assert.assertEquals;

import app.Online;

import org.junit.Test;

import stubs.StandIn;

/** Job 16, copy A: one page request per page, each answered by the stand-in, then "Xong". */
public class StatusThreadTest {

    @Test(timeout = 15000)
    public void sendsEachPageThenXong() throws Exception {
        StandIn server = Online.login();
        Layouts.pageCount = 2;
        Layouts.pageParam = 9;
        StatusThread.running = true;
        new StatusThread().start();
        assertEquals("Trang 9 (loại 1)", Online.await("Trang"));
        assertEquals("Trang 9 (loại 1)", Online.await("Trang"));
        Online.await("Xong");
        server.stop();
    }
}
