/*
 * Provides the app's shared executors: one named background thread for disk work and an executor
 * that passes tasks to the Android main thread by posting them to a Handler on the main looper.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class AppExecutors {
    public Executor diskExecutor, mainExecutor;

    public AppExecutors() {
        // With a single thread, disk tasks run one at a time in the order they are submitted.
        diskExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("disk-t"));
        // Created but not kept
        Executors.newFixedThreadPool(3, new NamedThreadFactory("network-t"));
        mainExecutor = new MainThreadExecutor();
    }

    public class MainThreadExecutor implements Executor {
        public Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }

    public class NamedThreadFactory implements ThreadFactory {
        public final AtomicInteger counter = new AtomicInteger(1);
        public final String prefix;

        public NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Each name is the prefix plus a count that starts at 1, such as disk-t1 then disk-t2,
            // and the atomic counter keeps names distinct across threads.
            return new Thread(r, prefix + counter.getAndIncrement());
        }
    }
}
