package app.layout;

public final class PageSwitcher extends Thread {
  public static boolean running = false;
  private static long lastSwitch = 0;

  static {
    // Đăng ký lớp
    Static.regClass(27);
    cinitclone();
  }

  @Override
  public final void run() {
    // Any exception, including interruption during sleep, ends the loop silently.
    try {
      while (running) {
        boolean conflict = false;
        Page busyPageKhac = null;

        // Kiểm tra xung đột
        for (int i = 0; i < layout.pages.size(); i++) {
          Page page = (Page) layout.pages.elementAt(i);
          // Only the first busy and locked page is acted on.
          if (page != null && pageRules.isBusy(page) && pageRules.isLocked(page)) {
            conflict = true;
            busyPageKhac = page;
            break;
          }
        }

        if (conflict && busyPageKhac != null) {
          // Ngăn spam chuyển trang
          if (System.currentTimeMillis() - lastSwitch > 1000) {
            lastSwitch = System.currentTimeMillis();
            int targetId = counter.pageCount - 1;
            // With pageCount 0, targetId is -1, so it becomes 5.
            if (targetId < 0) targetId = counter.pageCount + 5;

            layout.messages.showToast("Chuyển sang khu " + targetId + " để tránh " + busyPageKhac.label, 0);
            navigator.current().goTo(targetId);
          }
        }

        Thread.sleep(100);
      }
    } catch (Exception e) {
    }
  }

  public static void cinitclone() {
  }

  public static void clears(){
    running = false;
    lastSwitch = 0;
  }
}
