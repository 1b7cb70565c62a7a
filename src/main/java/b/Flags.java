package b;

import app.layout.Static;

public final class Flags {
	/**
	 * Six toggles that cinitclone fills from Actions.lookup by name and clears sets back to false.
	 */
	public static boolean removeChar;
	public static boolean removeMob;
	public static boolean removeItem;
	public static boolean superEff;
	public static boolean bombQckk;
	public static boolean fusion;

	public static void cinitclone() {
		removeChar = Actions.lookup("RemoveChar");
		removeMob = Actions.lookup("RemoveMob");
		removeItem = Actions.lookup("RemoveItem");
		superEff = Actions.lookup("SuperEff");
		bombQckk = Actions.lookup("BombQCKK");
		fusion = Actions.lookup("Fusion");
	}

	public static void pruneEntries() {
		for (int i = 0; i < Registry.entries.size(); i++) {
			Entry e = (Entry) Registry.entries.elementAt(i);
			// keep only entries with a zero count and kind 5
			if (e.count > 0 || e.kind != 5) {
				Registry.entries.removeElementAt(i);
				// Stepping i back after a removal re-checks the slot the next element shifted
				// into; without it, an entry right after a removed one would be skipped.
				i--;
			}
		}
	}

	public static void clearPending() {
		for (int i = 0; i < Registry.pending.size(); i++) {
			// Since i returns to 0 each pass, this always removes the first element until the
			// Vector is empty.
			Registry.pending.removeElementAt(i);
			i--;
		}
	}

	public static void clearQueued() {
		for (int i = 0; i < Registry.queued.size(); i++) {
			Registry.queued.removeElementAt(i);
			i--;
		}
	}

	public static void clears() {
		superEff = false;
		bombQckk = false;
		removeChar = false;
		removeMob = false;
		fusion = false;
		removeItem = false;
	}

	static {
		// Runs once at class initialization, so the flags hold looked-up values before first use.
		Static.regClass(100);
		cinitclone();
	}
}
