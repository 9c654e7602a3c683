package app.support;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Tags messages with a timestamp, thread and owner class; priorities below INFO are dropped.
 */
public class Logger
{
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS");
    public Class owner;


    public Logger(@NonNull Class clase)
    {
        owner = clase;
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public final void log(int priority, String msg, Throwable tr, Object... formatArgs)
    {
        if (priority < Log.INFO)
            return;

        // Message format:
        // (Timestamp) [thread] OwnerClassSimpleName: message
        String timestamp;
        synchronized (timeFormat)
        {
            timestamp = timeFormat.format(new Date());
        }
        String className = owner.getSimpleName();
        String threadName = Thread.currentThread().getName();
        // The message goes into the %s slot and the whole line is formatted again below, so a
        // literal '%' in the timestamp, thread or class name would also be read as a format
        // specifier.
        String final_text = String.format("(%s) [%s] %s: %s", timestamp, threadName, className, msg);

        if (formatArgs != null && formatArgs.length > 0)
            // It's important to format here using formatArgs instead of message
            // because if the message is concatenated with other, it would not be
            // correctly formatted
            final_text = String.format(final_text, formatArgs);

        if (tr != null)
            final_text += '\n' + Log.getStackTraceString(tr);
        Log.println(priority, className, final_text);
    }

    @Override
    @NonNull
    public String toString()
    {
        return owner.getSimpleName();
    }
}
