package service;

import com.belronex.forzeguest.BelronexApplication;

/**
 * Owner of the application for the requests it sends; they reach the queue through app.
 */
public class AuthService {

    public final BelronexApplication app;

    public AuthService(BelronexApplication app) {
        this.app = app;
    }
}
