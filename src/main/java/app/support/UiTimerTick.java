package app.support;

import com.belronex.forzeguest.util.UiTimer;

/**
 * One tick of a UiTimer, run on the timer's executor.
 */
public final class UiTimerTick implements Runnable {

    public final UiTimer timer;

    public UiTimerTick(UiTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.listener.loadConversation();
    }
}
