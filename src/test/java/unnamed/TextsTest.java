package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** "#" option labels, item info by levels, scrolling text in a box. */
public class TextsTest {

    @Test
    public void optionLabelsReplaceTheHash() {
        // Option 1 puts its parameter in place of the hash: 25 gives "HP +25".
        assertEquals("HP +25", new Entry(1, 25).getLabel());
        // Option 22 shows its parameter times 1000: 5 becomes 5000.
        assertEquals("Hồi 5000 HP", new Entry(22, 5).getLabel());
    }

    @Test
    public void serverItemInfoShowsForTheChosenItemUpToTheFirstEmptyLevel() throws Exception {
        Emu.init();
        main.AppContext.screenWidth = 176;
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
        // Message 36 layout: item id, name, type, upgrade, option count, then per option its id
        // byte, int parameter and level byte.
        out.writeShort(220);
        out.writeUTF("Áo");
        out.writeByte(0); // type
        out.writeByte(1); // upgrade
        out.writeByte(3);
        // Levels 0, 1 and 3, with nothing at level 2.
        int[][] options = {{0, 10, 0}, {3, 5, 1}, {2, 7, 3}};
        for (int i = 0; i < options.length; i++) {
            out.writeByte(options[i][0]);
            out.writeInt(options[i][1]);
            out.writeByte(options[i][2]);
        }
        DataProvider.create().onMessage(new Message((byte) 36, bytes.toByteArray()));
        ShopScreen.getInstance().onAction(0, new Item(220));
        TextPanel panel = TextPanel.current;
        String all = "";
        for (int i = 0; i < panel.lines.length; i++) {
            all += panel.lines[i] + "\n";
        }
        assertTrue(all.indexOf("|1|1|Sức đánh +10") >= 0);
        assertTrue(all.indexOf("Lv.1") >= 0);
        // level 1 entries are grey while type is 0
        assertTrue(all.indexOf("|2|1|Giáp +5") >= 0);
        // Level 2 has no option, so the level 3 option is left out.
        assertTrue(all.indexOf("KI +7") < 0);
    }

    @Test
    public void wideTextScrollsAfterItsPause() throws Exception {
        Emu.init();
        SearchIndex.reset();
        Emu.Recorder graphics = new Emu.Recorder();
        String text = "Một dòng chữ rất dài không vừa hộp";
        // Draws 0 to 50 keep the text at x 10; from the 52nd draw it moves left one pixel per
        // frame.
        for (int i = 0; i < 52; i++) {
            SearchIndex.drawScrolling(new GameGraphics(graphics), text, 10, 5, 30, 14, GameFont.normalFont);
        }
        assertEquals("drawString " + text + " 10 5", graphics.calls.elementAt(50));
        assertEquals("drawString " + text + " 9 5", graphics.calls.elementAt(51));
        // after clears() an empty text is drawn centred too
        SearchIndex.clears();
        SearchIndex.drawScrolling(new GameGraphics(graphics), "", 10, 5, 30, 14, GameFont.normalFont);
        // Centred in the 30-wide box at x 10: 10 + 30 / 2 = 25 for a zero-width text.
        assertEquals("drawString  25 5", graphics.calls.lastElement());
    }
}
