/*
 * Builds a scrollable text panel listing the labels of flagsArray grouped by level, and draws a
 * burst of sparks. setFlagA and setMode store flagOne or type and rebuild the panel, because both
 * decide each label's font; setFlagPair only stores the two bytes that gate spark spawning. fill
 * keeps its live sparks in children between calls, so a new burst starts only after the last spark
 * of the previous one is removed.
 */
package unnamed;

import main.AppContext;

public final class ViewTree {
    public ViewTree parent;
    public int index;
    public byte flagFour;
    public byte flagFive;
    public byte flagTwo;
    public String text;
    long offsetIndex;
    public String label;
    public int limitValue;
    private TaggedVector children;
    public byte type;
    public Entry[] flagsArray;
    public ViewTree root;
    int level;
    public int progressValue;
    int[] levels;
    public byte flagOne;
    public TextPanel panel;
    public byte flagThree;

    public ViewTree() {
        // Slots 0 to 4 stay zero and slots 5 to 9 are set to one.
        int[] ia = new int[10];
        ia[5] = 1; 
        ia[6] = 1; 
        ia[7] = 1; 
        ia[8] = 1;
        ia[9] = 1;
        this.levels = ia;
        this.level = 0;
        this.children = new TaggedVector("");
    }

    /**
     * Linear scan returning the first non-null element whose limitValue equals targetId; a null
     * list or no match yields null.
     */
    public static ViewTree findChild(TaggedVector list, int targetId) {
        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                ViewTree child = (ViewTree) list.elementAt(i);
                if (child != null && child.limitValue == targetId) {
                    return child;
                }
            }
        }
        return null;
    }

    // Builds the markup text (one section per level) and lays it out in a new panel.
    public final void build() {
        panel = new TextPanel();
        String markup = "\n|6|" + label + "\n--";

        if (flagsArray != null) {
            boolean levelHasEntry = false;
            // j is the level being emitted, and each pass appends one section. The loop ends at
            // the first level with no non-empty label, so entries at levels 0 and 2 with nothing
            // at level 1 show only level 0.
            int j = 0; 
            while (true) {
                levelHasEntry = false;
                for (int k = 0; k < flagsArray.length; ++k) {
                    // Every element of flagsArray must be non-null, since getLabel is called on
                    // each one.
                    if (!flagsArray[k].getLabel().equals("") && j == flagsArray[k].level) {
                        levelHasEntry = true;
                        break;
                    }
                }
                if (!levelHasEntry) {
                    break;
                }
                
                String nextMarkup;
                if (j == 0) {
                    nextMarkup = markup + "\n|6|2|" + "--" + Texts.baseHeader + "--";
                } else {
                    nextMarkup = markup + "\n|6|2|" + "--" + Texts.levelHeader + " Lv." + j + "--";
                }
                
                for (int k = 0; k < flagsArray.length; ++k) {
                    String flag = flagsArray[k].getLabel();
                    if (!flag.equals("") && j == flagsArray[k].level) {
                        // Font 2 is used when flagOne is 0, or when a nonzero-level entry meets
                        // type 0 or a level above flagOne. With flagOne 2 and type 1, a level 3
                        // entry gets 2 and a level 1 entry gets 1.
                        String enabledFont = "1";
                        if (flagOne == 0) {
                            enabledFont = "2";
                        } else {
                            if (flagsArray[k].level != 0) {
                                if (type == 0) {
                                    enabledFont = "2";
                                } else if (flagOne < flagsArray[k].level) {
                                    enabledFont = "2";
                                }
                            }
                        }
                        nextMarkup += "\n|" + enabledFont + "|1|" + flag;
                    }
                }
                if (levelHasEntry) {
                    ++j; 
                }
                markup = nextMarkup;
            }
        }

        TextPanel viewtree = panel;
        viewtree.width = AppContext.screenWidth;
        viewtree.height = AppContext.screenHeight;
        // Wrapped lines leave an 8-pixel margin, and each line is 12 pixels tall in contentHeight.
        viewtree.lines = GameFont.normalFont.split(markup, viewtree.width - 8);
        viewtree.duration = 10000000;
        viewtree.owner = null;
        viewtree.contentHeight = viewtree.lines.length * 12;
        viewtree.top = TextPanel.panelTop;
        viewtree.mode = 10; 
        // A list shorter than the panel would give a negative scroll range, so it is clamped to
        // zero.
        viewtree.maxScroll = viewtree.contentHeight - TextPanel.panelHeight;
        if (viewtree.maxScroll < 0) {
            viewtree.maxScroll = 0;
        }
    }

    public final void setFlagA(byte b) {
        flagOne = b;
        build();
    }

    /**
     * Unlike the other setters this does not rebuild, because these bytes only matter to fill.
     */
    public final void setFlagPair(byte b, byte b2) { 
        flagTwo = b;
        flagThree = b2;
    }

    // Spawns particles when both flags match and none are active, then advances and draws them.
    public final void fill(GameGraphics g, int x, int y) { 
        int n;
        if (this.flagTwo == this.flagThree && children.size() == 0) {
            n = RandomUtil.nextRange(1, 5);
            for (int j = 0; j < n; ++j) {
                Spark particle = new Spark();
                particle.x = RandomUtil.nextRange(5, 25);
                particle.y = RandomUtil.nextRange(5, 25);
                // The delay is a random step multiplied by the spark's index, so spark 0 shows at
                // once and later ones start in staggered order.
                particle.delay = RandomUtil.nextRange(0, 8) * j;
                particle.age = 0;
                particle.frame = -1;
                children.addElement(particle);
            }
        }
        for (int j = 0; j < children.size(); ++j) {
            Spark particle = (Spark) children.elementAt(j);
            if (particle == null) continue;
            if (particle.age < particle.delay) {
                particle.age++;
            }
            if (particle.age >= particle.delay) {
                // The frame comes from the shared tick, not the spark's age, so all started sparks
                // show the same frame. With 4 rows, tick 12 gives frame 4, which removes the
                // spark.
                particle.frame = AppContext.tick / 3 % (Assets.effectSprite.rows + 1);
                if (particle.frame >= Assets.effectSprite.rows) {
                    children.removeElementAt(j);
                    // Stepping back keeps the element shifted into slot j from being skipped.
                    --j;
                    continue;
                }
                Assets.effectSprite.drawFrame(particle.frame, particle.x + x, particle.y + y, 0, 3, g);
            }
        }
    }

    public final void setMode(byte b) {
        this.type = b;
        this.build();
    }

}
