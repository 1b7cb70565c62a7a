package b;

import static org.junit.Assert.*;

import org.junit.Test;

public class ValueMapperTest {

    @Test
    public void labelsShowTheValueInPlaceOfHash() {
        ValueRegistry.getInstance().put(new ValueType(6, "Tăng # HP, # tối đa"));
        ValueRegistry.getInstance().put(new ValueType(3, "Sức đánh +#%"));
        assertEquals("Sức đánh +12%", new ValueMapper(3, 12).key());
        // kind 22 is kind 6 with the value in thousands
        ValueMapper scaled = new ValueMapper(22, 5);
        assertEquals(6, scaled.source.code);
        assertEquals("Tăng 5000 HP, 5000 tối đa", scaled.key());
    }
}
