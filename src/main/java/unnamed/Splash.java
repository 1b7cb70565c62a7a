/*
 * Shows a timed on-screen banner and runs a small firework particle effect. The static part holds
 * one banner: setup stores the text and a tick count, tick counts down once per call and hides the
 * banner when the count reaches zero, and render draws it inside a panel. An instance builds 72
 * coloured sparks, and paintFireworks advances and draws them until none are left.
 */
package unnamed;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import main.AppContext;

public class Splash {

          private static int    ticks;

          private static String message;
          public static boolean active;
          public static boolean paused;
          private static String secondLine;
      public static InputStream openResource(String path) {
        return Splash.class.getResourceAsStream(path);
      }
      public static void clears() {
        active = false;
        paused = false;
        secondLine = null;
        message = null;
        ticks = 0;
      }
      public static void start() {
        // Shows the wait text for 1000 ticks with no second line; paused switches render to the
        // layout with the indicator.
        setup(Strings.waitText, null, 1000);
        paused = true;
      }
          private int[] colors;
          private Random random;
          Vector particles;
static {
  Static.regClass(89);
  cinitclone();
}
public static void cinitclone() {
}
public Splash() {
}
      public Splash(int width, int height) {
        random = new Random();
        particles = new Vector();
        colors = new int[] { 0xff0000, 0xffff00, 0x00ff00, 0xffffff, 0x0000ff, 0x00ffff, 0xf0f0f0, 0xc0c0c0 };
        for(int i = 0; i < 72; i++) {
          // The third argument ranges from 3 to 10, since abs of a value mod 8 is 0 to 7. The
          // fourth steps by 5, from 0 for the first spark to 355 for the last.
          particles.addElement(new Spark(width, height, Math.abs(random.nextInt() % 8) + 3, i * 5, colors[Math.abs(random.nextInt() % colors.length)]));
        }
      }
      /** Moves and draws the firework sparks; false once all have burnt out. */
      public final boolean paintFireworks(GameGraphics g) {
        // Walks backwards so removeElementAt does not shift an unvisited spark into the current
        // index, which would skip it.
        for(int i = particles.size() - 1; i >= 0; i--) {
          Spark spark = (Spark) particles.elementAt(i);
          if(spark.update()) {
            spark.draw(g);
          } else {
            particles.removeElementAt(i);
          }
        }
        return particles.size() > 0;
      }
      public static void tick() {
        // A count of zero or less means no countdown is running, so a banner set up with zero
        // ticks stays until reset or clears is called.
        if(ticks <= 0) {
          return;
        }
        ticks--;
        if(ticks == 0) {
          // Only the step that takes the count from 1 to 0 hides the banner.
          reset();
        }
      }
          public static void render(GameGraphics g) {
             if(!active)
               return;
             // While paused, nothing is drawn as long as more than 4990 ticks remain.
             if(paused && ticks > 4990)
               return;
             DrawUtil.drawPanel(
                                         AppContext.centerX - 75, 
                                         10, 
                                         150, 
                                         55, 
                                         g);
                           if(paused) {
                             // Places the indicator 10 pixels left of where the centred message
                             // text begins, using half the message's width.
                             AppContext.drawIndicator(
                                         AppContext.centerX - GameFont.highlightFont.stringWidth(message) / 2 - 10,
                                         38,
                                         g);
                             GameFont.highlightFont.drawString(
                                         g,
                                         message,
                                         AppContext.centerX + 5, 
                                         31, 
                                         2);
                           } else {
                             // With two lines, the message moves up to y 23 and the second line
                             // goes below at y 40. A single line stays at y 31.
                             if(secondLine != null) {
                                  GameFont.highlightFont.drawString(
                                                g,
                                                message,
                                                AppContext.centerX,
                                                23,
                                                2);
                                  GameFont.normalFont.drawString(
                                                g,
                                                secondLine,
                                                AppContext.centerX,
                                                40,
                                                2);
                             } else {
                                  GameFont.highlightFont.drawString(
                                                g,
                                                message,
                                                AppContext.centerX,
                                                31,
                                                2);
                             }
                          }
            }
            public static void setup(String newMessage, String newSecondLine, int newTicks) {
          // A null message leaves all earlier banner state unchanged.
          if(newMessage == null)
            return;
          active = true;
          message = newMessage;
          secondLine = newSecondLine;
          ticks = newTicks;
        }
      public static void reset() {
          // Unlike clears, the message becomes an empty string rather than null. Render does not
          // reach it because active is false.
          message = "";
          secondLine = null;
          paused = false;
          ticks = 0;
          active = false;
        }
}
