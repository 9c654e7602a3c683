// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
// The device side is a plain stand-in: Bluetooth's state comes from Android's BluetoothAdapter,
// scanning finds no lock, and controlLock answers on the main looper without reaching a lock.
package com.ttlock.bl.sdk.api;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.entity.ControlLockResult;
import com.ttlock.bl.sdk.entity.LockError;

import lock.command.LockCallbackRegistry;

public class TTLockClient {
    public static final int REQUEST_ENABLE_BT = 1;
    private static final TTLockClient INSTANCE = new TTLockClient();

    public Context context;

    public static TTLockClient getDefault() {
        return INSTANCE;
    }

    public boolean isBLEEnabled(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void requestBleEnable(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
    }

    public void prepareBTService(Context context) {
        this.context = context.getApplicationContext();
    }

    public void stopBTService() {
        context = null;
    }

    public void startScanLock(ScanLockCallback callback) {
    }

    public void stopScanLock() {
    }

    public void controlLock(int controlAction, String lockData, String lockMac, ControlLockCallback callback) {
        LockCallbackRegistry.Holder.INSTANCE.setLockCallback(callback);
        final LockError error;
        if (context == null) error = LockError.BLE_SERVER_NOT_INIT;
        else if (!isBLEEnabled(context)) error = LockError.BLUETOOTH_DISABLED;
        else if (!BluetoothAdapter.checkBluetoothAddress(lockMac) || TextUtils.isEmpty(lockData)) error = LockError.LOCK_MAC_INVALID;
        else error = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onFail(error);
                return;
            }
            ControlLockResult result = new ControlLockResult();
            result.controlAction = controlAction;
            result.lockTime = System.currentTimeMillis();
            callback.onControlLockSuccess(result);
        });
    }
}
