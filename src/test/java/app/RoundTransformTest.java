package app;

import static org.junit.Assert.*;

import app.main.Constants;
import b.Tables;
import org.junit.Test;

public class RoundTransformTest {

    @Test
    public void onlySetSlotsInTheirSpanChangeTheBlock() {
        // Tick 50 is inside slot 0's span, 40 to 60, and outside slot 1's, 60 to 70.
        Constants.tick = 50;
        Tables.codes[0] = 1; Tables.modes[0] = 3; Tables.tagA[0] = 10; Tables.lefts[0] = 40; Tables.rights[0] = 60;
        // outside its span
        Tables.codes[1] = 2; Tables.modes[1] = 0; Tables.tagA[1] = 7; Tables.lefts[1] = 60; Tables.rights[1] = 70;
        // empty slot
        Tables.codes[2] = -1; Tables.modes[2] = 2; Tables.tagA[2] = 9; Tables.lefts[2] = 0; Tables.rights[2] = 100;
        Block block = new Block();
        RoundTransform.transformRounds(block);
        // mode 3: beta gets the amount, gamma half of it
        assertEquals(10, block.values[Ops.beta.index]);
        // Half of 10 is 5.
        assertEquals(5, block.values[Ops.gamma.index]);
        assertEquals(0, block.values[Ops.alpha.index]);
    }
}
