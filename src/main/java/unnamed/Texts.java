package unnamed;

/**
 * The texts of the ship scene and the item info panel (Strings holds the others).
 */
public final class Texts {
    /**
     * These are compile-time constants copied into their users, so rebuild those classes after
     * changing one.
     */
    public static final String continuePrompt = "Tăng tốc";
    public static final String confirmPrompt = "Dùng vật phẩm để tăng tốc?";
    public static final String yesLabel = "Đồng ý";
    public static final String noLabel = "Không";
    public static final String baseHeader = "Chỉ số cơ bản";
    public static final String levelHeader = "Cấp";
}
