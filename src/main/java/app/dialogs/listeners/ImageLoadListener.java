/*
 * A Glide listener for announcement images that hides the dialog's progress bar as soon as any one
 * image is ready; failures leave the bar as it is.
 */
package app.dialogs.listeners;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.belronex.forzeguest.dialogs.AnnouncementsDialog;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {

    public final AnnouncementsDialog dialog;

    public ImageLoadListener(final AnnouncementsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onLoadFailed(@Nullable final GlideException e, final Object model, final Target target, final boolean isFirstResource) {
        // Returning false lets Glide carry on with its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(final Object resource, final Object model, final Target target, final DataSource dataSource, final boolean isFirstResource) {
        // With several images, the first one ready hides the bar; later calls set the same state
        // again.
        this.dialog.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide put the image into the view itself.
        return false;
    }
}
