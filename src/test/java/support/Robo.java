package support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.belronex.forzeguest.BelronexApplication;
import com.belronex.forzeguest.activities.LoginActivity;
import com.bigbangbutton.editcodeview.EditCodeView;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Starts the backend stand-in once, and drives the app as a guest would. */
public final class Robo {
    public static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE};
    private static BackendServer backend;

    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            backend = new BackendServer(Paths.get("stubs/backend"), Paths.get("target/test-ssl/server.p12"),
                    Paths.get("target/error-reports.log"), 8444, 443);
            backend.start();
        }
        return backend;
    }

    /** Stops the backend stand-in; the next backend() starts a fresh one. */
    public static synchronized void stopBackend() {
        if (backend != null) backend.stop();
        backend = null;
    }

    public static BelronexApplication app() {
        return (BelronexApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in 10 s");
    }

    public static LoginActivity startLogin() {
        shadowOf(app()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    public static void type(EditCodeView view, String code) {
        InputConnection connection = view.onCreateInputConnection(new EditorInfo());
        for (char c : code.toCharArray()) connection.commitText(String.valueOf(c), 1);
    }

    /** Logs in with the code and returns the intent the login screen started, or null. */
    public static Intent logIn(String code) throws Exception {
        backend();
        LoginActivity login = startLogin();
        type(login.keycodeView, code);
        login.loginBtn.performClick();
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(app()).getNextStartedActivity();
    }
}
