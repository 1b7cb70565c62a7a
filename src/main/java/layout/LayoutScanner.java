package layout;

import app.Char;
import app.Effects;
import app.GameGraphics;
import app.ScreenLayout;
import app.layout.Static;

public final class LayoutScanner extends BaseLayout {

    /** The scanner that jumped last, and the box its target's name is laid out in. */
    static LayoutScanner cachedScanner;
    static ScreenLayout cachedLayout;

    /** Position, its kind, and 1 while alive. */
    public int x;
    public int y;
    public int code;
    public int activeCount;
    /** Jumping; another attack order came during the jump; jumps still to make. */
    public boolean activeFlag;
    public boolean pendingFlag;
    public int scanStart;
    /** The jump: height above the ground (negative), its speed, its top; jumps landed. */
    public int scanCursor;
    public int scanStep;
    public int scanLimit;
    public int scanIndex;
    /** Jump height. */
    public int mOffset;
    private LayoutTarget target;
    private int ticks;

    static {
        Static.regClass(313);
        cinitclone();
    }

    public static void cinitclone() {
        cachedScanner = null;
        cachedLayout = null;
    }

    public LayoutScanner(int x, int y, int code) {
        this.x = x;
        this.y = y;
        this.code = code;
        activeCount = 1;
        mOffset = getLimit();
    }

    /** Jumps at the target twice; an order during a jump adds one more jump. */
    public final void attack(Char c) {
        if (cachedLayout == null) {
            cachedLayout = ScreenLayout.newView();
        }
        view = cachedLayout;
        target = new LayoutTarget(c.x, c.y);
        markTarget(c);
        if (activeFlag) {
            pendingFlag = true;
            return;
        }
        scanStart = 2;
        activeFlag = true;
        resetState();
        cachedScanner = this;
    }

    public final void setHp(int hp, int maxHp) {
        super.setHp(hp, maxHp);
        activeCount = hp > 0 ? 1 : 0;
    }

    /** One tick of a jump: up to its top and down again, a quarter of the way to the target. */
    public final void update() {
        ticks++;
        onTick();
        if (!activeFlag) {
            return;
        }
        x += (target.x - x) / 4;
        y += (target.y - y) / 4;
        scanCursor += scanStep * 4;
        scanStep++;
        if (scanCursor < scanLimit) {
            scanCursor = scanLimit;
        }
        if (scanCursor >= 0) {
            // landed
            scanCursor = 0;
            scanIndex++;
            scanStart--;
            Effects.spawn(102, x, y, 1);
            showLabels(isSpecialCode() ? 2 : 1);
            if (isReady()) {
                pendingFlag = false;
                if (scanStart <= 0) {
                    scanStart = 1;
                }
                resetState();
            } else {
                clearFlag();
            }
        }
    }

    public final void paint(GameGraphics g) {
        if (!hasItems() || !isWithinRange()) {
            return;
        }
        // every scanner draws through the one cached view
        if (cachedLayout == null) {
            cachedLayout = ScreenLayout.newView();
        }
        view = cachedLayout;
        paintBoss(g, x, y + scanCursor, target != null && target.x < x ? -1 : 1,
                activeFlag ? 1 : (ticks >> 3), 50, activeFlag && cachedScanner == this);
    }

    @Override
    public final boolean isWithinRange() {
        // Inside the horizontal span, and at most 30 past the vertical one
        return !(x < ScanBounds.x) && x <= ScanBounds.x + ScanBounds.width
                && y >= ScanBounds.y
                && y <= ScanBounds.y + ScanBounds.height + 30
                && activeCount != 0;
    }

    @Override
    public final void onTick() {
    }

    @Override
    public final boolean isReady() {
        // A scanStart of zero or less is ready only when pendingFlag is set.
        return pendingFlag || scanStart > 0;
    }

    @Override
    public final boolean hasItems() {
        return activeCount != 0;
    }

    @Override
    final boolean isSpecialCode() {
        // Codes 58 through 65, plus 67 and 68, count as special; 66 is excluded.
        return (code >= 58 && code <= 65) || code == 67 || code == 68;
    }

    @Override
    public final void resetState() {
        scanIndex = 0;
        scanIndex = 0;
        // Starting activeCount at 1 makes hasItems true after a reset, and lets isWithinRange pass
        // its count check.
        activeCount = 1;
        scanStep = -3;
        // scanLimit starts at the negated offset.
        scanLimit = -mOffset;
        scanCursor = 0;
    }

    @Override
    public final int getLimit() {
        return 40;
    }

    @Override
    public final void clearFlag() {
        activeFlag = false;
    }

    /**
     * Drops both static caches together.
     */
    public static void clears() {
        cachedScanner = null;
        cachedLayout = null;
    }
}
