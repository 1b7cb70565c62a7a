/*
 * Draws a companion sprite with a pointer and a boxed screen label above it, easing it each frame
 * toward a target that trails the current player or, while moveToPoint is set, toward the given
 * point. All state is static and shared with other classes through the public flags, so draw must
 * be called once per frame. The static initializer loads the images via cinitclone. After clears
 * drops the sprite image, cinitclone must run again before draw.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.AppContext;

public final class Captcha {

	private static int animTimer;
	private static int fractionY;
	private static int targetY;
	public static boolean release;
	public static boolean moveToPoint;
	private static int targetX;
	private static int currentX;
	private static int currentY;
	private static int velocityX;
	private static int animFrame;
	private static int moveTimer;
	private static int velocityY;
	private static int direction;
	private static int fractionX;

	private static Image captchaImage;

	static {
		Static.regClass(7);
		cinitclone();
	}

	public static void cinitclone() {
		captchaImage = ImageLoader.loadImage("/mainImage/myTexture2dmobCapcha.png");
		GameScreen.labelImage = ImageLoader.loadImage("/mainImage/myTexture2dpointer.png");
		moveTimer = 0;
	}

	public static void draw(GameGraphics g, int x, int y) {
		if (!moveToPoint) {
			// follow the player, staying on the side it faces
			if (AppContext.tick % 3 == 0) {
				if (Player.getCurrent().direction == 1) {
					targetX = x - 20 - GameScreen.cameraX;
				}

				if (Player.getCurrent().direction == -1) {
					targetX = x + 20 - GameScreen.cameraX;
				}
			}
			targetY = Player.getCurrent().y - 40 - GameScreen.cameraY;
		} else {
			int nextTimer = moveTimer + 1;
			moveTimer = nextTimer;
			// moveToPoint stays in effect for five draw calls, then the sprite goes back to
			// following the player.
			if (nextTimer == 5) {
				moveToPoint = false;
				moveTimer = 0;
			}
			targetX = x - GameScreen.cameraX;
			targetY = y - GameScreen.cameraY;
		}
		// The facing compares the sprite's screen position with x converted to screen space.
		if (currentX > x - GameScreen.cameraX) {
			direction = -1;
		} else {
			direction = 1;
		}
		g.drawImage(GameScreen.labelImage, currentX, currentY - 40, 3);
		DrawUtil.drawBox(g, currentX - 25, currentY - 70, 50, 20, 16777215, false);
		GameFont.normalFont.drawString(g, GameScreen.getInstance().label, currentX, currentY - 65, 2);
		if (release) {
			release = false;
			EffectManager.add(new Effect(18, currentX + GameScreen.cameraX, currentY + GameScreen.cameraY, 2, 10, -1));
			GameScreen.getInstance().selectedObject = null;
			// After release the target becomes world origin, expressed in screen coordinates.
			targetX = -GameScreen.cameraX;
			targetY = -GameScreen.cameraY;
		}
		int transform;
		if (direction == 1) {
			transform = 0;
		} else {
			transform = 2;
		}
		// small up/down bobbing
		int bob;
		if (AppContext.tick % 10 > 5) {
			bob = 1;
		} else {
			bob = 0;
		}
		g.drawRegion(captchaImage, 0, animFrame * 40, 40, 40, transform, currentX, currentY + 3 + bob, 3);
		// ease towards the target using 4-bit fixed-point fractions
		if (currentY != targetY) {
			// The gap times four accumulates in a 4-bit fraction, so each call covers about a
			// quarter of the gap. For a gap of 10: 40 >> 4 moves 2 and keeps 8.
			velocityY = targetY - currentY << 2;
			fractionY += velocityY;
			currentY += fractionY >> 4;
			fractionY &= 0xf;
		}
		if (currentX != targetX) {
			velocityX = targetX - currentX << 2;
			fractionX += velocityX;
			currentX += fractionX >> 4;
			fractionX &= 0xf;
		}
		// The frame advances every fifth call and cycles through rows 0, 1 and 2.
		int nextTimer = animTimer + 1;
		animTimer = nextTimer;
		if (nextTimer == 5) {
			animTimer = 0;
			int nextFrame = animFrame + 1;
			animFrame = nextFrame;
			if (nextFrame > 2) {
				animFrame = 0;
			}
		}
	}

	public static void clears() {
		animTimer = 0;
		fractionY = 0;
		targetY = 0;
		release = false;
		moveToPoint = false;
		targetX = 0;
		currentX = 0;
		currentY = 0;
		velocityX = 0;
		animFrame = 0;
		moveTimer = 0;
		velocityY = 0;
		direction = 0;
		fractionX = 0;
		captchaImage = null;
	}
}
