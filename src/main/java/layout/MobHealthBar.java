package layout;

import javax.microedition.lcdui.Image;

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
   
   static {
      // Registration happens before the images load, so the class is recorded even if a load
      // fails.
      Static.regClass(13);
      cinitclone();
   }
   
   public static void cinitclone() {
      // Runs once from the static initializer after the class is registered; it fills only the
      // shared static shadow image, so every health bar draws the same one.
      shadowImage = ImageLoader.loadImage("/mainImage/shadowBig.png");
      // Preloads the health bar texture; the result is not kept here.
      ImageLoader.loadImage("/mainImage/myTexture2dmobHP.png");
   }
}
