/*
 * Shows a two-field input dialog on top of the running game screen, with close and OK commands.
 * The single instance is built lazily by getInstance, and its constructor fixes the whole layout
 * from the wrapped dialog text. Each frame, updateKey moves focus between the fields and keyPress
 * forwards typed keys to whichever field is focused. OK submits both texts to Service only when
 * neither is empty. Closing or submitting returns to GameScreen.lastScreen and drops the instance,
 * so the next getInstance starts with fresh fields.
 */
package app;

import app.main.GameMidlet;
import app.main.Constants;
import app.layout.Static;

public final class MainScreen
        extends Screen
        implements ActionListener {
    public static MainScreen instance;
    /**
     * Starts 20 pixels narrower than the screen and is capped at 320 in the constructor; for
     * example, a 240-pixel screen gives a 220-pixel box.
     */
    private int boxWidth = Constants.screenWidth
            - 20;
    private int boxX;
    private TextField firstField;
    private int boxY;
    /**
     * 0 selects firstField and 1 selects secondField; only key presses copy this into the fields'
     * focused flags.
     */
    private int focusIndex;
    private int boxHeight;
    private String[] lines;
    private TextField secondField;

    static {
        Static.regClass(55);
        cinitclone();
    }

    public MainScreen() {
        if (boxWidth > 320) {
            boxWidth = 320;
        }
        // The text is wrapped 20 pixels narrower than the box, and every line after the first adds
        // 20 pixels of height. With 3 lines and a 320-pixel-high screen, boxY is 320-150-40=130
        // and boxHeight is 40+110=150.
        lines = GameFont.regular.splitToLines(Strings.dialogText,
                boxWidth - 20);
        boxX = (Constants.screenWidth - boxWidth) / 2;
        boxY = Constants.screenHeight
                - 150
                - (lines.length - 1) * 20;
        boxHeight = (lines.length - 1) * 20 + 110;
        firstField = new TextField();
        firstField.name = Strings.firstFieldName;
        firstField.x = boxX + 10;
        // Lines added by the wrapped text push both fields down by the same amount. With the
        // numbers above, the first field sits at 205 and the second at 240.
        firstField.y = boxY + 35 + (lines.length - 1) * 20;
        firstField.width = boxWidth - 20;
        firstField.height = Screen.itemHeight + 2;
        // Without touch, the first field starts focused and the right soft key clears it.
        if (Constants.isTouch) {
            firstField.focused = false;
        } else {
            firstField.focused = true;
        }
        firstField.setInputType(0);
        if (!Constants.isTouch) {
            right = firstField.clearCommand;
        }
        secondField = new TextField();
        secondField.name = Strings.secondFieldName;
        secondField.x = boxX + 10;
        secondField.y = firstField.y + 35;
        secondField.width = boxWidth - 20;
        secondField.height = Screen.itemHeight + 2;
        secondField.focused = false;
        secondField.setInputType(0);
        left = new Command(Strings.closeLabel, this, 1, null);
        center = new Command(Strings.okLabel, this, 2, null);
        if (Constants.isTouch) {
            center.x = Constants.screenWidth / 2 + 18;
            left.x = Constants.screenWidth / 2 - 85;
            Command centerCommand = center;
            Command leftCommand = left;
            // Both buttons sit just below the dialog box
            int commandY = boxY + boxHeight + 5;
            leftCommand.y = commandY;
            centerCommand.y = commandY;
        }
    }

    public static MainScreen getInstance() {
        if (instance == null) {
            instance = new MainScreen();
        }
        return instance;
    }

    @Override
    public final void updateKey() {
        // Up from 0 wraps to 1, while down stops at 1, so up cycles between the fields and down
        // always lands on the second.
        if (Constants.keyPressed[2]) {
            focusIndex--;
            if (focusIndex < 0) {
                focusIndex = 1;
            }
        } else if (Constants.keyPressed[8]) {
            focusIndex++;
            if (focusIndex > 1) {
                focusIndex = 1;
            }
        }
        if (Constants.keyPressed[2] || Constants.keyPressed[8]) {
            Constants.clearKeys();
            if (focusIndex == 1) {
                firstField.focused = false;
                secondField.focused = true;
                if (!Constants.isTouch) {
                    right = secondField.clearCommand;
                }
            } else if (focusIndex == 0) {
                firstField.focused = true;
                secondField.focused = false;
                if (!Constants.isTouch) {
                    right = firstField.clearCommand;
                }
            } else {
                firstField.focused = false;
                secondField.focused = false;
            }
        }
        // A tap inside a field only changes focusIndex; a tap outside both fields leaves it
        // unchanged.
        if (Constants.touchReleased) {
            if (Constants.isPointerIn(firstField.x, firstField.y, firstField.width, firstField.height)) {
                focusIndex = 0;
            } else if (Constants.isPointerIn(secondField.x, secondField.y, secondField.width, secondField.height)) {
                focusIndex = 1;
            }
        }
        // Keys are cleared after the base handling so the same press is not processed again on the
        // next frame.
        super.updateKey();
        Constants.clearKeys();
    }

    @Override
    public final void keyPress(int keyCode) {
        if (firstField.focused) {
            firstField.keyPressed(keyCode);
        } else if (secondField.focused) {
            secondField.keyPressed(keyCode);
        }
        // The focused field sees the key before the screen's own command handling.
        super.keyPress(keyCode);
    }

    @Override
    public final void perform(int actionId, Object param) {
        if (actionId == 1) {
            GameScreen.lastScreen.switchToMe();
            instance = null;
        }
        if (actionId == 2) {
            // The first field is checked first, so when both are empty only the alert for the
            // first field appears.
            if (firstField.getText() != null && !firstField.getText().equals("")) {
                if (secondField.getText() != null && !secondField.getText().equals("")) {
                    Service.getInstance().submit(firstField.getText(), secondField.getText());
                    GameScreen.lastScreen.switchToMe();
                    // Dropping the singleton makes the next getInstance build new, empty fields.
                    instance = null;
                } else {
                    Constants.showAlert(Strings.emptySecondField);
                }
            } else {
                Constants.showAlert(Strings.emptyFirstField);
            }
        }
    }

    @Override
    public final void paint(GameGraphics g) {
        // The game screen is painted first so the dialog appears over it.
        GameScreen.getInstance().paint(g);
        PaintUtil.paintFrame(g, boxX, boxY, boxWidth, boxHeight, -1, true);
        int i = 0;
        while (true) {
            if (i >= lines.length) {
                firstField.paint(g);
                secondField.paint(g);
                // The base paint comes last, so the commands are drawn above the frame and fields.
                super.paint(g);
                return;
            }
            // Each wrapped line is centred horizontally at 20-pixel spacing, starting 15 pixels
            // below the top of the box.
            GameFont.regular.drawString(g, lines[i], Constants.screenWidth / 2, i * 20 + (boxY + 15), 2);
            i++;
        }
    }

    @Override
    public final void switchToMe() {
        super.switchToMe();
        // Reopening the screen always resets focusIndex to the first field, though the fields'
        // focused flags stay as they were.
        focusIndex = 0;
        // Exceptions from platformRequest are only printed, so the dialog still opens. A language
        // value other than 0, 1 or 2 opens nothing.
        try {
            // Opens the web portal that matches the selected language
            if (Strings.language == 0) {
                GameMidlet.instance.platformRequest("http://site-a.example/");
            }
            if (Strings.language == 2) {
                GameMidlet.instance.platformRequest("http://site-b.example/");
            }
            if (Strings.language == 1) {
                GameMidlet.instance.platformRequest("http://site-c.example/games-page-0.html");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void update() {
        // The game keeps updating underneath while the dialog is shown.
        GameScreen.getInstance().update();
        firstField.update();
        secondField.update();
    }

    public static void cinitclone() {
    }

    public static void clears() {
        // This lets the next getInstance call build a new instance.
        instance = null;
    }
}
