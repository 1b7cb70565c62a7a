package app.layout;

import app.Char;
import app.GameScreen;
import app.Service;

public final class PageSwitcher extends Thread {
  public static volatile boolean running = false;
  private static long lastSwitch = 0;

  static {
    // Đăng ký lớp
    Static.regClass(27);
    cinitclone();
  }

  @Override
  public final void run() {
    // Any exception, including interruption during sleep, ends the loop and clears running.
    try {
      while (running) {
        boolean conflict = false;
        Char avoided = null;

        // Kiểm tra xung đột
        for (int i = 0; i < GameScreen.getInstance().chars.size(); i++) {
          Char c = (Char) GameScreen.getInstance().chars.elementAt(i);
          // Only the first watched character other than the player is acted on.
          if (c != null && CharFilter.isWatched(c) && CharFilter.isNotPlayer(c)) {
            conflict = true;
            avoided = c;
            break;
          }
        }

        if (conflict && avoided != null) {
          // Ngăn spam chuyển trang
          if (System.currentTimeMillis() - lastSwitch > 1000) {
            lastSwitch = System.currentTimeMillis();
            int targetId = GameScreen.getInstance().zone - 1;
            // With zone 0, targetId is -1, so it becomes 5.
            if (targetId < 0) targetId = GameScreen.getInstance().zone + 5;

            GameScreen.info.layoutText("Chuyển sang khu " + targetId + " để tránh " + avoided.name, 0, null, false);
            Service.getInstance().changeZone(targetId);
          }
        }

        Thread.sleep(100);
      }
    } catch (Exception e) {
      running = false;
    }
  }

  public static void cinitclone() {
  }

  public static void clears(){
    running = false;
    lastSwitch = 0;
  }
}
