package androidx.appcompat.widget;

import com.belronex.forzeguest.util.UiTimer;

/**
 * One tick of a UiTimer, run on the timer's executor.
 */
public final class c_2 implements Runnable {

    public final UiTimer timer;

    public c_2(UiTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.listener.loadConversation();
    }
}
