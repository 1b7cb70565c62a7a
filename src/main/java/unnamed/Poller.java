/*
 * Polling thread that reports cached idle ticks to Service once a second; check() refreshes the
 * cache from Settings and clears() resets it.
 */
package unnamed;

public final class Poller extends Thread {
    
    public static volatile boolean running = false;
    
    private static volatile int mode = 0;
    private static volatile int ticks = 0;
    
    static {
        Static.regClass(60);
        cinitclone();
    }
    
    // Returns true when mode and ticks had to be synced to the settings
    public static boolean check() {
        if (mode == Settings.idleMode && ticks == Settings.idleTicks) {
            return false;
        }
        else {
            mode = Settings.idleMode;
            ticks = Settings.idleTicks;
            
            return true;
        }
    }
    
    @Override
    public final void run() {
        // Any exception, including an interrupt during sleep, ends the loop silently.
        try
        {
            while (running) {
                // Reports only when the cached mode matches the settings but the cached ticks
                // differ; after check() syncs both, nothing is reported.
                if (mode != Settings.idleMode || ticks == Settings.idleTicks) {
                    Thread.sleep(1000L);
                    continue;
                }
                
                Service.getInstance().reportValue(ticks);
                
                Thread.sleep(1000L);
            }
        }
        catch (Exception _ex) {}
    }
    
    public static void cinitclone() {}
    
    public static void clears() {
        // Setting running to false stops run() after its current sleep.
        running = false;
        mode = 0;
        ticks = 0;
    }
    
}
