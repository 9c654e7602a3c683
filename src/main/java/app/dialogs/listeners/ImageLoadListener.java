package app.dialogs.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.belronex.forzeguest.dialogs.AnnouncementsDialog;

import imageengine.LoadException;

import imagerequest.ImageRequestListener;

import imagetarget.ImageTarget;

/**
 * Hides the announcements dialog's progress bar once an image is ready.
 */
public class ImageLoadListener implements ImageRequestListener {

    public final AnnouncementsDialog dialog;

    public ImageLoadListener(final AnnouncementsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onLoadFailed(@Nullable final LoadException e, final Object model, final ImageTarget target, final boolean isFirstResource) {
        // Returning false leaves failure handling to the request. The progress bar is not hidden
        // on failure.
        return false;
    }

    @Override
    public boolean onResourceReady(final Object resource, final Object model, final ImageTarget target, final DataSource dataSource, final boolean isFirstResource) {
        final Drawable drawable = (Drawable) resource;
        this.dialog.progressBar.setVisibility(View.GONE);
        // Returning false lets the target still display the resource.
        return false;
    }
}
