/*
 * Runs the key-code login screen. onCreate requests whichever Bluetooth, location and Wi-Fi
 * permissions are still missing, then routes by stored state. A saved username with no stored keys
 * triggers an automatic login, stored keys jump straight to MainActivity, and otherwise the screen
 * waits for the key listener and buttons. login posts the username through the auth service's
 * queue, with LoginSuccessCallback and a RequestCallback carrying needConfig as handlers. The
 * permission result either enables the login button or shows a rationale dialog.
 */
package com.belronex.forzeguest.activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigbangbutton.editcodeview.EditCodeView;
import com.belronex.forzeguest.BelronexApplication;
import com.belronex.forzeguest.entities.Key;
import com.belronex.guestrioiv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listeners.LoginClickListener;
import listeners.LoginDialogClickListener;
import listeners.LoginDismissListener;
import listeners.LoginKeyListener;
import listeners.LoginSuccessCallback;
import listeners.RequestCallback;
import service.AuthService;
import service.LoginResponseListener;
import app.support.ErrorReportRequest;

public class LoginActivity extends AppCompatActivity {

  @BindView(R.id.login_btn)
  public Button loginBtn;
  @BindView(R.id.keycode)
  public EditCodeView keycodeView;
  @BindView(R.id.progress_bar)
  public ProgressBar progressBar;
  @BindView(R.id.logo)
  public ImageView logo;
  @BindView(R.id.chat_btn)
  public Button chatBtn;
  public BelronexApplication app;
  public ArrayList<String> missingPermissions;

  /**
   * Returns false below API 23 whatever was granted at install, so on older devices every
   * permission counts as missing. The request in onCreate is skipped there, because it is guarded
   * by the same version check.
   */
  public final boolean hasPermission(String permission) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
        getApplicationContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Swaps the logo and code field for the progress bar before sending, and trims surrounding
   * whitespace from the username. needConfig is handed only to the error handler.
   */
  public final void login(String username, Boolean needConfig) {
    logo.setVisibility(View.GONE);
    keycodeView.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);

    AuthService authService = app.authService;
    LoginSuccessCallback onSuccess = new LoginSuccessCallback(this);
    RequestCallback onError = new RequestCallback(this, needConfig);
    HashMap<String, String> params = new HashMap<>();
    params.put("username", username.trim());
    params.put("password", "YOUR_PASSWORD");
    ErrorReportRequest request = new ErrorReportRequest(Request.Method.POST, "https://backend.example:8444/login", params,
        new LoginResponseListener(authService, username, onSuccess),
        onError
    );
    authService.app.networkComponent.addToQueue(request);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_login);
    ButterKnife.bind(this, getWindow().getDecorView());

    app = (BelronexApplication) getApplicationContext();
    SharedPreferences preferences = app.getSharedPreferences("preferences", MODE_PRIVATE);

    //permisos.
    chatBtn.setOnClickListener(new LoginClickListener(this, 0));

    ArrayList<String> permissionsToRequest = new ArrayList<>();
    permissionsToRequest.add(Manifest.permission.BLUETOOTH);
    permissionsToRequest.add(Manifest.permission.BLUETOOTH_ADMIN);
    permissionsToRequest.add(Manifest.permission.ACCESS_COARSE_LOCATION);
    permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION);
    permissionsToRequest.add(Manifest.permission.ACCESS_WIFI_STATE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      permissionsToRequest.add(Manifest.permission.BLUETOOTH_CONNECT);
      permissionsToRequest.add(Manifest.permission.BLUETOOTH_SCAN);
      permissionsToRequest.add(Manifest.permission.BLUETOOTH_ADVERTISE);
    }

    // Holds only the permissions not yet granted. The field copy is what
    // onRequestPermissionsResult checks again later.
    ArrayList<String> missingPermissions = new ArrayList<>();
    for (String permission : permissionsToRequest)
      if (!hasPermission(permission)) {
        missingPermissions.add(permission);
      }

    this.missingPermissions = missingPermissions;
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (missingPermissions.size() > 0)) {
      String[] permissions = missingPermissions.toArray(new String[missingPermissions.size()]);
      //esta peticion es nueva en APIs superiores a la 23
      requestPermissions(permissions, 1011);
    }
    //permisos.

    String username = preferences.getString("username", null);
    // Runs a Room query on the main thread, which the database allows. Example: a saved username
    // with zero keys calls login(username, true). Two keys open MainActivity with the back stack
    // cleared and finish this screen. No username and zero keys leave the screen in place.
    List<Key> keys = app.getDao().getAll();
    if (username != null && keys != null && keys.size() == 0) {
      login(username, true);
    } else if (keys != null && keys.size() > 0) {
      Intent intent = new Intent(this, MainActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      finish();
    }

    // finish() above does not stop onCreate, so these listeners are set in every case.
    keycodeView.setOnKeyListener(new LoginKeyListener(this));
    loginBtn.setOnClickListener(new LoginClickListener(this, 1));
  }

    public ArrayList<String> deniedPermissions = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Cleared on each callback so that entries from an earlier request do not linger.
        deniedPermissions.clear();

        if (requestCode == 1011) {
            // Grant state is read again through hasPermission rather than from grantResults. Every
            // permission that was missing at onCreate is checked.
            for (String p : missingPermissions) {
                if (!hasPermission(p)) {
                    deniedPermissions.add(p);
                }
            }

            if (deniedPermissions.size() > 0) {
                // The dialog appears only when the system says a rationale is due for the first
                // denied permission. Otherwise nothing happens and the login button keeps its
                // state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(deniedPermissions.get(0))) {
                    AlertDialog alertDialog =
                            new AlertDialog.Builder(this)
                                    .setMessage(getResources().getString(R.string.permissions_to_request))
                                    .setPositiveButton(
                                            "OK",
                                            new LoginDialogClickListener(this, 0)
                                    )
                                    .setNegativeButton(
                                            "Cancelar",
                                            new LoginDialogClickListener(this, 1)
                                    )
                                    .setOnDismissListener(new LoginDismissListener(this))
                                    .create();

                    alertDialog.show();
                }
            } else {
                // Enabled only when no permission was left denied.
                loginBtn.setEnabled(true);
            }
        }
    }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }


}
