package app;

import app.main.Constants;

public final class ScreenLayout
        extends GameObject {

    @Override
    public final void update() {
        if (isActive()) {
            byte tileSize = TileMap.tileSize;
            probeX = x;
            probeSteps = 0;
            search: {
                // The ground search only runs while probeY is positive and the probe is not
                // already inside a solid tile.
                if (probeY > 0
                        && !TileMap.isSolid(probeX, probeY, 2)) {
                    if (TileMap.getTile(probeX / tileSize, probeY / tileSize) == 0) {
                        searching = true;
                    } else if (TileMap.getTile(probeX / tileSize, probeY / tileSize) != 0
                            && !TileMap.isSolid(probeX, probeY, 2)) {
                        // A non-empty tile that is not solid resets the probe to the object's own
                        // position and cancels the search.
                        probeX = x;
                        probeY = y;
                        searching = false;
                    }
                    // Move the probe down one 24-pixel row at a time, at most 10 rows, until it reaches solid ground
                    do {
                        if (!searching
                                || probeSteps >= 10) {
                            // Stop after 10 steps so the probe moves at most 240 pixels below its
                            // start, even if no solid tile is found.
                            break search;
                        }
                        probeSteps++;
                        probeY += 24;
                    } while (!TileMap.isSolid(probeX, probeY, 2));
                    // Round the probe up to a whole 24-pixel row boundary; e.g. probeY 130 becomes
                    // 120, since 130 % 24 is 10.
                    if (probeY % 24 != 0) {
                        probeY -= probeY % 24;
                    }
                }
            }
            switch (state) {
                case 0:
                case 1:
                    setAnimation(walkAnimation);
                    // Spawn a trail effect every fifth frame, scattered up to 25 pixels sideways
                    // and 10 to 30 pixels above y.
                    if (Constants.frameCount % 5 == 0) {
                        Effects.spawn(167,
                                MathUtil.randomBetween(x - 25, x + 25),
                                MathUtil.randomBetween(y - 50 + 20, y - 50 + 40), 1);
                    }
                    if (x == targetX && y == targetY) {
                        break;
                    }
                    // Ease a quarter of the remaining distance towards the target
                    x += (targetX - x) / 4;
                    y += (targetY - y) / 4;
                    break;
                case 2:
                    setAnimation(walkAnimation);
                    if (x == targetX && y == targetY) {
                        break;
                    }
                    x += (targetX - x) / 4;
                    y += (targetY - y) / 4;
                    break;
                case 3:
                    idle();
                    break;
                case 4:
                    animTimer = 0;
                    break;
                case 5:
                    animTimer = 0;
                    break;
                case 6:
                    animTimer = 0;
                    // Fall with increasing speed until the ground is reached
                    fallSpeed++;
                    y += fallSpeed;
                    if (y >= groundY) {
                        y = groundY;
                        fallSpeed = 0;
                        // On landing, snap exactly to groundY and switch to state 5.
                        state = 5;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onRemove() {}

    @Override
    public final int getX() {
        return x;
    }
}
