/*
 * Background thread that watches the network state while the game screen is shown. When the state
 * is 0 it restarts the current connection. When the state is 2 it counts down once per second in
 * the screen's status text, then connects. It loops until clears() resets the shared running flag.
 */
package app;

import app.layout.NetStatus;
import app.layout.Static;
import app.main.Constants;

public final class ReconnectThread extends Thread
{
  /**
   * Volatile so a clears() call from another thread is seen by both loops.
   */
  public static volatile boolean running;

  static {
    Static.regClass(61);
    cinitclone();
  }

  @Override
  public final void run()
  {
    // Any exception, including an interrupt during a sleep, ends the thread silently.
    try
    {
      while (running)
      {
        if (Constants.currentScreen == GameScreen.getInstance())
        {
          Thread.sleep(1000L);
          // Starts at 26 so the first status shown reads 25s; the counter only moves while the
          // state is 2.
          int i = 26;
          // Count down once per second while disconnected, then reconnect
          while (running)
          {
            if (NetStatus.state == 0) {
              Connection.current.restart();
            }
            int j = i;
            if (NetStatus.state == 2)
            {
              int k = i - 1;
              GameScreen.getInstance().status = "Kết nối lại sau: " + k + "s";
              j = k;
              if (k == 0)
              {
                // After the countdown reaches zero, it creates a connection if none exists,
                // connects and starts it, then leaves the inner loop.
                if (Connection.current == null) {
                    Connection.current = new Connection();
                }
                Connection.current.connect();
                Connection.current.start();
                break;
              }
            }
            Thread.sleep(1000L);
            i = j;
          }
        }
        else {
          Thread.sleep(500L);
        }
        Thread.sleep(100L);
      }
      return;
    }
    catch (Exception localException) {}
  }

  public static void cinitclone() {}

  public static void clears(){
    running = false;
  }
}
