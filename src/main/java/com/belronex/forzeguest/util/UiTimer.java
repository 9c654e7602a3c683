/*
 * Runs a repeating task at a fixed period only while a lifecycle owner is resumed. create
 * registers the timer as a lifecycle observer: ON_RESUME starts a fresh Timer with a UiTimerTask,
 * and ON_PAUSE cancels both. The connected flag keeps repeated resume or pause events from
 * scheduling twice or cancelling an absent timer.
 */
package com.belronex.forzeguest.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;

import app.support.TimerListener;
import app.support.UiTimerTask;

public class UiTimer implements LifecycleObserver {

    public TimerTask timerTask;
    public Executor executor;
    public TimerListener listener;
    public long period;
    public Timer timer;
    public boolean connected;

    private UiTimer(long period, TimerListener listener, Executor executor) {
        this.executor = executor;
        this.listener = listener;
        this.period = period;
    }

    /**
     * The lifecycle observer must be registered for the timer to start at all; if the owner is
     * already resumed, the observer is brought up to that state and connectListener runs.
     */
    public static UiTimer create(long period, LifecycleOwner lifecycleOwner, TimerListener listener, Executor executor) {
        UiTimer timer = new UiTimer(period, listener, executor);
        lifecycleOwner.getLifecycle().addObserver(timer);
        return timer;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void connectListener() {
        if(!connected){
            // A new Timer each time is needed because a cancelled java.util.Timer cannot schedule
            // again. false makes it a non-daemon thread.
            this.timer = new Timer("-timer", false);
            this.timerTask = new UiTimerTask(this);
            // A delay of 0 runs the task at once, then every period milliseconds. A period of 0 or
            // less makes scheduleAtFixedRate throw IllegalArgumentException.
            this.timer.scheduleAtFixedRate(timerTask, 0, period);
            connected = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void disconnectListener() {
        if(connected){
            if (timer != null) {
                // The task is cancelled and then the timer, after which both are cleared so the
                // next resume builds fresh ones.
                timerTask.cancel();
                timerTask = null;
                timer.cancel();
                timer = null;
            }
            connected = false;
        }
    }

}
