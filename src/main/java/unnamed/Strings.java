package unnamed;

/** Texts of the dialogs, the message list and the game screen's menu. */
public final class Strings {
    /**
     * These are compile-time constants, copied into every class that uses them, so changing one
     * means rebuilding those classes too.
     */
    public static final String waitText = "Vui lòng chờ...";
    public static final String ok = "OK";
    public static final String timeLabel = "Cập nhật";
    public static final String timeSuffix = "trước";
    public static final String statusText = "Đã hoàn thành";
    public static final String menuLabel = "Menu";
    public static final String messagesTitle = "Tin nhắn";
    public static final String noMessages = "Chưa có tin nhắn";
    public static final String closeLabel = "Đóng";
}
