package b;

import static org.junit.Assert.assertTrue;

import app.Online;

import org.junit.Test;

import stubs.StandIn;

/** One page request per page, each answered with the next page, then "Xong". */
public class StatusThreadTest {

    @Test(timeout = 15000)
    public void sendsEachPageThenXong() throws Exception {
        StandIn server = Online.login();
        Layouts.pageCount = 2;
        Layouts.pageParam = 0;
        StatusThread.running = true;
        new StatusThread().start();
        // Only the prefix is compared: the page number and the first zone.
        assertTrue(Online.await("Làng Lá Xanh trang").startsWith("Làng Lá Xanh trang 1/3: khu 0: "));
        assertTrue(Online.await("Làng Lá Xanh trang").startsWith("Làng Lá Xanh trang 2/3: khu 3: "));
        // The thread's last text, after both pages.
        Online.await("Xong");
        server.stop();
    }
}
