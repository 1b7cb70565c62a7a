/*
 * Tracks up to five recent boss announcements and draws them on screen with the time since each
 * was seen, plus a red line from the player to each visible boss. When started as a thread, it
 * changes to a random zone once a second until a boss is present. The static running flag is
 * shared between toggle, run and clears. The static list is shared by the announcement handler,
 * the drawing code and isSighted. After clears sets the list to null, cinitclone must run before
 * any list method is called again.
 */
package unnamed;

import main.AppContext;

public final class BossListThread extends Thread
{
	/**
	 * Holds BossEntry sightings, oldest first; handleBossMessage caps it at five.
	 */
	private static TaggedVector bossList;
	/**
	 * The run loop reads this flag on each pass, so clearing it stops the thread within about one
	 * sleep.
	 */
	public static boolean running;

	static { Static.regClass(11); cinitclone(); } 
	public static void cinitclone() {
		 bossList = new TaggedVector("ListBoss");
	}

	/**
	 * Zero hours or minutes are dropped and nothing is padded: 3725000 ms gives 1 hour, 2 minutes
	 * and 5 seconds, so "1:2:5s". 60000 ms gives "1:0".
	 */
	private static String formatDuration(long milliseconds) {
		long seconds = milliseconds / 1000L;
		long hours = seconds / 3600L;
		long minutes = (seconds % 3600L) / 60L;
		seconds = (seconds % 3600L) % 60L;
		String textHours = "";
		String textMinutes = "";
		String textSeconds = "0";
		if (hours > 0L)
        {
            textHours = hours + ":";
        }
		if (minutes > 0L)
        {
            textMinutes = minutes + ":";
        }
		if (seconds > 0L)
        {
            textSeconds = seconds + "s";
        }
		return textHours + textMinutes + textSeconds;
	}

	/**
	 * Each sighting gets its own row, 10 pixels apart starting at y 90, positioned from two pixels
	 * inside the right screen edge.
	 */
	public static void drawBosses(final GameGraphics g) {
		for (int i = 0; i < bossList.size(); i++) {
            BossEntry boss = (BossEntry)bossList.elementAt(i);
            // bosses on the current map are drawn with the highlight font
            if (GameMap.currentName.equalsIgnoreCase(boss.mapName.trim())) {
                GameFont.highlightFont.drawString(g, boss.name + " - " + boss.mapName + " - " + formatDuration(System.currentTimeMillis() - boss.appearTime) + " trước", AppContext.screenWidth - 2, i * 10 + 90, 1, GameFont.borderFont);
            } else {
                GameFont.normalFont.drawString(g, boss.name + " - " + boss.mapName + " - " + formatDuration(System.currentTimeMillis() - boss.appearTime) + " trước", AppContext.screenWidth - 2, i * 10 + 90, 1, GameFont.borderFont);
            }
        }
		for (int j = 0; j < GameScreen.characters.size(); j++) {
            GameCharacter character = (GameCharacter)GameScreen.characters.elementAt(j);
            // Bosses in state 14 get no line. Both ends are shifted by the camera offset into
            // screen coordinates.
            if (character.kind == GameCharacter.KIND_BOSS && (character.state != 14)) {
                g.setColor(255, 0, 0);
                g.drawLine(GameCharacter.getPlayer().x - GameScreen.cameraX, GameCharacter.getPlayer().y - GameScreen.cameraY, character.x - GameScreen.cameraX, character.y - GameScreen.cameraY);
            }
        }
	}

	/** True when a sighting in the list has this boss name. */
	public static boolean isSighted(String name) {
		for (int i = 0; i < bossList.size(); i++) {
			if (((BossEntry) bossList.elementAt(i)).name.trim().equalsIgnoreCase(name.trim())) {
				return true;
			}
		}
		return false;
	}

	/** Starts the search, or stops it when it runs. */
	public static void toggle() {
		// When already running, this only clears the flag, and the thread ends at its next check.
		if (running) {
			running = false;
			return;
		}
		running = true;
		new BossListThread().start();
	}

	public static void handleBossMessage(String message) {
		if (message.toLowerCase().trim().startsWith("boss"))
        {
            // When the list is full, the oldest entry is removed first, so the size never exceeds
            // five.
            if (bossList.size() < 5)
            {
                addBoss(message);
            } else
            {
                bossList.removeElementAt(0);
                addBoss(message);
            }
        }
	}

	private static String[] splitBossMessage(String message) {
		String prefix;
		String phrase;
		String endMarker;
		// Picks the connecting phrase found in the message, falling back to the third form.
		if (message.toLowerCase().indexOf(" muncul di ") >= 0) {
			prefix = "boss ";
			phrase = " muncul di ";
			endMarker = "tda";
		} else if (message.toLowerCase().indexOf(" appear at ") >= 0) {
			prefix = "boss ";
			phrase = " appear at ";
			endMarker = "tda";
		} else {
			prefix = "boss ";
			phrase = " vừa xuất hiện tại ";
			endMarker = "tda";
		}
		StringBuffer s = new StringBuffer();
		// With the end marker appended, "Boss X appear at Y" becomes "Boss X appear at Ytda",
		// which yields the name "X" and the map "Y".
		s.append(message).append(endMarker);
		String text = s.toString();
		int prefixAt = text.toLowerCase().indexOf(prefix);
		int phraseAt = text.toLowerCase().indexOf(phrase);
		return new String[]{text.substring(prefixAt + prefix.length(), phraseAt),
				text.substring(phraseAt + phrase.length(), text.toLowerCase().indexOf(endMarker))};
	}

	private static void addBoss(String rawBossName) {
		String[] bossItems = splitBossMessage(rawBossName);
		// The current time becomes appearTime, which drawBosses subtracts to show elapsed time.
		BossEntry boss = new BossEntry(bossItems[0], bossItems[1], System.currentTimeMillis());
		bossList.addElement(boss);
	}

	@Override
	public final void run() {
		try {
            do
            {
                if (!running)
                {
                    break;
                }
                boolean bossExist = false;
                for (int i = 0; i < GameScreen.characters.size(); i++) {
                    GameCharacter character = (GameCharacter)GameScreen.characters.elementAt(i);
                    // A character counts only if it passes both BossEntry checks.
                    if (BossEntry.isBossCharacter(character) && BossEntry.isBossName(character.name)) {
                        bossExist = true;
                        break;
                    }
                }
                if (!bossExist)
                {
                    // no boss here: move to a random zone
                    Service.getInstance().changeZone(RandomUtil.nextInt(GameMap.zoneCount));
                } else
                {
                    // The flag is cleared and the thread sleeps once more, so the loop exits at
                    // the next check.
                    running = false;
                    GameScreen.instance.showMessage("Đã tìm thấy boss", 0);
                }
                // Waits one second between zone changes. An interrupt throws here and is caught
                // below.
                sleep(1000L);
            } while (true);
        }
        catch (Exception e) {
            // the search has ended: the menu offers to start it again
            running = false;
        }
	}

	public	static void clears()
	{
		running = false;
		bossList = null;
	}
}
