package lock.command;

import com.ttlock.bl.sdk.api.Command;
import com.ttlock.bl.sdk.constant.Constant;
import com.ttlock.bl.sdk.entity.LockVersion;
import com.ttlock.bl.sdk.entity.TransferData;

import java.nio.ByteBuffer;

/**
 * Sends an operation behind the check the lock asks for: the admin check ('A') with the admin
 * password, or the user check ('U') with the unlock key.
 */
public final class LockCommandDispatcher {

    /**
     * Key of a lock that has not been given its own yet.
     */
    public static final byte[] defaultAesKey = {
            (byte) 0x98, 0x76, 0x23, (byte) 0xE8, (byte) 0xA9, 0x23, (byte) 0xA1, (byte) 0xBB,
            0x3D, (byte) 0x9E, 0x7D, 0x03, 0x78, 0x12, 0x45, (byte) 0x88};

    public static void sendWithAdminCheck(TransferData transferData) {
        sendChecked(transferData, (byte) 'A', transferData.getAdminPs());
    }

    public static void sendWithUserCheck(TransferData transferData) {
        sendChecked(transferData, (byte) 'U', transferData.getUnlockKey());
    }

    /**
     * Data: the password, then the flag position, uid, start and end (seconds), four bytes each.
     */
    private static void sendChecked(TransferData transferData, byte check, String password) {
        byte[] pwd = password == null ? new byte[0] : password.getBytes();
        ByteBuffer data = ByteBuffer.allocate(pwd.length + 16);
        data.put(pwd).putInt(transferData.getLockFlagPos()).putInt(transferData.getmUid())
                .putInt((int) (transferData.getStartDate() / 1000)).putInt((int) (transferData.getEndDate() / 1000));
        Command command = new Command(transferData.getLockVersion());
        command.setCommand(check);
        command.setData(data.array(), transferData.getAesKeyArray());
        transferData.setTransferData(command.buildCommand());
        LockConnection.Holder.INSTANCE.sendTransferData(transferData);
    }

    public static void sendAdminCheck(int uid, String lockVersion, String adminPs, String unlockKey, int lockFlagPos,
                                      byte[] aesKeyArray, int op, String json, int apiCommand) {
        TransferData transferData = new TransferData();
        transferData.setAPICommand(apiCommand);
        transferData.setCommand((byte) 'A');
        transferData.setmUid(uid);
        transferData.setLockVersion(lockVersion);
        transferData.setAdminPs(adminPs);
        transferData.setUnlockKey(unlockKey);
        transferData.setLockFlagPos(lockFlagPos);
        transferData.setAesKeyArray(aesKeyArray);
        transferData.setOp(op);
        transferData.setJson(json);
        sendWithAdminCheck(transferData);
    }

    /**
     * Gives a new lock its admin password and unlock key ('V').
     */
    public static void addAdministrator(int lockType, String adminPs, String unlockKey, byte[] aesKeyArray) {
        Command command = new Command(lockType);
        command.setCommand((byte) 'V');
        command.setData((adminPs + unlockKey).getBytes(), aesKeyArray);
        LockConnection.Holder.INSTANCE.sendCommand(command.buildCommand(), 2);
    }

    /**
     * Asks the lock for its AES key, sending the vendor under the default key.
     */
    public static void requestAesKey(int apiCommand) {
        LockConnection.aesKeyArray = defaultAesKey;
        Command command = new Command(LockVersion.lockVersion_V3);
        command.setCommand((byte) 25);
        command.setData(Constant.VENDOR.getBytes(), defaultAesKey);
        LockConnection.Holder.INSTANCE.sendCommand(command.buildCommand(), apiCommand);
    }
}
