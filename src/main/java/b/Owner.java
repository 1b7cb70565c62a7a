package b;

/** Something whose saved configuration is brought in later by a DelayedTask. */
public final class Owner {
    /**
     * Set later by a DelayedTask; it is null until then.
     */
    public Helper config;
}
