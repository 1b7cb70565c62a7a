package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.main.Constants;

import org.junit.Test;

import stubs.StandIn;

/** The two-field form's empty-field alerts, the stand-in's answer to both texts, and Close. */
public class MainScreenTest {

    private static void type(MainScreen form, String digits) {
        // Each digit is one key press. "44" types "h", because pressing 4 twice moves from g to h.
        for (int i = 0; i < digits.length(); i++) form.keyPress(digits.charAt(i));
    }

    @Test(timeout = 10000)
    public void emptyFieldsAlertAndFilledFieldsAreSent() throws Exception {
        StandIn server = Online.login();
        Constants.screenWidth = 240;
        Constants.screenHeight = 320;
        GameScreen.getInstance().switchToMe();
        // the running MIDlet, whose platformRequest opening the form asks for the language's site
        new app.main.GameMidlet();
        MainScreen form = MainScreen.getInstance();
        form.switchToMe();
        assertSame(form, Constants.currentScreen);

        // Action 2 sends the form; an empty field raises an alert instead of sending.
        form.perform(2, null);
        assertEquals(Strings.emptyFirstField, alertText());
        type(form, "44");
        form.perform(2, null);
        assertEquals(Strings.emptySecondField, alertText());

        // down moves to the second field; 2 then 3 types "ad"
        Constants.keyPressed[8] = true;
        form.updateKey();
        type(form, "23");
        form.perform(2, null);
        // Both fields are filled, so the form sends and hands over to the game screen.
        assertSame(GameScreen.getInstance(), Constants.currentScreen);
        assertEquals("Đã nhận: h - ad", Online.await("Đã nhận"));
        server.stop();
    }

    private static String alertText() throws Exception {
        // labels is private, so it is read by reflection; index 0 holds the alert's text.
        java.lang.reflect.Field f = MenuLayout.class.getDeclaredField("labels");
        f.setAccessible(true);
        String text = ((String[]) f.get(Constants.currentLayout))[0];
        // Clearing the layout makes each call read only the alert raised since the last call.
        Constants.currentLayout = null;
        return text;
    }
}
