package layout;

import app.Char;
import app.Effects;
import app.GameGraphics;
import app.GameScreen;
import app.layout.Static;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import b.XorImageLoader;

public final class MobHealthBar extends LayoutElement {
   private static Image shadowImage;
   private static HealthBarSprite healthBarSprite;
   private int timer;
   private boolean flipped;
   public int hpMax;
   private int frameIndex;
   private int[] frameX;
   private int barWidth;
   private boolean barVisible;
   private boolean animating = true;
   private FrameSprite[] frames;
   private byte alpha;
   private int barHeight;
   private int[] xOffsets;
   private int[] yOffsets;
   private int[] widths;
   public int hpCurrent;
   private int lastHp;
   private int hpPercent;
   private int[] colors;
   private int[] alphas;
   /** Map position. */
   public int x;
   public int y;

   /** A mob of the given kind standing at (x, y) with hp of maxHp. */
   public MobHealthBar(int x, int y, int hp, int maxHp) {
      this.x = x;
      this.y = y;
      this.hpCurrent = hp;
      this.hpMax = maxHp;
      this.lastHp = hp;
      this.hpPercent = percentOf(hp);
      this.barWidth = 30;
      this.barHeight = 4;
      this.barVisible = true;
      if (healthBarSprite == null) {
         healthBarSprite = new HealthBarSprite();
      }
      this.frames = new FrameSprite[] {new FrameSprite(XorImageLoader.loadImage("/mainImage/mobBody.png"), 2)};
   }

   private int percentOf(int hp) {
      return hpMax > 0 ? (int) ((long) hp * 100 / hpMax) : 0;
   }

   /** New hp from the server: what it lost shows in red until the bar catches up. */
   public final void setHp(int hp, int maxHp) {
      this.hp = hp;
      this.maxHp = maxHp;
      this.lastHp = hpCurrent;
      this.hpCurrent = hp;
      this.hpMax = maxHp;
   }

   /** Turns to the character and hits it. */
   public final void attack(Char target) {
      flipped = target.x < x;
      animating = true;
      timer = 0;
      Effects.spawn(102, target.x, target.y, 1);
   }

   /** Walk frames every 4 ticks (held while it hits); the bar eases down to the hp left. */
   public final void update() {
      timer++;
      if (animating) {
         frameIndex = 1;
         if (timer >= 8) {
            animating = false;
         }
      } else {
         frameIndex = (timer >> 2) % frames[0].count;
      }
      int target = percentOf(hpCurrent);
      if (hpPercent > target) {
         hpPercent -= Math.max(1, (hpPercent - target) / 4);
      } else {
         hpPercent = target;
      }
      if (hpPercent == target) {
         lastHp = hpCurrent;
      }
   }

   /** Draws the shadow, the mob and its bar above it. */
   public final void paint(GameGraphics g) {
      int sx = x - GameScreen.offsetX;
      int sy = y - GameScreen.offsetY;
      g.drawImage(shadowImage, sx, sy, Graphics.HCENTER | Graphics.VCENTER);
      FrameSprite body = frames[0];
      body.draw(g, frameIndex, sx, sy, flipped ? 2 : 0, Graphics.HCENTER | Graphics.BOTTOM);
      if (barVisible && hpCurrent > 0) {
         healthBarSprite.draw(g, sx - barWidth / 2, sy - body.frameHeight() - barHeight - 4, barWidth, barHeight,
               hpPercent, percentOf(lastHp));
      }
   }
   
   static {
      // Registration happens before the images load, so the class is recorded even if a load
      // fails.
      Static.regClass(13);
      cinitclone();
   }
   
   public static void clears() {
      shadowImage = null;
      healthBarSprite = null;
   }

   public static void cinitclone() {
      // Runs once from the static initializer after the class is registered; it fills only the
      // shared static shadow image, so every health bar draws the same one.
      shadowImage = XorImageLoader.loadImage("/mainImage/shadowBig.png");
      // Preloads the health bar texture; the result is not kept here.
      XorImageLoader.loadImage("/mainImage/myTexture2dmobHP.png");
   }
}
