/*
 * Receives the Volley result of an announcement request for an AnnouncementsDialog and fills the
 * dialog. The HTML text goes into its text view, and each attached image gets a new image view
 * loaded by Glide with center-crop into the dialog's image container. The progress bar is hidden
 * here when there are no images or the request fails, and otherwise by ImageLoadListener once an
 * image is ready. With no images and a hidden text view, the scroll area is replaced by an
 * empty-state label.
 */
package app.dialogs.listeners;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.belronex.forzeguest.dialogs.AnnouncementsDialog;
import com.belronex.forzeguest.entities.Announcement;
import com.belronex.forzeguest.entities.AnnouncementImage;

import java.util.Objects;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DialogCallback implements Response.ErrorListener, Response.Listener {
    public final AnnouncementsDialog dialog;

    public DialogCallback(final AnnouncementsDialog dialog, final int variant) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(final Object response) {
        // The cast throws ClassCastException unless the request delivers an Announcement.
        final Announcement announcement = (Announcement) response;
        // A dialog closed or recreated before the answer came has no activity to load images in.
        if (!this.dialog.isAdded()) return;
        // The text view is made visible only for non-empty text; otherwise its earlier visibility
        // stands, and the empty-state check below reads it.
        if (announcement.getAnnouncement() != null && !announcement.getAnnouncement().isEmpty()) {
            this.dialog.announcementTxt.setVisibility(View.VISIBLE);
        }
        // API 24 and later take an explicit mode flag; older releases use the single-argument
        // form. Null text becomes an empty string either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.dialog.announcementTxt.setText(Html.fromHtml(Objects.toString(announcement.getAnnouncement(), ""), Html.FROM_HTML_MODE_COMPACT));
        } else {
            this.dialog.announcementTxt.setText(Html.fromHtml(Objects.toString(announcement.getAnnouncement(), "")));
        }
        if (!announcement.getImages().isEmpty()) {
            for (final AnnouncementImage image: announcement.getImages()) {
                // One new view per image, created with wrap-content size and appended in list
                // order.
                final AppCompatImageView imageView = new AppCompatImageView(this.dialog.requireActivity());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                final FragmentActivity activity = dialog.requireActivity();
                Objects.requireNonNull(activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                final RequestManager req = Glide.get(activity).getRequestManagerRetriever().get(activity);
                final String url = "https://portal.example/hotel-photos/" + image.getImageName();
                final RequestBuilder<Drawable> loadRequest = req.load(url);
                // Center-crop is set explicitly on the request, so the view's scale type does not
                // change the scaling.
                final RequestBuilder builder = loadRequest.centerCrop()
                        .listener(new ImageLoadListener(dialog));
                // The load runs asynchronously; the view is added to the layout right after,
                // before the image arrives.
                builder.into(imageView);
                this.dialog.imagesLinearLayout.addView(imageView);
            }
        } else {
            // No image listener will run, so the spinner is hidden here directly.
            this.dialog.progressBar.setVisibility(View.GONE);
        }
        // Example: zero images and null text leave the text view hidden, so the empty label
        // replaces the scroll view.
        if (announcement.getImages().isEmpty() && this.dialog.announcementTxt.getVisibility() == View.GONE) {
            this.dialog.announcementScrollView.setVisibility(View.GONE);
            this.dialog.emptyAnnouncementLbl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorResponse(final VolleyError response) {
        // Only the spinner is hidden; the dialog shows no error text.
        this.dialog.progressBar.setVisibility(View.GONE);
    }

}
