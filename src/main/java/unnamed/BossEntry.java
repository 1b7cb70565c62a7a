package unnamed;

/** A boss sighting from the server's texts: the boss, the map it appeared on and when. */
public final class BossEntry {

    public final String name;
    public final String mapName;
    public final long appearTime;

    public BossEntry(String name, String mapName, long appearTime) {
        this.name = name;
        this.mapName = mapName;
        this.appearTime = appearTime;
    }

    public static boolean isBossCharacter(GameCharacter character) {
        // Compares only the kind with KIND_BOSS; the name plays no part.
        return character.kind == GameCharacter.KIND_BOSS;
    }

    /** A boss the sightings list names: the one the search looks for. */
    public static boolean isBossName(String name) {
        // Goes by name alone, so any character with a sighted name matches.
        return BossListThread.isSighted(name);
    }
}
