package app;

import app.layout.Static;
import app.main.Constants;

import java.util.Vector;

import layout.MathUtils;

import javax.microedition.lcdui.Image;

public final class Layout implements Layoutable {
    private static int animTicks;
    private static int yRemainder;
    private static int targetY;
    public static boolean triggered;
    public static boolean pinned;
    private static int targetX;
    private static int posX;
    private static int posY;
    private static int deltaX;
    private static int animFrame;
    private static int pinTicks;
    private static int deltaY;
    private static int facing;
    private static int xRemainder;
    private static Image image;
    /** The captcha creature is shown, with this text over it (server message 32). */
    public static boolean shown;
    public static String caption;
    /** The 9x8 pointer under a chat bubble, also drawn over the captcha creature. */
    public static Image pointerImage;
    /** The chat popups on screen. */
    public static Vector popups;

    static {
        Static.regClass(7);
        cinitclone();
    }

    public static void cinitclone() {
        image = ImageUtil.loadImage("/mainImage/myTexture2dmobCapcha.png");
        pinTicks = 0;
        popups = new Vector();
        pointerImage = makePointer();
    }

    public static void paint(GameGraphics g, int x, int y) {
        if (!pinned) {
            // follow the player, staying a little behind the way it faces
            if (Constants.tick % 3 == 0) {
                if (Player.getInstance().direction == 1) {
                    targetX = x - 20 - GameScreen.offsetX;
                }
                if (Player.getInstance().direction == -1) {
                    targetX = x + 20 - GameScreen.offsetX;
                }
            }
            targetY = Player.getInstance().y - 40 - GameScreen.offsetY;
        } else {
            // A pinned position holds for 5 paint calls and is then released back to following the
            // player.
            int ticks = pinTicks + 1;
            pinTicks = ticks;
            if (ticks == 5) {
                pinned = false;
                pinTicks = 0;
            }
            targetX = x - GameScreen.offsetX;
            targetY = y - GameScreen.offsetY;
        }
        // facing is chosen from where the sprite stands relative to x, not from the player's
        // direction.
        if (posX > x - GameScreen.offsetX) {
            facing = -1;
        } else {
            facing = 1;
        }
        g.drawImage(pointerImage, posX, posY - 40, 3);
        PaintUtil.paintFrame(g, posX - 25, posY - 70, 50, 20, 16777215, false);
        GameFont.defaultFont.drawString(g, caption, posX, posY - 65, 2);
        if (triggered) {
            triggered = false;
            Effects.add(new Effect(18, posX + GameScreen.offsetX, posY + GameScreen.offsetY, 2, 10, -1));
            GameScreen.getInstance().task = null;
            // This sends the target to screen point (-offsetX, -offsetY), and the sprite then
            // eases there over the next frames.
            targetX = -GameScreen.offsetX;
            targetY = -GameScreen.offsetY;
        }
        Image frames = image;
        int frame = animFrame;
        // 0 draws the frame as is, 2 mirrors it horizontally
        int transform;
        if (facing == 1) {
            transform = 0;
        } else {
            transform = 2;
        }
        int drawX = posX;
        int drawY = posY;
        int bob;
        if (Constants.tick % 10 > 5) {
            bob = 1;
        } else {
            bob = 0;
        }
        g.drawRegion(frames, 0, frame * 40, 40, 40, transform, drawX, drawY + 3 + bob, 3);
        // ease towards the target using 4 fractional bits kept in the remainders
        if (posY != targetY) {
            // The gap is scaled by 4 here and shifted down by 4 below, so each frame moves a
            // quarter of the remaining distance. A gap of 10 adds 40, which moves 2 pixels and
            // leaves 8 in yRemainder.
            deltaY = targetY - posY << 2;
            yRemainder += deltaY;
            posY += yRemainder >> 4;
            // This keeps only the low 4 bits, so fractional motion carries into later frames. With
            // a negative gap, the arithmetic shift rounds toward minus infinity and the mask keeps
            // the remainder between 0 and 15.
            yRemainder &= 0xf;
        }
        if (posX != targetX) {
            deltaX = targetX - posX << 2;
            xRemainder += deltaX;
            posX += xRemainder >> 4;
            xRemainder &= 0xf;
        }
        int ticks = animTicks + 1;
        animTicks = ticks;
        if (ticks == 5) {
            animTicks = 0;
            // The animation advances one frame every 5 paint calls and cycles through frames 0 to
            // 2, each a 40-pixel-high row of the image.
            int nextFrame = animFrame + 1;
            animFrame = nextFrame;
            if (nextFrame > 2) {
                animFrame = 0;
            }
        }
    }

