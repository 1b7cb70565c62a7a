/*
 * Pairs an int code with a ValueType looked up by kind in the shared registry, and builds a key
 * from that type's template.
 */
package b;

import app.TextUtil;

public final class ValueMapper {

    public int code;
    public byte mode;
    public ValueType source;

    public ValueMapper() {
    }

    public ValueMapper(int kind, int mapper) {

        // kinds 22 and 23 are scaled aliases of kinds 6 and 7
        if (kind == 22) {
            kind = 6;
            // Example: kind 22 with mapper 5 becomes kind 6 with code 5000.
            mapper *= 1000;
        }

        if (kind == 23) {
            kind = 7;
            mapper *= 1000;
        }

        code = mapper;
        source = ValueRegistry.getInstance().types[kind];
    }

    public final String key() {
        return TextUtil.replace(source.template, "#",
                new StringBuffer(String.valueOf(code)).toString());
    }
}
