package unnamed;

/**
 * The item option kinds by type id (Entry maps types 22 and 23 onto 6 and 7).
 */
public final class SpecRegistry {

    private static SpecRegistry instance;

    public Spec[] specs;

    static {
        Static.regClass(509);
        cinitclone();
    }

    public static void cinitclone() {
        // The table is built on the first getInstance, not at class initialization.
        instance = null;
    }

    public static void clears() {
        instance = null;
    }

    public static SpecRegistry getInstance() {
        if (instance == null) {
            instance = new SpecRegistry();
            // The array index is the type id, 0 to 7, and Entry maps types 22 and 23 onto entries
            // 6 and 7.
            instance.specs = new Spec[] {
                new Spec("Sức đánh +#"), new Spec("HP +#"), new Spec("KI +#"), new Spec("Giáp +#"),
                new Spec("Chí mạng +#%"), new Spec("Né đòn +#%"), new Spec("Hồi # HP"), new Spec("Hồi # KI")
            };
        }
        return instance;
    }
}
