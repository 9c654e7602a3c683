/*
 * Builds the objects the activities reach through getApplicationContext(): a request queue
 * wrapper, three services and a helper that each receive this instance, a background executor and
 * the Room database. It also installs a single crash handler, and offers logout, which wipes the
 * stored preferences and then runs two deferred actions.
 */
package com.belronex.forzeguest;

import android.app.Application;
import android.os.Handler;

import androidx.room.Room;

import com.belronex.forzeguest.util.AppDatabase;

import executor.AppExecutors;
import executor.DelayedAction;
import service.AuthService;
import service.ChatService;
import service.KeyService;
import service.RequestHelper;
import app.support.CrashHandler;
import app.support.KeyDao;
import app.support.RequestManager;

public class BelronexApplication extends Application {
    public RequestManager networkComponent;
    /**
     * Reads the database field, so it must not be called before onCreate has built it.
     */
    public KeyDao getDao() {
        return database.keyDao();
    }
    public AppDatabase database;
    public AuthService authService;
    public KeyService keyService;
    public ChatService chatService;
    public RequestHelper notificationService;
    public AppExecutors backgroundExecutor;

    @Override
    public void onCreate() {
        super.onCreate();
        networkComponent = new RequestManager(this);
        authService = new AuthService(this);
        keyService = new KeyService(this);
        chatService = new ChatService(this);
        notificationService = new RequestHelper(this);
        backgroundExecutor = new AppExecutors();
        // allowMainThreadQueries lets callers such as the login screen query keys on the UI
        // thread. fallbackToDestructiveMigration drops stored rows instead of failing when the
        // schema version changes without a migration.
        database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "lodgelydb")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();

        // Initialize crash handler.
        synchronized (CrashHandler.class) {
            // The static flag is checked and set under the class lock, so a second onCreate in the
            // same process does not replace the handler.
            if (!CrashHandler.installed) {
                CrashHandler.installed = true;
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
            }
        }
    }

    public void logout() {
        getSharedPreferences("preferences", MODE_PRIVATE).edit().clear().apply();

        // apply clears the preferences in memory at once and writes to disk later. Action 0 then
        // runs on the disk executor, and action 1 is posted 300 ms later to the calling thread's
        // looper, which must exist.
        backgroundExecutor.diskExecutor.execute(new DelayedAction(this, 0));

        new Handler().postDelayed(new DelayedAction(this, 1),300);
    }
}
