/*
 * Runs a ship travel screen: a ship image moves right across two layers of scrolling horizontal
 * lines, with the far layer moving at half speed to give depth. In mode 0 the ship's progress
 * comes from elapsed seconds over travelDuration, unless the player accepts a confirm dialog that
 * spends the turn boosting, which adds fixed steps and a higher speed cap. Once the ship passes
 * half the screen width plus 30, a Message built with code -105 is handed once to the
 * SocketClient's onData. The scene is a lazily created singleton whose images are static and
 * released by clears().
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.AppContext;

public final class ShipScene extends GameScreen implements MenuListener {
    private static ShipScene instance;
    private static Image shipImage;
    private static Image secondShipImage;
    private int[] nearLineY;
    private boolean transitionStarted;
    public long lastSecondTime;
    private boolean boosting;
    private int lineCount;
    public byte mode;
    public short elapsedSeconds;
    private int travelX;
    private int[] farLineX;
    public long currentTime;
    private int[] nearLineX;
    private int speed = 5;
    private int[] farLineY;
    private int baseX;
    public short travelDuration;

    static {
        Static.regClass(68);
        cinitclone();
    }

    public static void cinitclone() {
        shipImage = ImageLoader.loadImage("/mainImage/myTexture2dfutherShip.png");
        secondShipImage = ImageLoader.loadImage("/mainImage/taungam.png");
    }

    /**
     * Spreads 20 lines per layer at random x and evenly spaced rows; with height 320 the step is
     * 320/20 = 16, giving rows 0, 16, ..., 304.
     */
    public ShipScene() {
        lineCount = 20;
        farLineX = new int[lineCount];
        farLineY = new int[lineCount];
        for (int i = 0; i < lineCount; i++) {
            farLineX[i] = RandomUtil.nextInt(0, AppContext.width);
            farLineY[i] = AppContext.height / lineCount * i;
        }
        nearLineX = new int[lineCount];
        nearLineY = new int[lineCount];
        for (int i = 0; i < lineCount; i++) {
            nearLineX[i] = RandomUtil.nextInt(0, AppContext.width);
            nearLineY[i] = AppContext.height / lineCount * i;
        }
    }

    /**
     * Created on first call and reused until clears() drops it.
     */
    public static ShipScene getInstance() {
        if (instance == null) {
            instance = new ShipScene();
        }
        return instance;
    }

    @Override
    public final void dispose() {
        super.dispose();
    }

    @Override
    public final void onAction(int actionId, Object data) {
        if (actionId == 1) {
            AppContext.showConfirm(Texts.confirmPrompt,
                    new MenuItem(Texts.yesLabel, this, 2, null),
                    new MenuItem(Texts.noLabel, this, 3, null));
        }
        if (actionId == 2 && PlayerData.getInstance().getItemCount() > 0) {
            boosting = true;
            AppContext.closeConfirm();
            pendingAction = null;
        }
        if (actionId == 3) {
            AppContext.closeConfirm();
        }
    }

    @Override
    public final void paint(GameGraphics g) {
        g.setColor(mode == 0 ? 0 : 3056895);
        g.fillRect(0, 0, AppContext.width, AppContext.height);
        for (int i = 0; i < lineCount; i++) {
            g.setColor(mode == 0 ? 14802654 : 11140863);
            g.fillRect(farLineX[i], farLineY[i], 10, 2);
        }
        if (mode == 0) {
            // Transform 7 (Sprite.TRANS_MIRROR_ROT90) and anchor 3 (HCENTER | VCENTER) centre the
            // ship at its travel position, half way down the screen.
            g.drawRegion(shipImage, 0, 0, 72, 95, 7, baseX + travelX, AppContext.height / 2, 3);
        }
        if (mode == 1) {
            g.drawRegion(secondShipImage, 0, 0, 144, 79, 2, baseX + travelX, AppContext.height / 2, 3);
        }
        // Near lines are drawn after the ship so they pass in front of it.
        for (int i = 0; i < lineCount; i++) {
            g.setColor(mode == 0 ? 14935011 : 7536127);
            g.fillRect(nearLineX[i], nearLineY[i], 18, 3);
        }
        super.paint(g);
    }

    @Override
    public final void reset() {
        boosting = false;
        transitionStarted = false;
        // The continue prompt is offered only in mode 0 and only when an item is available to
        // spend.
        if (PlayerData.getInstance().getItemCount() > 0 && mode == 0) {
            pendingAction = new MenuItem(Texts.continuePrompt, this, 1, null);
        } else {
            pendingAction = null;
        }
        travelX = 0;
        super.reset();
    }

    @Override
    public final void update() {
        if (mode == 0) {
            if (!boosting) {
                // Multiplying before dividing keeps precision: width 240, 5 of 20 seconds gives
                // 120 * 5 / 20 = 30.
                travelX = AppContext.width / 2 * elapsedSeconds / travelDuration;
            }
        } else {
            travelX += 2;
        }
        GameState.active = false;
        // ease the base position towards the screen centre
        baseX = (((AppContext.width / 2 + baseX) / 2 + baseX) / 2 + baseX) / 2;
        if (mode == 1) {
            baseX = 0;
        }
        for (int i = 0; i < lineCount; i++) {
            // Lines that move past -20 wrap back to the right edge.
            farLineX[i] -= speed / 2;
            if (farLineX[i] < -20) {
                farLineX[i] = AppContext.width;
            }
        }
        for (int i = 0; i < lineCount; i++) {
            nearLineX[i] -= speed;
            if (nearLineX[i] < -20) {
                nearLineX[i] = AppContext.width;
            }
        }
        // Speed rises every third tick, by 2 while boosting, then is clamped to 80 or 25.
        if (AppContext.tick % 3 == 0) {
            speed = (boosting ? 2 : 1) + speed;
        }
        int maxSpeed = boosting ? 80 : 25;
        if (speed > maxSpeed) {
            speed = boosting ? 80 : 25;
        }
        currentTime = System.currentTimeMillis();
        // Resetting to the current time drops any overshoot, so late frames never add extra
        // seconds.
        if (currentTime - lastSecondTime >= 1000L) {
            elapsedSeconds++;
            lastSecondTime = currentTime;
        }
        if (boosting) {
            travelX += 3;
        }
        // The flag, cleared by reset(), makes the handoff run once per pass; with width 240 it
        // fires at travelX 150.
        if (travelX >= AppContext.width / 2 + 30 && !transitionStarted) {
            transitionStarted = true;
            SocketClient manager = SocketClient.getInstance();
            Message next = null;
            try {
                next = new Message((byte) -105);
                manager.onData(next);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                next.release();
            }
            super.update();
            return;
        }
        super.update();
    }

    /**
     * getInstance() rebuilds the scene afterwards, but the images stay null until cinitclone()
     * runs again.
     */
    public static void clears() {
        instance = null;
        shipImage = null;
        secondShipImage = null;
    }
}
