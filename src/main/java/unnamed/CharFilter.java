package unnamed;

/**
 * Which characters in the zone the zone avoidance looks at (every one but the player) and which
 * of them it avoids (the bosses).
 */
public final class CharFilter {

    public static boolean isWatched(GameCharacter character) {
        // Compared by reference, so only that very player object is skipped.
        return character != Player.current();
    }

    public static boolean isAvoided(GameCharacter character) {
        return character.kind == GameCharacter.KIND_BOSS;
    }
}
