package com.belronex.forzeguest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.app.AlertDialog;

import com.belronex.forzeguest.activities.LoginActivity;
import com.belronex.forzeguest.activities.MainActivity;
import com.belronex.forzeguest.entities.Key;
import com.belronex.guestrioiv.R;
import com.android.volley.RequestQueue;
import com.bigbangbutton.editcodeview.EditCodeView;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.Robo;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static SharedPreferences prefs() {
        return Robo.app().getSharedPreferences("preferences", 0);
    }

    private static String opened(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void validCodeSavesTheSessionAndOpensMain() throws Exception {
        assertEquals(MainActivity.class.getName(), opened(Robo.logIn("123456")));
        assertEquals("Ana", prefs().getString("name", null));
        assertEquals("123456", prefs().getString("username", null));
        assertEquals("00000000-0000-0000-0000-000000000000", prefs().getString("hotelMessageUserId", null));
        assertNotNull(prefs().getString("token", null));
    }

    @Test
    public void storedKeysOpenMainAtStart() {
        Key key = new Key();
        key.setLockAlias("Room");
        Robo.app().getDao().insertAll(Collections.singletonList(key));
        LoginActivity login = Robo.startLogin();
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), opened(shadowOf(Robo.app()).getNextStartedActivity()));
    }

    @Test
    public void savedUsernameWithoutKeysLogsInAgain() throws Exception {
        Robo.backend();
        prefs().edit().putString("username", "123456").apply();
        LoginActivity login = Robo.startLogin();
        assertEquals(View.VISIBLE, login.progressBar.getVisibility());
        Robo.idleUntil(() -> shadowOf(Robo.app()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), opened(shadowOf(Robo.app()).getNextStartedActivity()));
    }

    @Test
    public void permissionResultEnablesLoginOrExplains() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        assertEquals(1011, request.requestCode);
        int[] results = new int[request.requestedPermissions.length];

        shadowOf(login.getPackageManager()).setShouldShowRequestPermissionRationale(request.requestedPermissions[0], true);
        login.onRequestPermissionsResult(1011, request.requestedPermissions, results);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.loginBtn.isEnabled());

        shadowOf(Robo.app()).grantPermissions(request.requestedPermissions);
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        login.onRequestPermissionsResult(1011, request.requestedPermissions, results);
        assertTrue(login.loginBtn.isEnabled());
    }

    @Test
    public void shortOrWrongCodeIsRefused() throws Exception {
        Robo.backend();
        LoginActivity login = Robo.startLogin();
        Robo.type(login.keycodeView, "123");
        login.loginBtn.performClick();
        assertEquals(login.getString(R.string.enter_code), ShadowToast.getTextOfLatestToast());

        Robo.type(login.keycodeView, "000");
        login.loginBtn.performClick();
        Robo.idleUntil(() -> login.getString(R.string.login_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, login.keycodeView.getVisibility());
        assertEquals(View.GONE, login.progressBar.getVisibility());
        assertNull(prefs().getString("token", null));
    }

    @Test
    public void enterLogsInOnce() {
        LoginActivity login = Robo.startLogin();
        AtomicInteger queued = new AtomicInteger();
        ((RequestQueue) Robo.app().networkComponent.requestQueue).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.incrementAndGet();
        });
        Robo.type(login.keycodeView, "123456");
        login.keycodeView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        login.keycodeView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(1, queued.get());
    }

    @Test
    public void unreachableServerShowsConnectionError() throws Exception {
        Robo.stopBackend();
        LoginActivity login = Robo.startLogin();
        Robo.type(login.keycodeView, "123456");
        login.loginBtn.performClick();
        Robo.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeViewTakesSixDigitsOnly() {
        EditCodeView view = Robo.startLogin().keycodeView;
        InputConnection connection = view.onCreateInputConnection(new EditorInfo());
        for (int code = KeyEvent.KEYCODE_1; code <= KeyEvent.KEYCODE_5; code++)
            connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        connection.commitText("a", 1);
        connection.commitText("6", 1);
        connection.commitText("7", 1);
        connection.commitText("", 1);
        assertEquals("123456", view.getCode());
        connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("12345", view.getCode());
    }
}
