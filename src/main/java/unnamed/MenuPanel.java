package unnamed;

import main.AppContext;

/**
 * Full-screen box of wrapped text lines above soft buttons; margin is both the side margin and
 * the left edge of the box.
 */
public final class MenuPanel extends BasePanel implements MenuListener {
	private static MenuPanel dialog;

	static {
		Static.regClass(451);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
		dialog = null;
	}

	/** The dialog the context's dialog calls show. */
	public static MenuPanel get() {
		if (dialog == null) {
			dialog = new MenuPanel();
		}
		return dialog;
	}

	private String[] labels;

	private int boxHeight;

	private int margin = 35;

	public boolean visible;

	private long lastTime = -1;
	
	public MenuPanel() {
		// SmallPhone
		if (AppContext.screenWidth <= 176)
			margin = 10;

		// LargePhone, Tablet
		if (AppContext.screenWidth > 320)
			margin = 80;
	}
	
	public final void layout() {
		setLabels(Strings.waitText, null, null, null);
		// the waiting form shows its indicator
		visible = true;
		
		switchToMe();
		
		// closes automatically five seconds after being shown
		lastTime = System.currentTimeMillis() + 5000;
	}
	
	@Override
	public final void draw(GameGraphics canvas) {
		canvas.setClip(0, 0, AppContext.screenWidth, AppContext.screenHeight);
		
		// The box bottom sits 38 pixels above the screen bottom, so its top moves up as the box
		// height grows.
		int y = AppContext.screenHeight - boxHeight - 38;
		
		int width = AppContext.screenWidth;
		
		DrawUtil.drawPanel(margin, y, width - (margin << 1), boxHeight, canvas);
		
		// Centres the text block vertically in the box; it goes negative when the text is taller
		// than the box.
		int textY = y + (boxHeight - labels.length * GameFont.normalFont.getHeight()) / 2 - 2;
		int lineY = textY;

		if (visible) {
			lineY = textY + 8;
			AppContext.drawIndicator(AppContext.centerX, lineY - 12, canvas);
		}
		
		for (int i = 0; i < labels.length; i++) {
			GameFont.normalFont.drawString(canvas, labels[i], AppContext.centerX, lineY, 2);
			lineY += GameFont.normalFont.getHeight();
		}

		super.draw(canvas);
	}
	
	public final void setLabels(String text) {
		labels = GameFont.normalFont.split(text, AppContext.screenWidth - ((margin<<1)+20));
		// The box is 80 pixels high by default, or the text height plus 20
		// once there are five or more lines.
		boxHeight = 80;
		
		if (labels.length >= 5)
			boxHeight = (labels.length * GameFont.normalFont.getHeight()) +20;
	}
	
	public final void setLabels(String text, MenuItem left, MenuItem middle, MenuItem right) {
		labels = GameFont.normalFont.split(text, AppContext.screenWidth - ((margin<<1)+20));
		
		leftButton = left;
		
		middleButton = middle;
		
		rightButton = right;
		
		boxHeight = 80;
		
		if (labels.length >= 5)
			boxHeight = (labels.length * GameFont.normalFont.getHeight()) +20;
		
		if (AppContext.touchScreen) {// Button
			if (left != null) {
				// Left and right buttons sit 5 pixels either side of the centre, which assumes a
				// 68-pixel button width.
				leftButton.x = AppContext.screenWidth / 2 - MenuItem.WIDTH - 5;
				leftButton.y = AppContext.screenHeight - 50;
			}
			if (right != null) {
				rightButton.x = AppContext.screenWidth / 2 + 5;
				rightButton.y = AppContext.screenHeight - 50;
			}
			if (middle != null) {
				middleButton.x = AppContext.screenWidth / 2 - 35;
				middleButton.y = AppContext.screenHeight - 50;
			}
		}
		
		visible = false;
		
		// Resetting to -1 cancels any pending timed stop.
		lastTime = -1;
	}
	
	public final void onResume() {
		switchToMe();
		
		lastTime = -1;
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		
		// AppContext.stop() runs only when a deadline was armed by layout() and has already
		// passed.
		if (lastTime != -1 && System.currentTimeMillis() > lastTime) {
			AppContext.stop();
		}
	}

	/** The OK button of a notice (id 1001) closes it. */
	public final void onAction(int id, Object option) {
		if (id == 1001) {
			dispose();
		}
	}
}
