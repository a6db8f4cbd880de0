package com.allevan.android.goevent.goframework.ota;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.allevan.android.goevent.goframework.manager.GOLocaleManager;
import com.allevan.android.goevent.goframework.manager.GOUpdateManager;
import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider;
import com.allevan.android.goevent.goframework.util.Build;
import com.allevan.android.goevent.goframework.util.GOFileUtils;
import com.allevan.android.goevent.goframework.util.GOWebServiceUtils;

import java.io.File;
import java.util.Locale;

/**
 * Installs the schedule databases of a new version, one schedule_<language>.sqlite per language.
 */
public class GOScheduleUpdaterTask extends GOVersionUpdaterChecker {
    private static final int OTA_TYPE = 0;

    public GOScheduleUpdaterTask(Context context, String checkUrl, String fetchUrl, String key) {
        super(context, checkUrl, fetchUrl, key);
    }

    @Override
    public Result doWork() {
        int languageCount = GOLocaleManager.Companion.from(context).getLangSize();

        for (int language = 0; language < languageCount; ++language) {
            File download = new File(getTempDir(), String.format(Locale.US, GOWebServiceUtils.OTA_FILE_SCHEDULE_SQLIT_FORMAT, language));
            File temp = context.getDatabasePath(String.format(Locale.US, Build.TEMP_DATABASE_TEMPLATE, language, version));

            if (!GOFileUtils.renameFile(download, temp)) {
                return Result.FATAL_ERROR;
            }

            try {
                SQLiteDatabase database = SQLiteDatabase.openDatabase(temp.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
                database.setVersion(version);
                database.close();
            } catch (SQLiteException e) {
                temp.delete();
                return Result.FATAL_ERROR;
            }

            GOFileUtils.renameFile(temp, context.getDatabasePath(Build.getDatabaseName(language, version)));
        }

        int currentVersion = GOUpdateManager.from(context).getCurrentDatabaseVersion();
        if (currentVersion != GOUpdateService.SCHEDULE_VERSION_NOT_SET) {
            GOSQLiteProvider.getInstance(context).addDeprecatedDatabase(currentVersion);
        }
        return Result.DONE;
    }

    @Override
    protected File getTempDir() {
        return new File(GOFileUtils.getTempSchedulePath(context));
    }

    @Override
    public String getLogTag() {
        return "GOScheduleUpdaterTask";
    }

    @Override
    public int getOTAType() {
        return OTA_TYPE;
    }
}