    public static void clears() {
        animTicks = 0;
        yRemainder = 0;
        targetY = 0;
        triggered = false;
        pinned = false;
        targetX = 0;
        posX = 0;
        posY = 0;
        deltaX = 0;
        animFrame = 0;
        pinTicks = 0;
        deltaY = 0;
        facing = 0;
        xRemainder = 0;
        image = null;
        shown = false;
        caption = null;
        pointerImage = null;
        popups = null;
    }

  public int bottom;

  public int left;

  public int weight;

  public short scale;

  public int width;

  public int height;

  public int rows;

  public int columns;

  public int spacing;

  public int right;

  public int top;

  int offset;

  public int padding;

  int[] sizes;

  public int margin;

  public int count;

  public Layout() {
    top = -1;
    bottom = 0;
    right = 0;
    // The array is stored by reference when replaced in configure.
    sizes = new int[] { 0, 1, 2, 1 };
    count = MathUtils.randomBetween(0, 3);
  }

  public final void arrange() {
    int rowCount = rows;
    int columnCount = columns;
    // one extra column while the counter's last digit is above 5
    int extra = (Constants.tick % 10 > 5) ? 1 : 0;
    // Passes 60 and 1 as fixed arguments, and widens the column count by 3 plus the extra column,
    // so 4 columns give 7, or 8 when the tick's last digit is 6 to 9.
    Effects.spawn(60, rowCount, extra + (columnCount + 3), 1);
  }

  // the chat popup: its text lines over its speaker, in coordinates relative to the speaker's head
  public String[] lines;
  /** 1 hides the text of the popup. */
  public int displayMode;
  public Speaker speaker;
  public int x;
  public int y;
  public int anchorY;
  public boolean visible;

  /** Ticks a chat text stays: a base plus a little per character. */
  static final int CHAT_TICKS = 60;

  /**
   * Shows a chat text over a character (npc null; x, y relative to its head) or in the NPC's box
   * at the bottom of the screen (x, y on the screen), for a time that grows with the text; a new
   * text of the same speaker replaces its old one.
   */
  public static Layout say(Char character, Npc npc, String text) {
    for (int i = popups.size() - 1; i >= 0; i--) {
      Layout old = (Layout) popups.elementAt(i);
      if (old.speaker.character == character && old.speaker.npc == npc) {
        old.dismiss();
      }
    }
    Layout p = new Layout();
    p.speaker = new Speaker(character, npc, CHAT_TICKS + text.length() * 2);
    p.visible = true;
    if (npc == null) {
      p.lines = GameFont.defaultFont.splitToLines(text, 120);
      int widest = 0;
      for (int i = 0; i < p.lines.length; i++) {
        String line = p.lines[i];
        // a "|code|" prefix is not drawn
        int w = GameFont.defaultFont.stringWidth(line.startsWith("|") ? line.substring(line.lastIndexOf('|') + 1) : line);
        if (w > widest) widest = w;
      }
      // the lines are drawn centred on x 0, stacked to end above anchorY
      p.anchorY = -36;
      p.width = widest + 12;
      p.height = p.lines.length * 12 + 6;
      p.x = -p.width / 2;
      p.y = p.anchorY - 15 - p.lines.length * 12 - 9 - 2;
    } else {
      p.lines = new String[] {text};
      p.width = Constants.screenWidth - 40;
      p.height = 50;
      p.x = 28;
      p.y = Constants.screenHeight - p.height - 40;
    }
    popups.addElement(p);
    if (npc != null) {
      // the NPC box is the screen's popup: a tap on it dismisses it (LayoutUpdater)
      GameScreen.getInstance().popup = p;
    }
    return p;
  }

  /** Takes the popup off the screen. */
  public final void dismiss() {
    visible = false;
    popups.removeElement(this);
    if (GameScreen.getInstance().popup == this) {
      GameScreen.getInstance().popup = null;
    }
  }

  /** One frame: each popup's time runs down and it leaves when it is over. */
  public static void updateAll() {
    for (int i = popups.size() - 1; i >= 0; i--) {
      Layout p = (Layout) popups.elementAt(i);
      p.speaker.currentValue--;
      if (p.speaker.currentValue <= 0) {
        p.dismiss();
      }
    }
  }

