/*
 * Holds a fixed table of thirteen integer attribute resource identifiers in a shared public array.
 */
package keypad;

public final class ResourceIds {
    public static final int[] attrIds = {
        2130903211,
        2130903212,
        2130903213,
        2130903373,
        2130903774,
        2130903785,
        2130903833,
        2130903834,
        2130903835,
        2130903836,
        2130903837,
        2130903838,
        2130903839,
    };
}
