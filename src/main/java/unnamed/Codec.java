/*
 * Holds the public, mutable state of one unit, which callers fill directly or through setRange and
 * which is passed to the shared processor from AppContext, whose returned value is kept in total.
 * Two checks look at the children array and at the cursor's code.
 */
package unnamed;

import main.AppContext;

public final class Codec {

    public boolean active;
    public int start;
    public int end;
    public int step;
    public int width;
    public int height;
    public int depth;
    public Node[] children;
    public Cursor cursor;
    public int mark;
    public long seed;
    public byte tag;
    public int code;
    public short marker = -1;
    public int pos;
    public boolean found;
    public int bits;
    public byte kind = -1;
    public int slot;
    public int total;
    public int rank;
    public TaggedStream buffer;
    public boolean done;
    public String text;

    /**
     * Sets rank, depth, height and end to -1, the same four fields that setRange fills; start,
     * step and the other ints keep the default zero.
     */
    public Codec() {
        this.found = false;
        this.text = "";
        this.rank = -1;
        this.depth = -1;
        this.height = -1;
        this.end = -1;
        // Lookup table built here but never stored
        int[] table = new int[18];
        table[4] = 600841;
        table[5] = 600841;
        table[6] = 667658;
        table[7] = 667658;
        table[8] = 3346944;
        table[9] = 3346688;
        table[10] = 4199680;
        table[11] = 5052928;
        table[12] = 3276851;
        table[13] = 3932211;
        table[14] = 4587571;
        table[15] = 5046280;
        table[16] = 6684682;
        table[17] = 3359744;
    }


    public final void process() {
        Processor ctx = AppContext.processor;
        // AppContext.processor must be set before this call, because it is dereferenced here
        // without a check.
        this.total = ctx.process(this);
    }


    /**
     * The arguments come in the order rank, depth, height, end, which is not the order the fields
     * are declared in.
     */
    public final void setRange(int rank, int depth, int height, int end) {
        this.rank = rank;
        this.depth = depth;
        this.height = height;
        this.end = end;
    }


    // True if any child's data has type 87
    public final boolean containsMarker() {
        boolean result = false;

        // children must not be null. Null entries are skipped, and an empty array returns false.
        for (int i = 0; i < this.children.length; ++i) {
            Node node = this.children[i];
            if (node != null && node.data.type == 87) {
                result = true;
                break;
            }
        }

        return result;
    }


    // True if the cursor code is in 0..5 or one of 32, 35, 11, 23
    public final boolean isSpecial() {
        boolean result = false;
        // cursor must not be null. The && binds tighter than ||, so the range test is one case:
        // code 4 gives true, 6 gives false and 32 gives true.
        if (this.cursor.code >= 0 && this.cursor.code < 6 || this.cursor.code == 32 || this.cursor.code == 35 || this.cursor.code == 11 || this.cursor.code == 23) {
            result = true;
        }

        return result;
    }

}
