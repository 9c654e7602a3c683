/*
 * Static helpers that decode and encode lock payload bytes, plus two small checks on URIs and
 * image sizes. The awake helpers turn bit masks and byte records into SDK entity lists or pack
 * values into command payloads, and the power saver handler passes its decoded list to the
 * callback held in LockCallbackRegistry.
 */
package keypad;

import android.net.Uri;

import com.ttlock.bl.sdk.api.Command;
import com.ttlock.bl.sdk.api.GattCallbackHelper;
import com.ttlock.bl.sdk.callback.GetPowerSaverWorkModesCallback;
import com.ttlock.bl.sdk.callback.LockCallback;
import com.ttlock.bl.sdk.entity.NBAwakeMode;
import com.ttlock.bl.sdk.entity.NBAwakeTime;
import com.ttlock.bl.sdk.entity.NBAwakeTimeType;
import com.ttlock.bl.sdk.entity.PowerSaverWorkMode;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lock.command.LockCallbackRegistry;

public class LockDataParser {

    public static List<NBAwakeMode> parseNbAwakeModes(byte value) {
        final List<NBAwakeMode> ret = new ArrayList<>();

        for (NBAwakeMode mode : NBAwakeMode.values()) {
            if ((value & mode.getValue()) != 0)
                ret.add(mode);
        }

        return ret;
    }

    public static List<NBAwakeTime> parseNbAwakeTimes(byte[] data) {
        final List<NBAwakeTime> ret = new ArrayList<>();
        if (data == null || data.length == 0) return ret;

        byte item = data[0];
        // After the leading byte, each record is three bytes: type, hours, minutes; for example 1,
        // 2, 30 gives the type for 1 and 2*60+30 = 150 minutes.
        for (int i = 1; i < data.length; i++) {
            NBAwakeTime awakeTime = new NBAwakeTime();
            awakeTime.setNbAwakeTimeType(NBAwakeTimeType.getInstance(data[i++]));
            awakeTime.setMinutes(data[i++] * 60 + data[i]);
            ret.add(awakeTime);
        }

        return ret;
    }

    public static void sendNbAwakeTimes(int lockSwVersion, byte[] lockTime,
                                        int iotOperateType, byte[] nbNodeId) {

        final Command command = CommandFactory.newCommand(lockSwVersion, (byte) 0x49);
        // lockTime must hold at least 28 bytes; the IoT type follows low byte first, so 0x0102
        // yields 0x02 and then 0x01.
        byte[] data = new byte[30];
        // Start with the first 28 bytes of the lock time:
        for (int i = 0; i < 28; i++)
            data[i] = lockTime[i];

        // Finish with IoT operate type:
        data[28] = (byte) iotOperateType;
        data[29] = (byte) (iotOperateType >> 8);
        command.setData(data, nbNodeId);

        GattCallbackHelper.getInstance().sendCommand(command.buildCommand());
    }

    public static void setDateData(Command command, String currentDate,
                                   String beginTime, int intervalMode, byte[] nbNodeId,
                                   int iotOperateType) {

        byte[] data = new byte[13];
        byte[] currentDateBytes = currentDate.getBytes();
        int j = 9;
        // Digits are right-aligned in bytes 0 to 9 as values 0 to 9, so "123" gives bytes 7 to 9 =
        // 1, 2, 3; a currentDate longer than 10 bytes would index below zero.
        for (int i = currentDateBytes.length - 1; i >= 0; i--, j--)
            data[j] = (byte) (currentDateBytes[i] - 0x30);

        // Pad the remaining leading digits with zeros:
        for (; j >= 0; j--)
            data[j] = 0x00;

        // intervalMode is stored as three bytes, high byte first, so 0x010203 gives 01, 02, 03.
        data[10] = (byte) (intervalMode >> 16);
        data[11] = (byte) (intervalMode >> 8);
        data[12] = (byte) (intervalMode);

        command.setData(data, nbNodeId);
    }

    public static void handlePowerSaverModes(byte[] data) {
        // Returns early with a warning when no lock callback is registered; otherwise that
        // callback must implement GetPowerSaverWorkModesCallback for the final cast.
        LockCallback callback = LockCallbackRegistry.Holder.INSTANCE.getLockCallback();
        if (callback == null) {
            LogUtil.w("lockCallback is null");
            return;
        }

        // Only replies with byte 4 equal to 7 are decoded; the mode mask is data[6], the byte
        // after the skipped data[5], and an empty remainder reports an empty list.
        if (data[4] != 7)
            return;

        byte[] subData = Arrays.copyOfRange(data, 5, data.length);
        final List<PowerSaverWorkMode> modes = new ArrayList<>();

        if (subData != null && subData.length != 0) {
            int i = 0;
            byte temp = subData[i++];
            byte dataByte = subData[i];

            for (PowerSaverWorkMode m : PowerSaverWorkMode.values()) {
                if ((dataByte & m.getValue()) != 0) {
                    modes.add(m);
                }
            }
        }
        ((GetPowerSaverWorkModesCallback) callback).onGetPowerSaverWorkModesSuccess(modes);
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean isValidSize(int width, int height) {
        // Integer.MIN_VALUE in either dimension fails; otherwise 512x384 passes and 513x10 does
        // not.
        return width != Integer.MIN_VALUE &&
                height != Integer.MIN_VALUE &&
                width <= 512 &&
                height <= 384;
    }
}
