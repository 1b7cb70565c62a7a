package app;

import app.layout.Static;

/** The slot operations, each changing its own value of the Block. */
public final class Ops {
    public static final int COUNT = 11;

    public static Op alpha, beta, gamma, delta, epsilon, zeta, eta, theta, iota, kappa, lambda;

    static {
        Static.regClass(359);
        cinitclone();
    }

    /**
     * The indexes run from 0 to COUNT - 1 = 10, one value of the Block for each Op.
     */
    public static void cinitclone() {
        alpha = new Op(0);
        beta = new Op(1);
        gamma = new Op(2);
        delta = new Op(3);
        epsilon = new Op(4);
        zeta = new Op(5);
        eta = new Op(6);
        theta = new Op(7);
        iota = new Op(8);
        kappa = new Op(9);
        lambda = new Op(10);
    }

    public static void clears() {
        // After this every Op is null until cinitclone() runs again.
        alpha = beta = gamma = delta = epsilon = zeta = eta = theta = iota = kappa = lambda = null;
    }
}
