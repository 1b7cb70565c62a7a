package unnamed;

public final class RecordDecoder {

    // Reads an entity update from the connection; the message type selects which part of the entity changes.
    private static void handleEntityUpdate(Connection connection, int type) {
        try {
            // An unknown entity id ends handling without reading the rest of the message.
            Entity entity = EntityRegistry.get(connection.getInput().readByte());
            if (entity == null) {
                return;
            }
            // position update
            if (type == 10) {
                short x = connection.getInput().readShort();
                short y = connection.getInput().readShort();
                if (y != -1) {
                    // The distance compared is between the entity's current position and its
                    // previous target, not the new coordinates; only beyond 100 does it snap there
                    // with state 2.
                    if (MathUtils.distance(entity.positionX, entity.positionY, entity.targetX, entity.targetY) > 100) {
                        // too far away to walk: jump straight to the new position
                        entity.positionX = x;
                        entity.positionY = y;
                        entity.state = 2;
                    } else {
                        entity.targetX = x;
                        entity.targetY = y;
                        entity.state = 5;
                    }
                } else {
                    // A y of -1 means only x is sent; targetY keeps its old value.
                    entity.targetX = x;
                    entity.state = 5;
                }
            }
            // container contents, one of ten containers
            if (type >= 11 && type <= 20) {
                // A count read as a negative byte makes the array allocation throw, which the
                // catch below logs.
                byte count = connection.getInput().readByte();
                Item[] items = new Item[count];
                int[] amounts = new int[count];
                for (int index = 0; index < count; index++) {
                    int itemId = connection.getInput().readInt();
                    items[index] = null;
                    if (itemId != Item.none().id) {
                        items[index] = ItemRegistry.byId(itemId);
                    } else {
                        items[index] = Item.none();
                    }
                    amounts[index] = connection.getInput().readInt();
                }
                // Container index is type minus 10, so types 11 to 20 map to 1 to 10.
                entity.updateContainer(items, amounts, (byte) (type - 10), connection.getInput().readByte());
            }
            if (type == 21) {
                entity.targetX = connection.getInput().readShort();
                entity.targetY = connection.getInput().readShort();
                entity.state = 4;
            }
            if (type == 23) {
                entity.state = 0;
            }
        } catch (Exception e) {
            // Any failure is only logged; the update is dropped partway through.
            e.printStackTrace();
        }
    }
}
