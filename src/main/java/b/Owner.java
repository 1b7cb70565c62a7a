package b;

/** Something whose saved configuration is brought in later by a DelayedTask. */
public final class Owner {
    public Helper config;

    public Owner(Helper config) {
        this.config = config;
    }

    /** Starts the delayed load of this owner's configuration on its own thread. */
    public final void loadLater() {
        new Thread(new DelayedTask(this)).start();
    }
}
