package unnamed;

public final class Config {
    public int width;
    public boolean enabled;
    public String label;
    public int limit;
    public long startTime;
    public long endTime;
    public boolean active;
    public int priority;
    public Handler handler;

    public Config() {
    }

    /**
     * Only label and limit are set; every other field keeps its default of zero, false or null.
     */
    public Config(String label) {
        this.limit = 70;
        this.label = label;
        this.limit = 20;
    }
}
