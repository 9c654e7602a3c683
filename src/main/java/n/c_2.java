package n;

import android.database.Cursor;
import android.net.Uri;

/**
 * Internal interface for cursor access
 */
public interface c_2 {

    /**
     * Executes query and returns cursor containing result
     * @param uri URI of resource to be queried
     * @return Cursor containing query result
     */
    Cursor a(Uri uri);
}
