package com.allevan.android.goevent.root;

import android.app.Application;
import android.content.Intent;

import com.allevan.android.goevent.goframework.manager.GOConfigManager;
import com.allevan.android.goevent.goframework.manager.GOManager;
import com.allevan.android.goevent.goframework.manager.GOMobileHomeScreenManager;
import com.allevan.android.goevent.goframework.manager.GOTextManager;
import com.allevan.android.goevent.goframework.ota.GOUpdateService;
import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider;

public class GoeventApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        startService(new Intent(this, GOUpdateService.class));
    }

    /**
     * Reopens the schedule database and reloads every manager, so a new schedule version is read.
     */
    public void flushManagers() {
        GOSQLiteProvider.getInstance(this).resetDatabase();

        GOManager[] managers = {GOConfigManager.from(this), GOMobileHomeScreenManager.from(this), GOTextManager.from(this)};
        for (GOManager manager : managers) {
            manager.flush(this);
        }
    }
}