  /** Draws the popups: a bubble over its character's head, or the NPC box. */
  public static void paintAll(GameGraphics g) {
    for (int i = 0; i < popups.size(); i++) {
      Layout p = (Layout) popups.elementAt(i);
      if (p.speaker.npc != null) {
        p.paint(g, 0, 0, 1);
      } else {
        Char c = p.speaker.character;
        int sx = c.x - GameScreen.offsetX;
        // the pointer leans towards the middle of the screen
        p.paint(g, sx, c.y - GameScreen.offsetY, sx < Constants.centerX ? 1 : 0);
      }
    }
  }

  /** The bubble's pointer: a white triangle with a black edge, pointing down. */
  private static Image makePointer() {
    int[] argb = new int[9 * 8];
    for (int row = 0; row < 8; row++) {
      // row r is 9 - r pixels wide at the top narrowing to the tip
      int half = (8 - row) / 2;
      for (int col = 4 - half; col <= 4 + half; col++) {
        boolean edge = col == 4 - half || col == 4 + half || row == 7;
        argb[row * 9 + col] = edge ? 0xff000000 : 0xffffffff;
      }
    }
    try {
      return Image.createRGBImage(argb, 9, 8, true);
    } catch (Exception e) {
      // no display yet (headless): the pointer is left out
      return null;
    }
  }

  public final void configure(int top, int[] sizes, int bottom, int right) {
    // Only a positive top replaces the settings; otherwise all four fields keep their values, so a
    // top of zero or below is ignored.
    if (top > 0) {
      this.top = top;
      this.sizes = sizes;
      this.bottom = bottom;
      this.right = right;
    }
  }


