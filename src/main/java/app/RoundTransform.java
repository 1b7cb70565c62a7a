/*
 * Hands one Block through up to five table-driven steps in slot order, so each later slot works on
 * the state the earlier ones left. Parallel arrays in Tables give each slot a code, a mode, a tag
 * and a left/right pair. The mode picks which Ops handler is called with that state and those
 * values.
 */
package app;

import app.main.Constants;
import b.Tables;

public final class RoundTransform {

    /**
     * Reads indices 0 to 4 of every Tables array used here, so each needs at least five entries or
     * an ArrayIndexOutOfBoundsException is thrown.
     */
    public static void transformRounds(Block state) {

        // Each of the five slots runs only when it is set and its check passes
        for (int i = 0; i < 5; i++) {
            // The value -1 marks an unset slot; codes is read only for this test.
            if (Tables.codes[i] != -1) {
                if (Constants.check(Tables.lefts[i], Tables.rights[i])) {
                    // A mode outside 0 to 10 matches no branch, so that slot does nothing.
                    if (Tables.modes[i] == 0) {
                        Ops.alpha.apply(state, Tables.tagA[i], Tables.lefts[i], Tables.rights[i]);
                    } else if (Tables.modes[i] == 1) {
                        Ops.beta.apply(state, Tables.tagA[i], Tables.lefts[i], Tables.rights[i]);
                    } else if (Tables.modes[i] == 2) {
                        Ops.gamma.apply(state, Tables.tagA[i], Tables.lefts[i], Tables.rights[i]);
                    } else if (Tables.modes[i] == 3) {
                        // Modes 3, 4 and 7 to 10 call applyWith, adding the constant 2 and a
                        // second handler; for example, mode 3 passes gamma to beta.
                        Ops.beta.applyWith(state, Tables.tagA[i], Tables.lefts[i], Tables.rights[i], 2, Ops.gamma);
                    } else if (Tables.modes[i] == 4) {
                        Ops.delta.applyWith(state, Tables.tagA[i], Tables.lefts[i], Tables.rights[i], 2, Ops.lambda);
                    } else if (Tables.modes[i] == 5) {
                        Ops.epsilon.apply(state, Tables.tagA[i], Tables.lefts[i], Tables.rights[i]);
                    } else if (Tables.modes[i] == 6) {
                        Ops.beta.applyWith(state, Tables.tagA[i], Tables.lefts[i], Tables.rights[i], 2, Ops.alpha);
                    } else if (Tables.modes[i] == 7) {
                        Ops.zeta.applyWith(state, Tables.tagA[i], Tables.lefts[i], Tables.rights[i], 2, Ops.kappa);
                    } else if (Tables.modes[i] == 8) {
                        Ops.eta.applyWith(state, Tables.tagA[i], Tables.lefts[i], Tables.rights[i], 2, Ops.kappa);
                    } else if (Tables.modes[i] == 9) {
                        Ops.theta.applyWith(state, Tables.tagA[i], Tables.lefts[i], Tables.rights[i], 2, Ops.kappa);
                    } else if (Tables.modes[i] == 10) {
                        Ops.iota.applyWith(state, Tables.tagA[i], Tables.lefts[i], Tables.rights[i], 2, Ops.kappa);
                    }
                }
            }
        }
    }
}
