package app;

import app.layout.ConnectionHandler;
import app.layout.Message;
import app.main.Constants;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Acts on what the server sends (stubs/PROTOCOL.md, server to client): the messages are handed
 * to the game, which runs handle() between frames; connect failures and drops go to the
 * reconnect and fallback paths.
 */
public final class MessageHandler implements ConnectionHandler {

    /** The NPCs that spoke from outside the zone, by id. */
    private final Hashtable npcs = new Hashtable();

    /**
     * This only hands the message to the game; all reading is left to handle().
     */
    public final void onMessage(Message message) {
        Constants.game.post(this, message);
    }

    /**
     * Only the primary connection's failures are counted; a failure on the secondary one changes
     * nothing.
     */
    public final void onConnectionFail(boolean secondary) {
        if (secondary) {
            return;
        }
        // This counts failed connects in a row, and the login message (20) sets it back to 0.
        GameState.getInstance().counter++;
        // once in the game, ReconnectThread counts down and tries again; before that the
        // fallback servers or the retry dialog take over
        if (!Connection.connected) {
            LayoutBuilder.refreshScreen(true);
        }
    }

    /**
     * Fields must be read in the order the server writes them; one read out of order shifts every
     * later value.
     */
    public final void handle(Message message) throws IOException {
        DataInputStream in = message.reader();
        GameScreen screen = GameScreen.getInstance();
        Player player = Player.getInstance();
        switch (message.command) {
            // This is the login, carrying the player's own data. It marks the connection up,
            // clears the failure count and starts ReconnectThread.
            case 20: {
                player.id = in.readInt();
                player.name = in.readUTF();
                player.x = in.readShort();
                player.y = in.readShort();
                player.hp = in.readInt();
                player.maxHp = in.readInt();
                readStats(in, player);
                Constants.ready = true;
                Connection.connected = true;
                ScreenLayout.reset();
                GameState.getInstance().counter = 0;
                // The running flag keeps a second login from starting a second reconnect thread.
                if (!ReconnectThread.running) {
                    ReconnectThread.running = true;
                    new ReconnectThread().start();
                }
                break;
            }
            case 21: {
                int mapId = in.readShort();
                String mapName = in.readUTF();
                int zone = in.readByte();
                int zoneCount = in.readByte();
                int tilesW = in.readByte();
                int tilesH = in.readByte();
                // The grid sizes are single bytes and tilesW * tilesH tile bytes follow; for
                // example, 20 x 12 gives 240.
                byte[] tiles = new byte[tilesW * tilesH];
                in.readFully(tiles);
                screen.setMap(mapId, mapName, zone, zoneCount, tilesW, tilesH, tiles);
                WorldView.setMap(tilesW, tilesH, tiles, zone, zoneCount);
                break;
            }
            case 22: {
                int n = in.readByte();
                Vector list = new Vector();
                for (int i = 0; i < n; i++) {
                    // Java evaluates arguments left to right, so they match the stream order: int,
                    // UTF, short, short, boolean.
                    list.addElement(new Char(in.readInt(), in.readUTF(), in.readShort(), in.readShort(),
                            in.readBoolean()));
                }
                screen.setChars(list);
                break;
            }
            case 23: {
                String text = in.readUTF();
                int type = in.readByte();
                GameScreen.info.layoutText(text, type, null, false);
                // a refusal text stops potential spending
                app.layout.WorkerThread.stopOnMessage(text);
                break;
            }
            case 24: {
                // chat: a bubble over the speaker, or the NPC box for a speaker not in the zone
                int speakerId = in.readInt();
                String text = in.readUTF();
                Char speaker = screen.findChar(speakerId);
                if (speaker != null) {
                    Layout.say(speaker, null, text);
                } else {
                    // one Npc per speaker, so Layout.say finds the box it already shows for him
                    Npc npc = (Npc) npcs.get(new Integer(speakerId));
                    if (npc == null) {
                        // This Npc has no avatar, and its name is built from the id, for example
                        // NPC 42.
                        npc = new Npc("NPC " + speakerId, null);
                        npcs.put(new Integer(speakerId), npc);
                    }
                    Layout.say(null, npc, text);
                }
                break;
            }
            case 25: {
                int kind = in.readByte();
                // This int is read and dropped so that the fields after it stay aligned.
                in.readInt();
                int seconds = in.readInt();
                TimerRegistry.onTimer(kind, seconds, in.readUTF());
                break;
            }
            case 32: {
                // captcha: on shows the creature with its text, off releases it
                // off pins it to the map's corner for the few frames it flies off there
                boolean on = in.readBoolean();
                String caption = in.readUTF();
                if (on) {
                    Layout.caption = caption;
                    Layout.shown = true;
                } else if (Layout.shown) {
                    Layout.shown = false;
                    Layout.triggered = true;
                    Layout.pinned = true;
                }
                break;
            }
            // This message carries the stats alone, in the same layout as the tail of the login
            // message.
            case 28:
                readStats(in, player);
                break;
            // the zone's mobs, a boss mob's attack, a notice, an effect
            case 29: {
                // The count is one byte, and the seven arrays are filled in parallel, with index i
                // belonging to mob i.
                int n = in.readByte();
                int[] ids = new int[n];
                int[] kinds = new int[n];
                int[] xs = new int[n];
                int[] ys = new int[n];
                int[] hps = new int[n];
                int[] maxHps = new int[n];
                boolean[] bosses = new boolean[n];
                for (int i = 0; i < n; i++) {
                    ids[i] = in.readInt();
                    kinds[i] = in.readByte();
                    xs[i] = in.readShort();
                    ys[i] = in.readShort();
                    hps[i] = in.readInt();
                    maxHps[i] = in.readInt();
                    bosses[i] = in.readBoolean();
                }
                layout.Mobs.set(ids, kinds, xs, ys, hps, maxHps, bosses);
                break;
            }
            case 30: {
                int mobId = in.readInt();
                // The target id is read after the mob id, and findChar gives null for a character
                // not in the zone.
                layout.Mobs.attack(mobId, screen.findChar(in.readInt()));
                break;
            }
            case 34: {
                String line1 = in.readUTF();
                String line2 = in.readUTF();
                // An empty second line is passed on as null.
                ScreenLayout.showPanel(line1, line2.length() == 0 ? null : line2, in.readShort());
                // The firework is placed at the view offset plus the screen's centre across and 80
                // pixels down.
                WorldView.launchFirework(GameScreen.offsetX + Constants.centerX, GameScreen.offsetY + 80);
                break;
            }
            case 35: {
                int id = in.readShort();
                int x = in.readShort();
                // Arguments are evaluated left to right, so the last short read is the third
                // argument.
                WorldView.playEffect(id, x, in.readShort());
                break;
            }
        }
        // This is reached after every command, known or not.
        message.close();
    }

    /**
     * These fields are shared by the login (20) and the stats update (28): one long, then four
     * ints, 24 bytes in all.
     */
    private static void readStats(DataInputStream in, Player player) throws IOException {
        player.potential = in.readLong();
        player.hpStat = in.readInt();
        player.mpStat = in.readInt();
        player.damage = in.readInt();
        player.defence = in.readInt();
    }
}
