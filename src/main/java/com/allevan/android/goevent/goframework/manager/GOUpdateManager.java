package com.allevan.android.goevent.goframework.manager;

import android.content.Context;

import com.allevan.android.goevent.goframework.ota.GOUpdateService;
import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider;

/**
 * Ends an OTA update run, after success or after a fatal error.
 */
public class GOUpdateManager {
    private final Context context;

    private GOUpdateManager(Context context) {
        this.context = context;
    }

    public static GOUpdateManager from(Context context) {
        return new GOUpdateManager(context);
    }

    public int getCurrentDatabaseVersion() {
        return GOUpdateService.getCurrentDatabaseVersion(context);
    }

    /**
     * Deletes the databases that the run replaced.
     */
    public void finish() {
        GOSQLiteProvider.getInstance(context).deleteDeprecatedDatabases();
    }

    /**
     * Deletes the current schedule database, so the next open copies the bundled one.
     */
    public void error() {
        GOSQLiteProvider.getInstance(context).delete();
    }
}
