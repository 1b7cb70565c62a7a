package app;

/**
 * Texts the game shows.
 */
public final class Texts {

    public static final String unavailableText = "Không thể kết nối tới máy chủ, vui lòng kiểm tra kết nối mạng";
    public static final String failedText = "Kết nối thất bại, vui lòng thử lại sau";
    /**
     * Ends with a space so a name can follow it.
     */
    public static final String connectingText = "Đang kết nối tới ";
    public static final String retryLabel = "Thử lại";
    public static final String cancelLabel = "Hủy";
}