    public final void paint(GameGraphics g, int offsetX, int offsetY, int pointerSide) {
        if (popups.size() != 0) {
            // Everything below is drawn in popup-local coordinates. The matching negative
            // translate restores the caller's origin.
            g.translate(offsetX, offsetY);
            if (lines != null && lines.length != 0 && displayMode != 1) {
                int padding;
                // At zoom level 1 the box needs no vertical padding. Otherwise half of the 10
                // pixels shifts the box up.
                if (GameGraphics.zoomLevel == 1) {
                    padding = 0;
                } else {
                    padding = 10;
                }
                if (speaker.npc == null) {
                    PaintUtil.paintFrame(g, x, y, width, height, 16777215, false);
                } else {
                    PaintUtil.paintFrame(g, x - 23, y - padding / 2, width + 15, height + padding, -1, true);
                }
                if (speaker.npc == null) {
                    Image image = pointerImage;
                    int transform;
                    if (pointerSide == 1) {
                        transform = 0;
                    } else {
                        transform = 2;
                    }
                    int pointerX;
                    if (pointerSide == 1) {
                        pointerX = -15;
                    } else {
                        pointerX = 20;
                    }
                    // Transform 2 is the MIDP mirror, so the 9x8 pointer faces the other way when
                    // pointerSide is not 1. Anchor 17 is TOP|HCENTER.
                    g.drawRegion(image, 0, 0, 9, 8, transform, pointerX - 3, anchorY - 20 + 2, 17);
                }
                // fontCode is declared outside the loop, so a code set by a "|" line carries over
                // to the following plain lines until another prefixed line changes it.
                int fontCode = -1;
                for (int index = 0; index < lines.length; index++) {
                    GameFont fallbackFont = GameFont.defaultFont;
                    String text = lines[index];
                    // A line starting with "|" carries a font code: "|code|text" or "|code|extra|text"
                    if (lines[index].startsWith("|")) {
                        String[] parts = TextUtil.split(lines[index], "|", 0);
                        if (parts.length == 3) {
                            text = parts[2];
                        }
                        if (parts.length == 4) {
                            text = parts[3];
                            // The parsed value is discarded, but a non-numeric third field still
                            // throws NumberFormatException here.
                            Integer.parseInt(parts[2]);
                        }
                        // parts[1] is parsed for every line starting with "|", so that field must
                        // be numeric or the paint aborts.
                        fontCode = Integer.parseInt(parts[1]);
                    }
                    GameFont font;
                    switch (fontCode) {
                        case -1:
                            font = GameFont.defaultFont;
                            break;
                        case 0:
                            font = GameFont.tagFont0;
                            break;
                        case 1:
                            font = GameFont.tagFont1;
                            break;
                        case 2:
                            font = GameFont.tagFont2;
                            break;
                        case 3:
                            font = GameFont.tagFont3;
                            break;
                        case 4:
                            font = GameFont.tagFont4;
                            break;
                        case 5:
                            font = GameFont.tagFont5;
                            break;
                        case 7:
                            font = GameFont.tagFont7;
                            break;
                        // Code 6 and any other unlisted code fall back to the default font.
                        default:
                            font = fallbackFont;
                            break;
                    }
                    if (speaker.npc == null) {
                        // The lines stack upward to end above anchorY. For example, with 3 lines
                        // and anchorY 100, line 0 is drawn at 100 - 15 - 36 - 9 = 40 and each
                        // later line 12 pixels lower.
                        font.drawString(g, text, 0, anchorY - 15 + index * 12 - lines.length * 12 - 9, 2);
                    } else {
                        int boxX = x - 23;
                        int boxY = y - padding / 2;
                        int barWidth;
                        // The bar is 3 pixels wider when PaintUtil.layoutMode is 1.
                        if (PaintUtil.layoutMode == 1) {
                            barWidth = width + 28;
                        } else {
                            barWidth = width + 25;
                        }
                        int boxHeight = height;
                        int hintSpace;
                        if (Constants.isTouch) {
                            hintSpace = 0;
                        } else {
                            hintSpace = 14;
                        }
                        // On non-touch devices, 14 extra pixels leave room for the key hint drawn
                        // at y + height before the bar.
                        int barOffset = hintSpace + boxHeight + padding;
                        // progress bar under the box: background, then the filled part
                        g.setColor(4465169);
                        g.fillRect(boxX, boxY + barOffset, barWidth, 2);
                        // The filled width scales with progress, e.g. barWidth 100, currentValue
                        // 30, maxValue 120 gives 100 * 30 / 120 = 25.
                        int filled = barWidth * speaker.currentValue / speaker.maxValue;
                        int filledWidth = filled;
                        // A negative currentValue would give a negative width, so it is clamped to
                        // an empty bar.
                        if (filled < 0) {
                            filledWidth = 0;
                        }
                        g.setColor(43758);
                        g.fillRect(boxX, barOffset + boxY, filledWidth, 2);
                        // With no time left only the bar is drawn; leaving the loop still
                        // reaches the reverse translate.
                        if (speaker.currentValue == 0) {
                            break;
                        }
                        Npc npc = speaker.npc;
                        int avatarX = x;
                        int avatarY = y;
                        int halfHeight = height / 2;
                        g.drawImage(npc.avatar, avatarX + 5, avatarY + halfHeight, 10);
                        if (GameGraphics.zoomLevel == 1) {
                            GameFont titleFont;
                            if (speaker.highlighted) {
                                titleFont = GameFont.specialNameFont;
                            } else {
                                titleFont = GameFont.nameFont;
                            }
                            titleFont.drawString(g, speaker.npc.name, x + 12, y + 3, 0);
                        } else {
                            GameFont titleFont;
                            if (speaker.highlighted) {
                                titleFont = GameFont.specialNameFont;
                            } else {
                                titleFont = GameFont.nameFont;
                            }
                            titleFont.drawString(g, speaker.npc.name, x + 12, y - 3, 0);
                        }
                        if (!Constants.isTouch) {
                            // The hint names the chat key for the current keyboard type: # without
                            // a QWERTY keyboard, Y with one.
                            if (!Constants.qwertyKeyboard) {
                                GameFont.hintFont.drawString(g, "Nh\u1ea5n # \u0111\u1ec3 chat",
                                        x + width / 2 + 10, y + height, 2);
                            } else {
                                GameFont.hintFont.drawString(g, "Nh\u1ea5n Y \u0111\u1ec3 chat",
                                        x + width / 2 + 10, y + height, 2);
                            }
                        }
                        if (GameGraphics.zoomLevel != 1) {
                            // At other zoom levels the text is wrapped to 120 pixels and drawn in
                            // 12-pixel rows. Graphics state is reset afterwards.
                            String[] wrapped = GameFont.bodyFont.splitToLines(text, 120);
                            for (int row = 0; row < wrapped.length; row++) {
                                GameFont.bodyFont.drawString(g, wrapped[row], x + 12, y + 12 + row * 12 - 3, 0);
                            }
                            g.setClip(0, 0, Constants.screenWidth, Constants.screenHeight);
                        } else {
                            PaintUtil.drawTextBox(g, text, x + 14, y + height / 2 + 2, width - 16, height,
                                    GameFont.bodyFont);
                        }
                    }
                }
            }
            g.translate(-offsetX, -offsetY);
        }
    }
}
