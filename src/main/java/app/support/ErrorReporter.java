/*
 * Builds crash reports and sends them to a reporting endpoint. report prefixes the message with
 * the thread name and turns the throwable into stack-trace text. send then collects device and
 * screen details into a user-agent string and queues a POST through the application's
 * RequestManager. Sending is asynchronous, so send returns once the request is queued.
 */
package app.support;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.android.volley.Request;
import com.belronex.forzeguest.BelronexApplication;

import java.util.HashMap;

public class ErrorReporter
{
    public static Logger log = new Logger(ErrorReporter.class);

    @SuppressWarnings("SameParameterValue")
    public static void report(Context context, Thread thread, Throwable throwable,
                              String message, Object... formatArgs) {
        try {
            // Example: a thread named "main" and the message "Unhandled exception: x" produce
            // "[main] Unhandled exception: x".
            String threadPrefix = "[" + thread.getName() + "] ";

            // Append formatted string if is requested
            if (formatArgs.length > 0)
                message = String.format(message, formatArgs);

            // The message is formatted only when arguments are given, so a message that contains a
            // literal '%' and has no arguments is left as it is.
            message = threadPrefix + message;

            String stackTraceString = Log.getStackTraceString(throwable);
            send(context, message, stackTraceString);
        }
        // Don't raise exception on error report sending
        catch (Exception e)
        {

        }
    }

    /**
     * The context's application context must be a BelronexApplication; the cast fails otherwise.
     */
    public static void send(Context context, String errorMessage, String stackTraceString)
    {
        // The application supplies networkComponent, which is used at the end to queue the
        // request.
        BelronexApplication application = (BelronexApplication)context.getApplicationContext();

        String userAgent;
        HashMap<String, String> params = new HashMap<>();

        try
        {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int screenWidth = metrics.widthPixels;
            // Despite its name, this holds densityDpi, the density bucket in dots per inch. It is
            // not a scale ratio.
            int devicePixelRatio = metrics.densityDpi;

            // Estimate screen pixel density
            String densityReference;

            switch (devicePixelRatio)
            {
                case DisplayMetrics.DENSITY_LOW: // 120 dpi
                    densityReference = "LDPI";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM: // 160 dpi
                    densityReference = "MDPI";
                    break;
                case DisplayMetrics.DENSITY_HIGH: // 240 dpi
                    densityReference = "HDPI";
                    break;
                case DisplayMetrics.DENSITY_XHIGH: // 320 dpi
                    densityReference = "XHDPI";
                    break;
                case DisplayMetrics.DENSITY_XXHIGH: // 480 dpi
                    densityReference = "XXHDPI";
                    break;
                case DisplayMetrics.DENSITY_XXXHIGH: // 640 dpi
                    densityReference = "XXXHDPI";
                    break;
                // Any dpi value that is not one of the six exact constants falls here, e.g. 420
                // dpi is reported as "unknown".
                default:
                    densityReference = "unknown";
            }

            int sdkVersion = Build.VERSION.SDK_INT;

            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            // getRealSize gives the full display size in pixels, system bars included, so it can
            // be larger than the usable window.
            windowManager.getDefaultDisplay().getRealSize(point);
            int width = point.x;
            int height = point.y;

            userAgent = String.format("App: %s (%s); OS: Android %s, SDK: %s; DEV: %s, %s, %s; SCR: %sx%s %s %s",
                    "1.0.5", 6,
                    android.os.Build.VERSION.RELEASE, sdkVersion,
                    android.os.Build.MANUFACTURER, android.os.Build.MODEL, android.os.Build.DEVICE,
                    width, height, devicePixelRatio, densityReference);
        }
        catch (Exception ex)
        {
            // Fallback block
            userAgent = null;
            // The report is still sent after this failure, with a null userAgent.
            DateFormatUtils.logger.log(Log.ERROR, "Error on getUserAgentString", ex);
        }

        // Report user user-agent that is being sent
        DateFormatUtils.logger.log(Log.DEBUG, "User agent: '%s'", null, userAgent);

        params.put("userAgent", userAgent);
        params.put("errorMessage", errorMessage);

        // The stack trace is attached only when there is one, so a report can carry just the
        // message.
        if (stackTraceString != null)
            params.put("stackTrace", stackTraceString);

        // The sent and failed listeners are shared singletons, so no per-report state is kept
        // between sending and the response.
        ErrorReportRequest request = new ErrorReportRequest(
                Request.Method.POST,
                "https://reports.example:8444/errorReport",
                params,
                ErrorReportSentListener.INSTANCE,
                ErrorReportFailedListener.INSTANCE);

        RequestManager requestManager = application.networkComponent;
        // Queues the request without blocking; the response arrives later on the queue's dispatch
        // path.
        requestManager.addToQueue(request);
    }
}
