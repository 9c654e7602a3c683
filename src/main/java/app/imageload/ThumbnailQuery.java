package app.imageload;

import android.database.Cursor;
import android.net.Uri;

/**
 * Internal interface for cursor access
 */
public interface ThumbnailQuery {

    /**
     * Executes query and returns cursor containing result
     * @param uri URI of resource to be queried
     * @return Cursor containing query result
     */
    Cursor query(Uri uri);
}
