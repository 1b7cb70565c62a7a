package unnamed;

public final class ActionFlags {
	public static boolean removeChar;
	public static boolean removeMob;
	public static boolean removeItem;
	public static boolean superEff;
	public static boolean bombQckk;
	public static boolean fusion;

	static {
		Static.regClass(100);
		// The flags are first set when the class loads, after the Static.regClass(100) call.
		cinitclone();
	}

	public static void cinitclone() {
		removeChar = Features.isEnabled("RemoveChar");
		removeMob = Features.isEnabled("RemoveMob");
		removeItem = Features.isEnabled("RemoveItem");
		superEff = Features.isEnabled("SuperEff");
		bombQckk = Features.isEnabled("BombQCKK");
		fusion = Features.isEnabled("Fusion");
	}

	public static void pruneEntries() {
		for (int i = 0; i < Registry.entries.size(); i++) {
			GameCharacter entry = (GameCharacter) Registry.entries.elementAt(i);
			// only entries of kind 5 with no priority are kept
			if (entry.priority > 0 || entry.kind != GameCharacter.KIND_BOSS) {
				Registry.entries.removeElementAt(i);
				i--;
			}
		}
	}

	public static void pruneMobs() {
		for (int i = 0; i < Registry.mobs.size(); i++)
			Registry.mobs.removeElementAt(i--);
	}

	public static void pruneItems() {
		for (int i = 0; i < Registry.items.size(); i++)
			Registry.items.removeElementAt(i--);
	}

	/**
	 * Sets all six flags to false without reading the settings; calling cinitclone afterwards
	 * sets them again from their named actions.
	 */
	public static void clears() {
		removeChar = false;
		removeMob = false;
		removeItem = false;
		superEff = false;
		bombQckk = false;
		fusion = false;
	}
}
