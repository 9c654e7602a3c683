/*
 * A java.util.Timer task that does no work on the timer thread. Each run hands a new UiTimerTick
 * for the same UiTimer to that timer's executor.
 */
package app.support;

import com.belronex.forzeguest.util.UiTimer;

import java.util.TimerTask;

public class UiTimerTask extends TimerTask
{
    public final UiTimer timer;

    public UiTimerTask(final UiTimer timer)
    {
        super();
        this.timer = timer;
    }

    @Override
    public void run()
    {
        this.timer.executor.execute(new UiTimerTick(this.timer));
    }
}
