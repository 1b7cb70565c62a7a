package app;

import app.main.Constants;

/**
 * A one-line text field of a form, typed with the phone keypad (several presses of a digit key step
 * through its letters) or with a keyboard; its clear command deletes the last character.
 */
public final class TextField implements ActionListener {

    /** The letters of keys 0 to 9 on a phone keypad, the digit last. */
    private static final String[] KEY_LETTERS = {" 0", ".,?!1", "abc2", "def3", "ghi4", "jkl5", "mno6",
            "pqrs7", "tuv8", "wxyz9"};
    /** A second press of the same key within this time steps to its next letter. */
    private static final int MULTITAP_MS = 800;

    public String name;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean focused;
    public final Command clearCommand;

    /** 0 text typed with the letters of the keys, 1 digits only. */
    private int inputType;
    private final StringBuffer text = new StringBuffer();
    private int lastKey = -1;
    private int letterIndex;
    private long lastPress;

    public TextField() {
        // This field listens to its own clear command, with action id 1.
        clearCommand = new Command(Strings.clearLabel, this, 1, null);
    }

    public final void setInputType(int type) {
        inputType = type;
    }

    public final String getText() {
        return text.toString();
    }

    /** Takes one key press: a digit key of the keypad, a typed character, or backspace. */
    public final void keyPressed(int keyCode) {
        long now = System.currentTimeMillis();
        // Both 8 and -8 delete the last character, just as the clear command does.
        if (keyCode == 8 || keyCode == -8) {
            perform(1, null);
            return;
        }
        // Digits step through letters only in text mode; in digits-only mode they fall through and
        // are typed as the digit.
        if (keyCode >= '0' && keyCode <= '9' && inputType == 0) {
            String letters = KEY_LETTERS[keyCode - '0'];
            // The non-empty check guards the replace below when there is no last letter to change.
            if (keyCode == lastKey && now - lastPress < MULTITAP_MS && text.length() > 0) {
                // the same key again: the last letter becomes the key's next one
                letterIndex = (letterIndex + 1) % letters.length();
                // Three quick presses of 2 give "c", the fourth gives "2", and the fifth wraps
                // back to "a".
                text.setCharAt(text.length() - 1, letters.charAt(letterIndex));
            } else {
                letterIndex = 0;
                text.append(letters.charAt(0));
            }
            lastKey = keyCode;
            lastPress = now;
            return;
        }
        // Codes below 32, control and negative codes alike, type nothing but still end the letter
        // being stepped.
        if (keyCode >= 32) {
            text.append((char) keyCode);
        }
        lastKey = -1;
    }

    /** The clear command deletes the last character. */
    public final void perform(int actionId, Object param) {
        if (text.length() > 0) {
            text.setLength(text.length() - 1);
        }
        lastKey = -1;
    }

    public final void update() {
        // a pause ends the letter being stepped: the next press of the key starts a new one
        if (lastKey != -1 && System.currentTimeMillis() - lastPress >= MULTITAP_MS) {
            lastKey = -1;
        }
    }

    public final void paint(GameGraphics g) {
        // The name is drawn above the box, one pixel clear of it.
        GameFont.regular.drawString(g, name, x, y - GameFont.regular.getHeight() - 1, 0);
        g.setColor(0xffffff);
        g.fillRect(x, y, width, height);
        g.setColor(focused ? 0xe0a020 : 0x808080);
        // Using width - 1 and height - 1 keeps the outline inside the filled box.
        g.drawRect(x, y, width - 1, height - 1);
        String s = text.toString();
        GameFont.defaultFont.drawString(g, s, x + 3, y + (height - GameFont.defaultFont.getHeight()) / 2, 0);
        // The caret shows for 8 ticks, then hides for the next 8.
        if (focused && (Constants.tick / 8) % 2 == 0) {
            // the caret blinks after the text
            int cx = x + 4 + GameFont.defaultFont.stringWidth(s);
            g.setColor(0x000000);
            g.fillRect(cx, y + 3, 1, height - 6);
        }
    }
}
