package unnamed;

/** An age in seconds as the message list shows it: "45 giây", "3 phút", "2 giờ", "5 ngày". */
public final class TimeFormat {

    public static String format(int seconds) {
        // A negative age also lands here and is shown as it is.
        if (seconds < 60) {
            return seconds + " giây";
        }
        // Division rounds down: 119 gives 1 phút and 7199 gives 1 giờ.
        if (seconds < 3600) {
            return (seconds / 60) + " phút";
        }
        if (seconds < 86400) {
            return (seconds / 3600) + " giờ";
        }
        return (seconds / 86400) + " ngày";
    }
}
