package unnamed;

import java.util.Vector;

import main.AppContext;

public abstract class RangeCursor extends PopupMenu {
    public final void setInput(Vector source) {
        checkInput(source);
        initialized = true;
    }
    
    /**
     * Unlike the one-argument overload, this never sets initialized.
     */
    public final void setInput(Vector source, int startIndex, int endIndex) {
        checkInput(source);
        this.startIndex = startIndex;
        this.endIndex   = endIndex;
        // Pull the end back in steps of two until end plus step fits under the limit.
        while (this.endIndex + this.step > source.size()) {
            // Stepping by two keeps endIndex's parity, e.g. 9 with step 3 and limit 10 ends at 7.
            this.endIndex -= 2;
        }
    }
}
