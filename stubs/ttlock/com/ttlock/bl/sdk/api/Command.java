// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.api;

import com.scaf.android.client.CodecUtils;
import com.ttlock.bl.sdk.entity.LockVersion;
import com.ttlock.bl.sdk.util.AESUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

/**
 * A command for a lock, framed as 0x7F 0x5A, lock type, command, data length, data (AES-encrypted
 * when a key is given) and a CRC of all the bytes before it.
 */
public class Command {
    public final int lockType;
    public byte command;
    public byte[] data = new byte[0];

    public Command(int lockType) {
        this.lockType = lockType;
    }

    public Command(LockVersion lockVersion) {
        this(lockVersion.lockType);
    }

    /** Takes the lock version as the JSON that GsonUtil.toJson made of it. */
    public Command(String lockVersionJson) {
        this(GsonUtil.fromJson(lockVersionJson, LockVersion.class));
    }

    public void setCommand(byte command) {
        this.command = command;
    }

    public void setData(byte[] data, byte[] aesKey) {
        this.data = aesKey == null ? data : AESUtil.aesEncrypt(data, aesKey);
    }

    public int getLockType() {
        return lockType;
    }

    public byte[] buildCommand() {
        byte[] frame = new byte[6 + data.length];
        frame[0] = 0x7F;
        frame[1] = 0x5A;
        frame[2] = (byte) lockType;
        frame[3] = command;
        frame[4] = (byte) data.length;
        System.arraycopy(data, 0, frame, 5, data.length);
        byte[] body = new byte[frame.length - 1];
        System.arraycopy(frame, 0, body, 0, body.length);
        frame[frame.length - 1] = CodecUtils.crccompute(body);
        return frame;
    }
}
