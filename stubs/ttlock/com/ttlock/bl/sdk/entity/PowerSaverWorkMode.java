// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.entity;

public enum PowerSaverWorkMode {
    ALL_CARDS(1),
    HOTEL_CARD(2),
    ROOM_CARD(4);

    private final int value;

    PowerSaverWorkMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
