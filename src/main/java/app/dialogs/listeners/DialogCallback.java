package app.dialogs.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.belronex.forzeguest.dialogs.AnnouncementsDialog;
import com.belronex.forzeguest.entities.Announcement;
import com.belronex.forzeguest.entities.AnnouncementImage;

import bitmaptransform.CenterCropTransform;
import bitmaptransform.CenterInsideTransform;
import bitmaptransform.DownsampleMode;
import bitmaptransform.FitCenterTransform;

import imagerequest.RequestOptionsBase;

import imagetarget.BitmapViewTarget;
import imagetarget.DrawableViewTarget;
import imagetarget.ViewTargetBase;

import imageutil.ImageExecutors;
import imageutil.ThreadChecks;

import java.util.Objects;

import network.ApiRequest.ErrorCallback;
import network.ApiRequest.SuccessCallback;
import network.ApiResponse;

import widgets.CompatImageView;

/**
 * Fills the announcements dialog from the API response. The text is rendered as HTML, and each
 * announcement image gets its own view loaded through Glide.
 */
public final class DialogCallback implements ErrorCallback, SuccessCallback {
    public final AnnouncementsDialog dialog;

    public DialogCallback(final AnnouncementsDialog dialog, final int variant) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(final Object response) {
        // The response must be an Announcement; anything else throws ClassCastException.
        final Announcement announcement = (Announcement) response;
        if (!announcement.getAnnouncement().isEmpty() && announcement.getAnnouncement() != null) {
            this.dialog.announcementTxt.setVisibility(View.VISIBLE);
        }
        // API 24 added the flags overload of Html.fromHtml. Older versions use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= 24) {
            this.dialog.announcementTxt.setText(Html.fromHtml(announcement.getAnnouncement(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            this.dialog.announcementTxt.setText(Html.fromHtml(announcement.getAnnouncement()));
        }
        // With images, the progress bar stays until ImageLoadListener sees an image ready. Without
        // images it is hidden at once.
        if (!announcement.getImages().isEmpty()) {
            for (final AnnouncementImage image: announcement.getImages()) {
                final CompatImageView imageView = new CompatImageView(this.dialog.requireActivity());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                final FragmentActivity activity = dialog.requireActivity();
                Objects.requireNonNull(activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                // The request manager comes from this activity, so the loads are tied to it.
                final RequestManager req = Glide.get(activity).requestManagerRetriever.get(activity);
                final String url = "https://portal.example/hotel-photos/" + image.getImageName();
                final RequestOptionsBase loadRequest = new RequestBuilder<>(req.glide, req, Drawable.class, req.context).load(url);
                // Center-crop is set explicitly on the request. The scale-type branch below
                // applies only when the flag it tests is unset and transformations are allowed;
                // otherwise the builder is used as it is.
                final RequestBuilder builder = ((RequestBuilder) loadRequest.transform(DownsampleMode.CENTER_CROP, new CenterCropTransform()))
                        .listener(new ImageLoadListener(dialog));
                // into() has to run on the main thread, and this throws otherwise.
                ThreadChecks.assertMainThread();
                // Without an explicit transformation, the view's scale type decides the scaling
                RequestOptionsBase options;
                if (!RequestOptionsBase.isSet(builder.fields, 2048) && builder.isTransformationAllowed && imageView.getScaleType() != null) {
                    switch (imageView.getScaleType()) {
                        case CENTER_CROP:
                            options = builder.clone().optionalTransform(DownsampleMode.CENTER_CROP, new CenterCropTransform());
                            break;
                        case CENTER_INSIDE:
                            options = builder.clone().optionalTransform(DownsampleMode.CENTER_INSIDE, new CenterInsideTransform());
                            options.isScaleOnlyOrNoTransform = true;
                            break;
                        case FIT_CENTER:
                        case FIT_START:
                        case FIT_END:
                            options = builder.clone().optionalTransform(DownsampleMode.FIT_CENTER, new FitCenterTransform());
                            options.isScaleOnlyOrNoTransform = true;
                            break;
                        case FIT_XY:
                            options = builder.clone().optionalTransform(DownsampleMode.CENTER_INSIDE, new CenterInsideTransform());
                            options.isScaleOnlyOrNoTransform = true;
                            break;
                        default:
                            options = builder;
                            break;
                    }
                } else {
                    options = builder;
                }
                // Only Bitmap or a Drawable subclass is accepted as the transcode class. Each gets
                // the matching view target.
                final Class transcodeClass = builder.transcodeClass;
                final ViewTargetBase target;
                if (Bitmap.class.equals(transcodeClass)) {
                    target = new BitmapViewTarget(imageView);
                } else {
                    if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                        throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                                + ", try .as*(Class).transcode(ResourceTranscoder)");
                    }
                    target = new DrawableViewTarget(imageView);
                }
                // The view is added after the load starts. The target fills it when the image
                // arrives.
                builder.into(target, null, options, ImageExecutors.mainThreadExecutor);
                this.dialog.imagesLinearLayout.addView(imageView);
            }
        } else {
            this.dialog.progressBar.setVisibility(View.GONE);
        }
        // The empty label appears only when there are no images and the text view was never made
        // visible.
        if (announcement.getImages().isEmpty() && this.dialog.announcementTxt.getVisibility() == View.GONE) {
            this.dialog.announcementScrollView.setVisibility(View.GONE);
            this.dialog.emptyAnnouncementLbl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On failure only the spinner is hidden, and the dialog keeps whatever it already shows.
     */
    @Override
    public void onError(final ApiResponse response) {
        this.dialog.progressBar.setVisibility(View.GONE);
    }

}
