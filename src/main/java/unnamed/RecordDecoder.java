/*
 * Decodes each server message by its command code, reading fields from the message's
 * DataInputStream in wire order and writing them into shared static game state: the current
 * player, the map, the character list, the info log, the bag and the shop's item-info nodes.
 * onMessage dispatches on the command, readStats reads the stat block shared by commands 20 and
 * 28, and handleEntityUpdate handles the sub-typed updates of command 31. Any exception ends the
 * current message, but writes already made stay applied.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class RecordDecoder {

    /**
     * The incoming-message handler (DataProvider.create() makes it): the session's reader hands it
     * each message from the server (PROTOCOL.md, server to client), and it puts what arrives into
     * the game screen's world.
     */
    public final void onMessage(Message message) {
        try {
            DataInputStream in = message.getInput();
            // The counter goes up for every message, including unknown commands and ones that
            // later fail to read.
            GameState.getInstance().count++;
            switch (message.command) {
                case 20: {
                    // Java evaluates arguments left to right, so these reads follow the wire
                    // order: id, name, then two shorts.
                    Player player = new Player(in.readInt(), in.readUTF(), in.readShort(), in.readShort());
                    player.hp = in.readInt();
                    player.maxHp = in.readInt();
                    readStats(player, in);
                    Player old = Player.current();
                    // The bag is carried over from the previous player because this message has
                    // none. The old object is removed from the list so that only the new one sits
                    // at index 0.
                    if (old != null) {
                        GameScreen.characters.removeElement(old);
                        player.bag = old.bag;
                    }
                    Player.setCurrent(player);
                    Splash.reset();
                    GameScreen.characters.insertElementAt(player, 0);
                    break;
                }
                case 21: {
                    GameMap.mapId = in.readShort();
                    GameMap.currentName = in.readUTF();
                    GameMap.zoneID = in.readByte();
                    GameMap.zoneCount = in.readByte();
                    GameMap.tilesW = in.readByte();
                    GameMap.tilesH = in.readByte();
                    // The tile array holds width times height bytes, so a 20 by 15 map reads 300
                    // bytes. The map fields above are already set if this read fails.
                    byte[] tiles = new byte[GameMap.tilesW * GameMap.tilesH];
                    in.readFully(tiles);
                    GameMap.tiles = tiles;
                    Overlays.readLayers(in);
                    GameScreen.getInstance().switchToMe();
                    break;
                }
                case 22: {
                    // Each of the n records is an int, a UTF string, two shorts and a flag that
                    // marks a boss.
                    int n = in.readByte();
                    Vector others = new Vector();
                    for (int i = 0; i < n; i++) {
                        GameCharacter character = new GameCharacter(in.readInt(), in.readUTF(), in.readShort(), in.readShort());
                        if (in.readBoolean()) {
                            character.kind = GameCharacter.KIND_BOSS;
                        }
                        others.addElement(character);
                    }
                    GameScreen.setCharacters(others);
                    break;
                }
                case 23: {
                    String text = in.readUTF();
                    // The text is read before the level byte, and the same text is also handed to
                    // the boss and auto-run checks.
                    GameScreen.info.addInfo(text, in.readByte());
                    BossListThread.handleBossMessage(text);
                    AutoRunner.stopIfMatched(text);
                    break;
                }
                case 24: {
                    GameCharacter speaker = GameScreen.findCharacter(in.readInt());
                    String text = in.readUTF();
                    // If no character has that id, the text is shown without a name prefix.
                    GameScreen.info.addInfo(speaker != null ? speaker.name + ": " + text : text, 0);
                    BossListThread.handleBossMessage(text);
                    break;
                }
                case 27: {
                    int n = in.readByte();
                    Item[] bag = new Item[n];
                    for (int i = 0; i < n; i++) {
                        bag[i] = new Item(in.readShort());
                        bag[i].quantity = in.readInt();
                    }
                    // The whole bag is replaced, so items missing from the list are gone.
                    Player.current().bag = bag;
                    break;
                }
                case 28:
                    // This uses the same stat layout as the end of command 20.
                    readStats(Player.current(), in);
                    break;
                case 25:
                    TimerList.add(in.readByte(), in.readInt(), in.readInt(), in.readUTF());
                    break;
                case 26:
                    MessageLog.receive(in.readInt(), in.readUTF(), in.readByte(), in.readBoolean());
                    break;
                case 31:
                    // Only the sub-type byte is read here; handleEntityUpdate reads the rest from
                    // the same message.
                    handleEntityUpdate(message, in.readByte());
                    break;
                case 32:
                    Overlays.setCaptcha(in.readBoolean(), in.readUTF());
                    break;
                case 33: {
                    // The server sends no travel time: the ship takes ten seconds.
                    ShipScene scene = ShipScene.getInstance();
                    // The mode and elapsed count are reset and the time is taken now, so a
                    // repeated message restarts the trip from zero.
                    scene.mode = 0;
                    scene.travelDuration = 10;
                    scene.elapsedSeconds = 0;
                    scene.lastSecondTime = System.currentTimeMillis();
                    scene.switchToMe();
                    break;
                }
                case 34:
                    Overlays.showNotice(in.readUTF(), in.readUTF(), in.readShort());
                    break;
                case 35:
                    Overlays.showEffect(in.readShort(), in.readShort(), in.readShort());
                    break;
                case 36: {
                    // item info: short templateId, UTF name, byte type, byte upgrade, byte n, n x (byte option type, int value, byte level)
                    int templateId = in.readShort();
                    // Nodes are keyed by limitValue, so repeated info for a template updates its
                    // node instead of adding another one.
                    ViewTree tree = ViewTree.findChild(ShopScreen.itemInfos, templateId);
                    if (tree == null) {
                        tree = new ViewTree();
                        tree.limitValue = templateId;
                        ShopScreen.itemInfos.addElement(tree);
                    }
                    tree.label = in.readUTF();
                    byte type = in.readByte();
                    byte upgrade = in.readByte();
                    // A negative count throws when the array is made, and the outer catch then
                    // drops the rest of the message.
                    Entry[] options = new Entry[in.readByte()];
                    for (int i = 0; i < options.length; i++) {
                        options[i] = new Entry(in.readByte(), in.readInt());
                        options[i].level = in.readByte();
                    }
                    tree.flagsArray = options;
                    // The type and upgrade bytes are applied only after all options have been
                    // read.
                    tree.setMode(type);
                    tree.setFlagA(upgrade);
                    break;
                }
            }
        } catch (Exception e) {
            // A message that fails to read is dropped; the session goes on.
            e.printStackTrace();
        }
    }

    private static void readStats(Player player, DataInputStream in) throws IOException {
        // The stats take 28 bytes: one long followed by four ints, in this fixed order.
        player.potential = in.readLong();
        player.hpStat = in.readInt();
        player.mpStat = in.readInt();
        player.damage = in.readInt();
        player.defence = in.readInt();
    }

    /** The connect task could not reach the server. */
    public final void onConnectionFail() {
        // Connection failure and disconnect post to the info log at the same level, 1.
        GameScreen.info.addInfo("Không thể kết nối tới máy chủ", 1);
    }

    /** The server closed the connection. */
    public final void onDisconnected() {
        GameScreen.info.addInfo("Mất kết nối với máy chủ", 1);
    }

    // Reads an entity update from the connection; the message type selects which part of the entity changes.
    private static void handleEntityUpdate(Message connection, int type) {
        try {
            // The entity id is a single byte here, while other commands use an int. For an unknown
            // entity the rest of the message is left unread.
            GameCharacter entity = GameScreen.findCharacter(connection.getInput().readByte());
            if (entity == null) {
                return;
            }
            // position update
            if (type == 10) {
                short x = connection.getInput().readShort();
                short y = connection.getInput().readShort();
                // A y of -1 means only x changes: targetX is set and y keeps its old target.
                if (y != -1) {
                    // The distance compared is between the entity's current position and the new
                    // coordinates; only beyond 100 does it snap there with state 2.
                    if (MathUtils.distance(entity.x, entity.y, x, y) > 100) {
                        // too far away to walk: jump straight to the new position
                        entity.x = x;
                        entity.y = y;
                        entity.state = 2;
                    } else {
                        entity.targetX = x;
                        entity.targetY = y;
                        entity.state = 5;
                    }
                } else {
                    entity.targetX = x;
                    entity.state = 5;
                }
            }
            // container contents, one of ten containers
            if (type >= 11 && type <= 20) {
                // Sub-types 11 to 20 map to containers 1 to 10 through type minus 10, so type 13
                // fills container 3.
                byte count = connection.getInput().readByte();
                Item[] items = new Item[count];
                int[] amounts = new int[count];
                for (int index = 0; index < count; index++) {
                    int itemId = connection.getInput().readInt();
                    items[index] = null;
                    // An id equal to the empty item's id reuses the shared placeholder instead of
                    // a registry lookup.
                    if (itemId != Item.none().id) {
                        items[index] = ItemRegistry.byId(itemId);
                    } else {
                        items[index] = Item.none();
                    }
                    amounts[index] = connection.getInput().readInt();
                }
                // One more byte follows all the entries and is passed as the last argument.
                entity.updateContainer(items, amounts, (byte) (type - 10), connection.getInput().readByte());
            }
            if (type == 21) {
                // Unlike type 10, this sets both targets with state 4 and does no distance check.
                entity.targetX = connection.getInput().readShort();
                entity.targetY = connection.getInput().readShort();
                entity.state = 4;
            }
            if (type == 23) {
                // Type 23 only resets the state to 0 and reads nothing more. Other sub-types read
                // only the id byte.
                entity.state = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
