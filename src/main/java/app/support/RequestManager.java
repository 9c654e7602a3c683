package app.support;

import android.content.Context;

import h.o_2;
import h.p_2;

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
        i.b_2 network = new i.b_2(new i.g_2());
        Context context1 = context.getApplicationContext();
        i.l_2 cacheDirSupplier = new i.l_2(context1);
        p_2 queue = new p_2(new i.d_2(cacheDirSupplier), network);

        // Any existing dispatcher threads are interrupted before new ones replace them, so two
        // sets never run together.
        h.d_2 d = queue.i;
        if (d != null)
        {
            d.e = true;
            d.interrupt();
        }
        for (h.j_2 w : queue.h)
        {
            if (w != null)
            {
                w.e = true;
                w.interrupt();
            }
        }
        // One dispatcher thread is started, plus one worker for each slot in queue.h.
        queue.i = new h.d_2(queue.c, queue.d, queue.e, queue.g);
        queue.i.start();
        for (int i = 0; i < queue.h.length; i++)
        {
            h.j_2 worker = new h.j_2(queue.d, queue.f, queue.e, queue.g);
            queue.h[i] = worker;
            worker.start();
        }

        requestQueue = queue;
    }

    /**
     * Requests are tagged with an increasing number, then sent to the first queue when i_3 is set,
     * otherwise to the second.
     */
    public <T> void addToQueue(o_2<T> request)
    {
        p_2 queue = (p_2) requestQueue;
        // Fails here when requestQueue was never set.
        Objects.requireNonNull(queue);
        request.h_3 = queue;
        synchronized (queue.b)
        {
            queue.b.add(request);
        }
        request.g = queue.a.incrementAndGet();
        request.a("add-to-queue");
        queue.a(request, 0);
        if (request.i_3)
        {
            queue.c.add(request);
        } else
        {
            queue.d.add(request);
        }
    }

    public RequestManager(Field field)
    {
        requestQueue = field;
    }
}
