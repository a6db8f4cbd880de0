/*
 * Runs the over-the-air update steps one after another on the IntentService worker thread, and
 * stores the installed schedule and image version numbers in SecureSharedPreferences.
 * onHandleIntent runs each task from getTasks in order. A fatal error is reported to
 * GOUpdateManager and stops the run at once. A DONE result reloads the app managers, broadcasts
 * that task's OTA type and forces a map update. After the loop it marks the update finished,
 * broadcasts a finished flag and updates the map again.
 */
package com.allevan.android.goevent.goframework.ota;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.allevan.android.goevent.derivation.Version;
import com.allevan.android.goevent.goframework.manager.GOUpdateManager;
import com.allevan.android.goevent.goframework.manager.map.GOMapManager;
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences;
import com.allevan.android.goevent.goframework.util.GOUtils;
import com.allevan.android.goevent.goframework.util.GOWebServiceUtils;
import com.allevan.android.goevent.root.GoeventApplication;
import com.telrenia.GOPTPreloadTask;

public class GOUpdateService extends IntentService {
    private static final String serviceTag = GOUpdateService.class.getSimpleName();

    /**
     * Returned by the getters when no version is stored; resetCurrentDatabaseVersion writes it
     * back.
     */
    public static int SCHEDULE_VERSION_NOT_SET = -1;

    public GOUpdateService() {
        super(serviceTag);
    }

    public static int getCurrentDatabaseVersion(Context context) {
        return new SecureSharedPreferences(GOUtils.SHARED_PREFS, context)
                .getInt("current_database_version_epicenter-2020", SCHEDULE_VERSION_NOT_SET);
    }

    public static int getCurrentImagesVersion(Context context) {
        return new SecureSharedPreferences(GOUtils.SHARED_PREFS, context)
                .getInt("current_image_version_epicenter-2020", SCHEDULE_VERSION_NOT_SET);
    }

    /**
     * Seeds the stored schedule version from the bundled Version.SCHEDULE.
     */
    public static void initialiseDatabaseVersionToBundleVersion(Context context) {
        new SecureSharedPreferences(GOUtils.SHARED_PREFS, context)
                .edit()
                .putInt("current_database_version_epicenter-2020", Version.SCHEDULE)
                .apply();
    }

    /**
     * Image version is also seeded from Version.SCHEDULE, so both stored versions start equal.
     */
    public static void initialiseImagesVersionToBundleVersion(Context context) {
        new SecureSharedPreferences(GOUtils.SHARED_PREFS, context)
                .edit()
                .putInt("current_image_version_epicenter-2020", Version.SCHEDULE)
                .apply();
    }

    /**
     * Resets only the database version; the image version is left as it was.
     */
    public static void resetCurrentDatabaseVersion(Context context) {
        new SecureSharedPreferences(GOUtils.SHARED_PREFS, context)
                .edit()
                .putInt("current_database_version_epicenter-2020", SCHEDULE_VERSION_NOT_SET)
                .apply();
    }

    /**
     * Array order is run order. The last two tasks share the same file paths and the same image
     * version key.
     */
    protected GOAbstractUpdaterTask[] getTasks() {
        return new GOAbstractUpdaterTask[] {
                new GOScheduleUpdaterTask(
                        this,
                        GOWebServiceUtils.OTA_PATH_FILE_VERSION,
                        GOWebServiceUtils.OTA_PATH_FILE_SCHEDULE_ZIP,
                        "current_database_version_epicenter-2020"
                ),
                new GOImagesUpdaterTask(
                        this,
                        GOWebServiceUtils.OTA_PATH_FILE_VERSION,
                        GOWebServiceUtils.OTA_PATH_FILE_DATA_ZIP_FORMAT,
                        "current_image_version_epicenter-2020"
                ),
                new GOPTPreloadTask(
                        this,
                        GOWebServiceUtils.OTA_PATH_FILE_VERSION,
                        GOWebServiceUtils.OTA_PATH_FILE_DATA_ZIP_FORMAT,
                        "current_image_version_epicenter-2020"
                )
        };
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        for (GOAbstractUpdaterTask task : getTasks()) {

            // Each task runs to completion here before the next one starts, and its result picks
            // the branch below.
            GOAbstractUpdaterTask.Result taskResult = task.run();
            switch (taskResult) {
                case FATAL_ERROR:
                    GOUpdateManager.from(this).error();
                    // Returning here skips the finish call, the finished broadcast and the final
                    // map update.
                    return;
                // Managers are reloaded before the broadcast, so listeners are told only after the
                // reload has happened.
                case DONE:
                    ((GoeventApplication) getApplicationContext()).flushManagers();

                    Intent downloadOk = new Intent("com.allevan.android.goevent.gcframework.action.OTA");
                    downloadOk.putExtra("com.allevan.android.goevent.gcframework.extra.OTA_TYPE", task.getOTAType());
                    LocalBroadcastManager.getInstance(this).sendBroadcast(downloadOk);

                    GOMapManager mapManager = GOMapManager.from(getApplicationContext());
                    if (mapManager != null) {
                        mapManager.update(true);
                    }
                    break;
                // Any other result moves on to the next task without reloading or broadcasting.
                default:
                    // Only results that need a broadcast are handled
                    break;
            }
        }

        // Reached only when no task returned FATAL_ERROR, even if none of them returned DONE.
        GOUpdateManager.from(this).finish();

        Intent downloadFinished = new Intent("com.allevan.android.goevent.gcframework.action.OTA");
        downloadFinished.putExtra("com.allevan.android.goevent.gcframework.extra.EXTRA_OTA_FINISHED", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(downloadFinished);

        // The map is updated here through the no-argument overload, unlike the per-task
        // update(true).
        GOMapManager mapManager = GOMapManager.from(getApplicationContext());
        if (mapManager != null) {
            mapManager.update();
        }

    }
}
