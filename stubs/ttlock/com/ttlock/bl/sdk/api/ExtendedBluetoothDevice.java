// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.api;

import com.ttlock.bl.sdk.entity.HotelData;

/** A lock found by a scan. */
public class ExtendedBluetoothDevice {
    public int lockType;
    public boolean settingMode;
    public HotelData hotelData;

    public int getLockType() {
        return lockType;
    }

    public boolean isSettingMode() {
        return settingMode;
    }

    public HotelData getHotelData() {
        return hotelData;
    }
}
