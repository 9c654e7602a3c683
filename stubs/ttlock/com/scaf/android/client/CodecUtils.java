// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.scaf.android.client;

public final class CodecUtils {

    /** CRC-8 (polynomial 0x31, reflected, initial 0) of the bytes. */
    public static byte crccompute(byte[] bytes) {
        int crc = 0;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++)
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
        }
        return (byte) crc;
    }
}
