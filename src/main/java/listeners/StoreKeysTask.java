package listeners;

import com.belronex.forzeguest.activities.MainActivity;
import com.belronex.forzeguest.entities.Key;

import java.util.ArrayList;

/**
 * Replaces the stored keys with the fetched ones, so they can be shown without a connection.
 */
public final class StoreKeysTask implements Runnable {

    public final MainActivity activity;
    public final ArrayList<Key> keys;

    public StoreKeysTask(MainActivity activity, ArrayList<Key> keys) {
        this.activity = activity;
        this.keys = keys;
    }

    @Override
    public void run() {
        activity.app.getDao().deleteAll();
        activity.app.getDao().insertAll(keys);
    }
}
