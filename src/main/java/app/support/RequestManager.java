package app.support;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Objects;

/**
 * Builds the queue and its dispatcher threads once, then enqueues requests onto it.
 */
public class RequestManager
{
    public Object requestQueue;

    public RequestManager(Context applicationContext)
    {
        Context context = applicationContext.getApplicationContext();
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);

        // Any existing dispatcher threads are stopped before new ones replace them, so two
        // sets never run together.
        queue.start();

        requestQueue = queue;
    }

    /**
     * Requests are tagged with an increasing number, then sent to the cache queue when they
     * may be cached, otherwise to the network queue.
     */
    public <T> void addToQueue(Request<T> request)
    {
        RequestQueue queue = (RequestQueue) requestQueue;
        // Fails here when requestQueue was never set.
        Objects.requireNonNull(queue);
        queue.add(request);
    }

    public RequestManager(Field field)
    {
        requestQueue = field;
    }
}
