package app.support;

/**
 * Called on each tick of a UiTimer.
 */
public interface TimerListener {
    void loadConversation();
}
