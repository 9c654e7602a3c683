// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.util;

import java.security.SecureRandom;

public final class DigitUtil {

    /** "0a,1b,..." to the bytes 0x0a, 0x1b, ... */
    public static byte[] convertAesKeyStrToBytes(String aesKeyStr) {
        String[] parts = aesKeyStr.split(",");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++)
            bytes[i] = (byte) Integer.parseInt(parts[i].trim(), 16);
        return bytes;
    }

    /** Big-endian. */
    public static byte[] integerToByteArray(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** ASCII digits, random. */
    public static byte[] generateDynamicPassword(int length) {
        SecureRandom random = new SecureRandom();
        byte[] password = new byte[length];
        for (int i = 0; i < length; i++)
            password[i] = (byte) ('0' + random.nextInt(10));
        return password;
    }

    /** "AA:BB:CC:DD:EE:FF" to the bytes FF, EE, DD, CC, BB, AA. */
    public static byte[] getReverseMacArray(String mac) {
        String[] parts = mac.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++)
            bytes[parts.length - 1 - i] = (byte) Integer.parseInt(parts[i], 16);
        return bytes;
    }
}
