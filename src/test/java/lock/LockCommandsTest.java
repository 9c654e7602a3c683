package lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.api.GattCallbackHelper;
import com.ttlock.bl.sdk.callback.GetPowerSaverWorkModesCallback;
import com.ttlock.bl.sdk.entity.LockData;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.LockVersion;
import com.ttlock.bl.sdk.entity.NBAwakeMode;
import com.ttlock.bl.sdk.entity.NBAwakeTime;
import com.ttlock.bl.sdk.entity.NBAwakeTimeType;
import com.ttlock.bl.sdk.entity.PowerSaverWorkMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import keypad.LockDataParser;
import lock.command.LockCallbackRegistry;
import lock.command.LockCommandBuilder;
import lock.command.LockConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockCommandsTest {
    private final List<Object> answers = new ArrayList<>();
    private final GetPowerSaverWorkModesCallback callback = new GetPowerSaverWorkModesCallback() {
        @Override
        public void onGetPowerSaverWorkModesSuccess(List<PowerSaverWorkMode> modes) {
            answers.add(modes);
        }

        @Override
        public void onFail(LockError error) {
            answers.add(error);
        }
    };

    private static byte[] sent() {
        return GattCallbackHelper.getInstance().lastCommand;
    }

    @Test
    public void parsersReadModesTimesAndPowerSaverAnswers() {
        assertEquals(Arrays.asList(NBAwakeMode.KEYPAD, NBAwakeMode.CARD), LockDataParser.parseNbAwakeModes((byte) 3));
        NBAwakeTime time = LockDataParser.parseNbAwakeTimes(new byte[]{0, 1, 2, 30}).get(0);
        assertEquals(NBAwakeTimeType.POINT, time.nbAwakeTimeType);
        assertEquals(150, time.minutes);

        LockCallbackRegistry.Holder.INSTANCE.setLockCallback(callback);
        LockDataParser.handlePowerSaverModes(new byte[]{0, 0, 0, 0, 6, 0, 3});
        LockDataParser.handlePowerSaverModes(new byte[]{0, 0, 0, 0, 7, 0, 3});
        assertEquals(Arrays.asList(Arrays.asList(PowerSaverWorkMode.ALL_CARDS, PowerSaverWorkMode.HOTEL_CARD)), answers);

        LockDataParser.sendNbAwakeTimes(5, new byte[28], 0x0102, new byte[16]);
        assertEquals(0x49, sent()[3]);
    }

    @Test
    public void builderSendsTheCommandsItBuilds() {
        LockData lock = new LockData();
        lock.uid = 7;
        lock.lockVersion = LockVersion.lockVersion_V3;
        lock.adminPwd = "1234";
        lock.aesKeyStr = "00,01,02,03,04,05,06,07,08,09,0a,0b,0c,0d,0e,0f";
        LockCommandBuilder builder = new LockCommandBuilder();

        builder.sendLockFlag(lock);
        assertEquals(5, sent()[2]);
        assertEquals(65, sent()[3]);
        assertEquals(48, LockConnection.Holder.INSTANCE.apiCommand);

        builder.requestLockLog(11, lock);
        assertEquals(37, sent()[3]);
        assertEquals(26, LockConnection.Holder.INSTANCE.apiCommand);

        builder.calibrateTime(0, lock);
        assertEquals('U', sent()[3]);

        ExtendedBluetoothDevice device = new ExtendedBluetoothDevice();
        device.lockType = 4;
        LockCallbackRegistry.Holder.INSTANCE.setLockCallback(callback);
        builder.initNewLock(device);
        assertSame(LockError.LOCK_IS_IN_NO_SETTING_MODE, answers.get(0));
        device.settingMode = true;
        builder.initNewLock(device);
        assertEquals(4, sent()[2]);
        assertEquals(25, sent()[3]);
    }
}
