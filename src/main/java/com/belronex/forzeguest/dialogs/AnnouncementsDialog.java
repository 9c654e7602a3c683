/*
 * Full-screen dialog for a hotel announcement: it inflates its layout, binds the views, attaches
 * click listeners to the two header icons and queues a GET request whose outcome goes to
 * DialogCallback objects that hold this dialog. onCreate must run before onCreateView because the
 * request reads the application object stored there. The progress bar is made visible when the
 * request is queued, and nothing in this class hides it again.
 */
package com.belronex.forzeguest.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belronex.forzeguest.BelronexApplication;
import com.belronex.guestrioiv.R;

import java.util.Date;
import java.util.HashMap;

import app.dialogs.listeners.DialogCallback;
import app.dialogs.listeners.DialogClickListener;

import app.support.ParamsRequest;

import service.RequestHelper;
import service.ResponseListener;

public class AnnouncementsDialog extends DialogFragment {

    /**
     * Paired with the full-screen theme in onCreate; setStyle has to be called before the dialog
     * is created for the style to take effect.
     */
    public static final int DEFAULT_STYLE = STYLE_NORMAL;

    /**
     * Set in onCreate and read in onCreateView to reach the notification service and network
     * queue.
     */
    public BelronexApplication application;
    public final Date startDate;
    public final Date endDate;

    @BindView(R.id.announcement_sv)
    public ScrollView announcementScrollView;

    @BindView(R.id.exit_btn)
    public ImageView exitBtn;

    @BindView(R.id.checkin_info_btn)
    public ImageView checkInInfoBtn;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.announcement_txt)
    public TextView announcementTxt;

    @BindView(R.id.empty_announcement_lbl)
    public TextView emptyAnnouncementLbl;

    @BindView(R.id.linear_images)
    public LinearLayout imagesLinearLayout;

    /**
     * Takes its dates through the constructor. After a configuration change the system recreates
     * this fragment through the no-argument one, without them.
     */
    public AnnouncementsDialog(Date startDate, Date endDate){
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public AnnouncementsDialog(){
        this(null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DEFAULT_STYLE, R.style.FullScreenDialogStyle);
        // The cast requires the app's Application class to be BelronexApplication, or it throws
        // ClassCastException.
        application = (BelronexApplication)getContext().getApplicationContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view to its dialog
        // itself.
        View view = inflater.inflate(R.layout.dialog_announcement, container, false);
        // Must come before the listener setup below, since the bound fields stay null until this
        // call.
        ButterKnife.bind(this, view);

        // One listener class serves both icons, and the index tells it which was tapped: 0 for
        // exit, 1 for check-in info.
        exitBtn.setOnClickListener(new DialogClickListener(this, 0));
        checkInInfoBtn.setOnClickListener(new DialogClickListener(this, 1));

        // Shown before the request starts, so the spinner covers the whole wait for the response.
        progressBar.setVisibility(View.VISIBLE);

        // Request the hotel announcement; the callbacks update this dialog
        RequestHelper requestHelper = application.notificationService;
        // Index 0 marks the success path and index 1 the error path, letting one callback class
        // tell the outcomes apart.
        DialogCallback successCallback = new DialogCallback(this, 0);
        DialogCallback errorCallback = new DialogCallback(this, 1);
        HashMap<String, String> params = new HashMap<>();
        // A GET with an empty parameter map. Success passes through a ResponseListener wrapping
        // the index-0 callback, while errors go straight to the index-1 callback.
        ParamsRequest request = new ParamsRequest(Request.Method.GET, "https://sistema.example:8444/hotel/announcement", params, new ResponseListener(successCallback, 0), errorCallback, requestHelper.app);
        // The request runs asynchronously, so the view is returned before any response arrives.
        requestHelper.app.networkComponent.addToQueue(request);

        return view;
    }
}
