package stubs;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

/** Starts stubs/game_server.py (the stand-in game server) on free local ports for one test class. */
public final class StandIn {
    public final int port;
    public final int httpPort;
    private Process process;

    public StandIn() throws Exception {
        // The game and HTTP ports must differ, so the HTTP one is redrawn until it does.
        port = freePort();
        int http = freePort();
        while (http == port) {
            http = freePort();
        }
        httpPort = http;
        start();
        // a test that fails, or never stops it, leaves it running: it goes with the test's JVM
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                if (process.isAlive()) {
                    process.destroy();
                }
            }
        });
        System.setProperty("game.host", "127.0.0.1");
        System.setProperty("game.port", String.valueOf(port));
        System.setProperty("config.url", "http://127.0.0.1:" + httpPort + "/");
    }

    /** Starts the stand-in on this object's ports (again, after stop()) and waits until it listens. */
    public void start() throws Exception {
        if (process != null) {
            // After stop(), the old process is awaited before a new one binds the same port.
            process.waitFor();
        }
        process = new ProcessBuilder("python3", "stubs/game_server.py", "--port", String.valueOf(port),
                "--http-port", String.valueOf(httpPort)).directory(new File(".")).inheritIO().start();
        // Polls the port every 100 ms for up to 10 s, then rethrows the last connect error.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            try {
                new Socket("127.0.0.1", port).close();
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    public static int freePort() throws Exception {
        ServerSocket s = new ServerSocket(0);
        int p = s.getLocalPort();
        s.close();
        return p;
    }

    /** Stops the stand-in and waits until it has ended, so the JVM's exit signals it no more. */
    public void stop() throws Exception {
        process.destroy();
        process.waitFor();
    }
}
