package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 28, copy U: "#" option labels, item info by levels, scrolling text in a box. */
public class TextsTest {

    private static Entry entry(int type, int value, int level) {
        Entry entry = new Entry(type, value);
        entry.level = (byte) level;
        return entry;
    }

    @Test
    public void optionLabelsReplaceTheHash() {
        assertEquals("HP +25", new Entry(1, 25).getLabel());
        assertEquals("Hồi 5000 HP", new Entry(22, 5).getLabel());
    }

    @Test
    public void itemInfoStopsAtTheFirstEmptyLevel() throws Exception {
        Emu.init();
        main.AppContext.screenWidth = 176;
        ViewTree tree = new ViewTree();
        tree.label = "Áo";
        tree.flagsArray = new Entry[] {entry(0, 10, 0), entry(3, 5, 1), entry(2, 7, 3)};
        tree.setFlagA((byte) 1);
        String all = "";
        for (int i = 0; i < tree.panel.lines.length; i++) {
            all += tree.panel.lines[i] + "\n";
        }
        assertTrue(all.indexOf("|1|1|Sức đánh +10") >= 0);
        assertTrue(all.indexOf("Lv.1") >= 0);
        // level 1 entries are grey while type is 0
        assertTrue(all.indexOf("|2|1|Giáp +5") >= 0);
        assertTrue(all.indexOf("KI +7") < 0);
    }

    @Test
    public void wideTextScrollsAfterItsPause() throws Exception {
        Emu.init();
        SearchIndex.reset();
        Emu.Recorder graphics = new Emu.Recorder();
        String text = "Một dòng chữ rất dài không vừa hộp";
        for (int i = 0; i < 52; i++) {
            SearchIndex.drawScrolling(new GameGraphics(graphics), text, 10, 5, 30, 14, GameFont.normalFont);
        }
        assertEquals("drawString " + text + " 10 5", graphics.calls.elementAt(50));
        assertEquals("drawString " + text + " 9 5", graphics.calls.elementAt(51));
    }
}
