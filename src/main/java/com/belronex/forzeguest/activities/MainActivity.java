/*
 * Shows the guest's keys and the hotel contact details. onCreate fills the title and greeting from
 * preferences, asks for Bluetooth to be enabled, prepares the lock SDK's Bluetooth service and
 * builds the contact label. Each onResume starts a lock scan and reloads the key list from the
 * server, with KeyListCallbacks variant 0 or 1 handling the reply, and onPause stops the scan.
 * showKeys lays the keys out in a horizontal, page-snapping list, and two helpers show result
 * dialogs that close themselves.
 */
package com.belronex.forzeguest.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belronex.forzeguest.BelronexApplication;
import com.belronex.forzeguest.entities.Key;
import com.belronex.guestrioiv.R;
import com.ttlock.bl.sdk.api.TTLockClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.adapters.KeyAdapter;
import listeners.DismissRunnable;
import listeners.KeyListCallbacks;
import listeners.LockScanCallback;
import listeners.MainClickListener;
import listeners.RequestCallback;
import listeners.WhatsAppSpan;
import service.KeyService;
import app.support.DotIndicatorDecoration;
import app.support.ParamsRequest;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.exit_btn)
    public ImageView exitBtn;
    @BindView(R.id.announcement_btn)
    public ImageView announcementBtn;
    @BindView(R.id.rv_keys)
    public RecyclerView rvKeys;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.lbl_keys_info)
    public TextView lblKeysInfo;
    @BindView(R.id.lbl_name)
    public TextView lblName;
    @BindView(R.id.lbl_chat_info)
    public TextView lblChatInfo;
    @BindView(R.id.chat_btn)
    public Button chatBtn;

    public BelronexApplication app;
    public Date startDate;
    public Date endDate;
    public KeyAdapter keysAdapter;
    /**
     * Keeps the dot decoration and the snap helper from being added more than once across repeated
     * showKeys calls.
     */
    public Boolean decorationAdded = false;
    public SharedPreferences preferences;

    /**
     * Static, so it can be called without an activity reference of its own. The dialog fills the
     * screen width, shows the success or the error text, and is dismissed after 3 s on success or
     * 8 s on failure.
     */
    public static void showOpenLockDialog(MainActivity activity, boolean success) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_open_lock_info);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        if (success) {
            dialog.findViewById(R.id.txt_success).setVisibility(View.VISIBLE);
        } else {
            dialog.findViewById(R.id.txt_error).setVisibility(View.VISIBLE);
        }

        dialog.getWindow().setAttributes(lp);
        dialog.show();
        new Handler().postDelayed(new DismissRunnable(dialog, 1), success ? 3000 : 8000);
    }

    /**
     * Judges validity from the first key's dates alone. Example with now at 100: a start of 150
     * shows the info label and no list. A start of 50 with an end of 200 shows the list. A start
     * of 50 with an end of 80 shows the list, and then the final check hides it and shows the
     * outdated text.
     */
    public final void showKeys(ArrayList<Key> keys) {
        //Si la key todavía no es válida
        if (keys.get(0).getStartDate() > System.currentTimeMillis()) {
            lblKeysInfo.setVisibility(View.VISIBLE);
            startDate = new Date(keys.get(0).getStartDate());
            endDate = new Date(keys.get(0).getEndDate());
            //Si el check out es efectivo
        } else {
            startDate = new Date(keys.get(0).getStartDate());
            endDate = new Date(keys.get(0).getEndDate());

            if (keys.size() > 0) {
                rvKeys.setVisibility(View.VISIBLE);

                // The adapter is rebuilt on each call, with KeyListCallbacks variant 2 handling
                // item actions.
                keysAdapter = new KeyAdapter(keys, new KeyListCallbacks(this, 2));

                LinearLayoutManager layoutManager = new LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false);

                rvKeys.setLayoutManager(layoutManager);

                rvKeys.setAdapter(keysAdapter);

                if (!decorationAdded) {
                    final int radius = getResources().getDimensionPixelSize(R.dimen.radius);
                    final int dotsHeight = getResources().getDimensionPixelSize(R.dimen.dots_height);
                    final int color = ContextCompat.getColor(getApplicationContext(), R.color.colorAccent);
                    rvKeys.addItemDecoration(new DotIndicatorDecoration(radius, radius * 4, dotsHeight, color, color));

                    // Attaching a second snap helper to the same RecyclerView would throw, which
                    // the flag prevents.
                    new PagerSnapHelper().attachToRecyclerView(rvKeys);
                }

                keysAdapter.notifyDataSetChanged();

                if (!decorationAdded) {
                    decorationAdded = true;
                }

            }

        }

        //Si el checkout ya no es válido
        if (keys.get(0).getEndDate() < System.currentTimeMillis()) {
            rvKeys.setVisibility(View.GONE);
            lblKeysInfo.setVisibility(View.VISIBLE);
            lblKeysInfo.setText(R.string.outdated_key);
        }
    }

    /**
     * Shows one of the two labels in a full-width dialog that closes itself after 4.5 s.
     */
    public final void showBluetoothDialog(Boolean success) {

        Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bluetooth_info);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final TextView bluetoothSuccess = dialog.findViewById(R.id.bluetooth_success_lbl);
        final TextView bluetoothFail = dialog.findViewById(R.id.bluetooth_fail_lbl);

        if (success) {
            bluetoothSuccess.setVisibility(View.VISIBLE);
            bluetoothFail.setVisibility(View.GONE);
        } else {

            bluetoothSuccess.setVisibility(View.GONE);
            bluetoothFail.setVisibility(View.VISIBLE);
        }

        dialog.getWindow().setAttributes(lp);
        dialog.show();
        new Handler().postDelayed(new DismissRunnable(dialog, 0), 4500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request code, is reported as the Bluetooth outcome.
        // RESULT_OK counts as success, and anything else, including a cancel, counts as failure.
        if (resultCode == RESULT_OK) showBluetoothDialog(true);
        else showBluetoothDialog(false);
    }

    @Override
    public void onBackPressed() {

        // Sends the task to the background instead of finishing, so Back does not return to the
        // login screen.
        moveTaskToBack(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this, getWindow().getDecorView());

        app = (BelronexApplication) getApplicationContext();
        setSupportActionBar(toolbar);

        preferences = app.getSharedPreferences("preferences", MODE_PRIVATE);

        //Si el hotelNombre supera determinada longitud, es cortado.
        String hotelName = preferences.getString("hotelName", "Lodgely");
        String title = hotelName;
        // Names over 26 characters are cut. A 30-character name becomes its first 26 characters
        // plus "...", 29 characters in all.
        if (hotelName.length() > 26) {
            title = hotelName.substring(0, 26);
            title = title.concat("...");
        }

        toolbarTitle.setText(title);

        lblName.setText(getResources().getString(R.string.lbl_hello_name, preferences.getString("name", "Lodgely")));

        // Asks only when the SDK reports Bluetooth Low Energy as disabled.
        if (!TTLockClient.getDefault().isBLEEnabled(app)) {
            TTLockClient.getDefault().requestBleEnable(this);
        }

        exitBtn.setOnClickListener(new MainClickListener(this, 0));
        announcementBtn.setOnClickListener(new MainClickListener(this, 1));
        chatBtn.setOnClickListener(new MainClickListener(this, 2));

        // Paired with stopBTService in onDestroy.
        TTLockClient.getDefault().prepareBTService(getApplicationContext());

        final String hotelNumber = preferences.getString("hotelWhatsappNumber", "");
        final String defaultMessage = preferences.getString("hotelDefaultMessage", "");

        // With a stored contact number, the tail of the label becomes a tappable span. Otherwise
        // the default label is shown without a link.
        if (!hotelNumber.isEmpty()) {

            ClickableSpan clickableSpan = new WhatsAppSpan(this, hotelNumber, defaultMessage);

            int textLength = getResources().getString(R.string.whatsapp_chat_info_lbl).length();

            SpannableString spannableString = new SpannableString(getResources().getString(R.string.whatsapp_chat_info_lbl));

            // Covers the last nine characters. For a 40-character label, the span runs from index
            // 31 to 40.
            spannableString.setSpan(clickableSpan, (textLength - 8) - 1, textLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            lblChatInfo.setText(spannableString);
            // LinkMovementMethod lets the span receive taps, and the transparent highlight hides
            // the press color.
            lblChatInfo.setMovementMethod(LinkMovementMethod.getInstance());
            lblChatInfo.setHighlightColor(Color.TRANSPARENT);
        } else
            lblChatInfo.setText(R.string.default_chat_info_lbl);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TTLockClient.getDefault().stopBTService();
    }

    @Override
    public void onPause() {
        super.onPause();
        TTLockClient.getDefault().stopScanLock();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Scanning runs only while the activity is in the foreground, matching stopScanLock in
        // onPause.
        TTLockClient.getDefault().startScanLock(new LockScanCallback(this));

        // The progress bar shows, and both the list and the info label stay hidden, until a
        // callback reports the result.
        progressBar.setVisibility(View.VISIBLE);

        rvKeys.setVisibility(View.GONE);

        lblKeysInfo.setVisibility(View.GONE);

        KeyService keyService = app.keyService;
        KeyListCallbacks onSuccess = new KeyListCallbacks(this, 0);
        KeyListCallbacks onError = new KeyListCallbacks(this, 1);
        HashMap<String, String> params = new HashMap<>();
        // The key list request carries no parameters. The casts choose which RequestCallback
        // constructor wraps each callback, as a success or an error listener.
        ParamsRequest request = new ParamsRequest(Request.Method.GET, "https://backend.example:8444/key/list", params,
                new RequestCallback(keyService, (Response.Listener) onSuccess),
                new RequestCallback(keyService, (Response.ErrorListener) onError),
                keyService.app);
        keyService.app.networkComponent.addToQueue(request);
    }
}
