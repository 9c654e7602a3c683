// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.entity;

/** A keypad or other accessory paired with a lock. */
public class AccessoryInfo {
    public enum AccessoryType {
        WIRELESS_KEYPAD(1), REMOTE(2), DOOR_SENSOR(3);

        private final byte value;

        AccessoryType(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    public AccessoryType accessoryType;
    public String accessoryMac;

    public AccessoryType getAccessoryType() {
        return accessoryType;
    }

    public String getAccessoryMac() {
        return accessoryMac;
    }
}
