package b;

/**
 * One-shot background runnable that sleeps 20 seconds and then, if the
 * owner's configuration is ready, loads it, marks the helper as loaded,
 * clears the configuration's flags and passes its state to the renderer.
 */
public final class DelayedTask implements Runnable {
    private Owner owner;

    DelayedTask(Owner o) {
        this.owner = o;
    }

    @Override
    public final void run() {
        try {
            // An interrupt only cuts the wait short; the ready check still runs afterwards.
            Thread.sleep(20000L);
        } catch (InterruptedException e) {
            // ignore
        }
        if (owner.config.ready) {
            try {
                Helper.load(owner.config).refresh();
            } catch (Exception e) {
                // ignore
            }
            // Set even when load or refresh throws, since that exception is swallowed, so a failed
            // load still leaves the helper marked as loaded.
            Helper.loaded = true;
            owner.config.ready  = false;
            owner.config.active = false;
            owner.config.renderer.render(owner.config.state);
        }
    }
}
