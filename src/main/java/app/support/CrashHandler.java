/*
 * Reports an uncaught exception through ErrorReporter, then passes it on to the handler that was
 * the default when this object was built. The constructor reads that previous handler, so the
 * object must be created before it is installed as the default; otherwise it would capture itself
 * and call itself again.
 */
package app.support;

import android.util.Log;

import androidx.annotation.NonNull;

import com.belronex.forzeguest.BelronexApplication;

public class CrashHandler implements Thread.UncaughtExceptionHandler
{
    public Thread.UncaughtExceptionHandler defaultHandler;

    public static Logger log = new Logger(CrashHandler.class);
    public static boolean installed;

    public BelronexApplication application;

    public CrashHandler(BelronexApplication application)
    {
        // May be null when no default handler was set; uncaughtException checks for this before
        // delegating.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.application = application;
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // If anything throws before the delegation, the original handler is skipped and the
        // exception is only logged by the catch below.
        try {
            String errorOrigin = "Unhandled exception: " + e.getMessage();
            log.log(Log.ERROR, errorOrigin, null);

            // Logger.log drops any priority below INFO, so these DEBUG lines print nothing.
            log.log(Log.DEBUG, "** sending report", null);
            ErrorReporter.report(application, t, e, errorOrigin);
            log.log(Log.DEBUG, "** report sent, calling original handler", null);

            // Call original uncaught exception handler
            if (defaultHandler != null)
                defaultHandler.uncaughtException(t, e);
        }
        catch (Exception ex)
        {
            log.log(Log.ERROR, "Exception handling error", ex);
        }
    }
}
