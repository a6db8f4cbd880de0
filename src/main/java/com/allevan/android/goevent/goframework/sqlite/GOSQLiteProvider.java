/*
 * Manages the per-language schedule SQLite databases through a process-wide singleton that caches
 * one writable handle. getDatabase opens the file for the current version when it is usable;
 * otherwise it copies the bundled asset databases for every language into the app's database
 * directory. Versions replaced by that copy are queued as a comma-separated list in
 * SecureSharedPreferences, and deleteDeprecatedDatabases later removes their files and journals
 * for every language. delete and resetDatabase close the shared handle first. The current version
 * number is read through GOUpdateManager and written back through GOUpdateService.
 */
package com.allevan.android.goevent.goframework.sqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.allevan.android.goevent.derivation.Version;
import com.allevan.android.goevent.goframework.manager.GOLocaleManager;
import com.allevan.android.goevent.goframework.manager.GOUpdateManager;
import com.allevan.android.goevent.goframework.ota.GOUpdateService;
import com.allevan.android.goevent.goframework.security.SecureSharedPreferences;
import com.allevan.android.goevent.goframework.util.Build;
import com.allevan.android.goevent.goframework.util.GOUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class GOSQLiteProvider {
    private static String deprecatedDatabasesKey = "deprecated_databases_epicenter-2020";
    private static GOSQLiteProvider instance;

    /**
     * Version numbers whose database files wait for removal; loaded by the constructor and
     * persisted by saveDeprecatedDatabases after every change.
     */
    private ArrayList<Integer> deprecatedDatabases = new ArrayList<>();
    /**
     * Shared handle that getDatabase returns as long as it is open and writable.
     */
    private SQLiteDatabase database;
    private Context context;
    private final SharedPreferences preferences;

    private GOSQLiteProvider(Context context) {
        this.context = context;
        this.preferences = new SecureSharedPreferences(GOUtils.SHARED_PREFS, this.context);

        // The stored value has the form "12,15", and every entry must parse as an int or the
        // constructor throws NumberFormatException; an empty value leaves the list empty.
        String deprecatedDatabasesRaw = this.preferences.getString(deprecatedDatabasesKey, "");
        if (TextUtils.isEmpty(deprecatedDatabasesRaw)) {
            return;
        }

        for (String dbDeprecatedStr : deprecatedDatabasesRaw.split(",")) {
            this.deprecatedDatabases.add(Integer.parseInt(dbDeprecatedStr));
        }
    }


    /**
     * Synchronized so concurrent first calls build a single instance; later calls ignore their
     * context argument and keep the first one.
     */
    public static synchronized GOSQLiteProvider getInstance(Context context) {
        if (instance == null) {
            instance = new GOSQLiteProvider(context);
        }

        return instance;
    }


    /**
     * Appends without checking for duplicates, then rewrites the whole stored list.
     */
    public void addDeprecatedDatabase(int version) {
        deprecatedDatabases.add(version);
        saveDeprecatedDatabases();
    }

    /**
     * Removes only the main database files of the current version, not their journals, then resets
     * the stored version through GOUpdateService; the closed handle stays in the field, so
     * getDatabase's open check fails and it rebuilds.
     */
    public void delete() {
        if (database != null && database.isOpen()) {
            database.close();
        }

        int languageCount = GOLocaleManager.Companion.from(context).getLangSize();
        int version = GOUpdateManager.from(context).getCurrentDatabaseVersion();

        // Language indices run from 0 to languageCount - 1; with two languages and version 7 this
        // deletes goevent_0_7.db and goevent_1_7.db.
        for (int i = 0; i < languageCount; ++i) {
            context.getDatabasePath(Build.getDatabaseName(i, version)).delete();
        }

        GOUpdateService.resetCurrentDatabaseVersion(context);
    }

    /**
     * Also deletes each "-journal" file next to a database, for every queued version and every
     * language index.
     */
    public void deleteDeprecatedDatabases() {
        int languageCount = GOLocaleManager.Companion.from(context).getLangSize();

        for (Integer version : deprecatedDatabases) {
            for (int i = 0; i < languageCount; ++i) {
                File databasePath = context.getDatabasePath(Build.getDatabaseName(i, version));
                databasePath.delete();
                new File(databasePath.getAbsolutePath() + "-journal").delete();
            }
        }

        // The queue is cleared even when a File.delete returned false, so files that failed to
        // delete are not retried.
        deprecatedDatabases.clear();
        saveDeprecatedDatabases();
    }


    /**
     * A closed or read-only handle falls through and is replaced by a fresh open below.
     */
    public SQLiteDatabase getDatabase() {
        if ((database != null) && database.isOpen() && !database.isReadOnly()) {
            return database;
        }

        int version = GOUpdateManager.from(context).getCurrentDatabaseVersion();
        String dbName = Build.getDatabaseName(GOLocaleManager.Companion.from(context).getLanguage(), version);

        // The existing file is reused only if it exists, a version is set, and that version is not
        // older than the bundle; for example, current version 3 with bundled version 5 takes the
        // copy path.
        if (context.getDatabasePath(dbName).exists()
                && (version != GOUpdateService.SCHEDULE_VERSION_NOT_SET)
                && (version >= Version.SCHEDULE)) {
            database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            return database;
        }

        int languageCount = GOLocaleManager.Companion.from(context).getLangSize();

        // Copy the bundled schedule databases of every language from the assets
        boolean copied = true;
        // A failed language copy marks the whole copy as failed but the loop still copies the
        // remaining languages; each successful copy is stamped with the bundled version as its
        // SQLite user version.
        for (int i = 0; i < languageCount; ++i) {
            String path = context.getDatabasePath(Build.getDatabaseName(i, Version.SCHEDULE)).getAbsolutePath();
            if (!copyAssetDatabase(path, i)) {
                copied = false;
                continue;
            }

            // This local shadows the field, so the shared handle is not touched by the stamping
            // step.
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(path, null);
            database.setVersion(Version.SCHEDULE);
            database.close();
        }

        // The replaced version is only queued here; deleteDeprecatedDatabases removes its files
        // later. The bundle's own version was just copied again, so it stays.
        if ((version != GOUpdateService.SCHEDULE_VERSION_NOT_SET) && (version != Version.SCHEDULE)) {
            addDeprecatedDatabase(GOUpdateManager.from(context).getCurrentDatabaseVersion());
        }

        // After a failed copy no version is kept, so the next getDatabase copies the bundle again.
        if (copied) {
            GOUpdateService.initialiseDatabaseVersionToBundleVersion(context);
        } else {
            GOUpdateService.resetCurrentDatabaseVersion(context);
        }
        // Opens the current language's bundled-version file; if its copy failed, the partial file
        // was deleted and openOrCreateDatabase creates an empty database under that name.
        database = context.openOrCreateDatabase(Build.getDatabaseName(GOLocaleManager.Companion.from(context).getLanguage(), Version.SCHEDULE), Context.MODE_PRIVATE, null);
        return database;
    }

    public void resetDatabase() {
        // Closing and clearing the handle forces getDatabase past its cache check.
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
        // The returned handle is discarded; the call only refills the cached field.
        getDatabase();
    }


    /**
     * A failed copy deletes its partial file and returns false.
     */
    private boolean copyAssetDatabase(String path, int language) {
        InputStream assetDb = null;
        OutputStream localDb = null;
        boolean copied = false;

        try {
            // Creates the databases directory first, since FileOutputStream fails if the parent
            // directory is missing.
            new File(path).getParentFile().mkdirs();
            // The asset name comes from ORIGIN_DATABASE with the language index, so language 1
            // reads "schedule_1.sqlite".
            assetDb = context.getAssets().open(String.format(Build.ORIGIN_DATABASE, language));
            // Opened in truncate mode so an older file at the same path is overwritten, not
            // appended to.
            localDb = new BufferedOutputStream(new FileOutputStream(path, false));

            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns -1 at the end of the asset.
            while ((length = assetDb.read(buffer)) != -1) {
                localDb.write(buffer, 0, length);
            }
            localDb.flush();
            copied = true;
        } catch (IOException e) {
            // The partial file is deleted below
        } finally {
            try {
                if (localDb != null) {
                    localDb.close();
                }

                if (assetDb != null) {
                    assetDb.close();
                }
            } catch (IOException e) {
                // Close failures are ignored
            }
        }

        // Only IOException sets this path; copied stays false and the partial output file is
        // removed.
        if (!copied) {
            new File(path).delete();
        }
        return copied;
    }

    private void saveDeprecatedDatabases() {
        // Joins the list as "12,15" by trimming the trailing comma; an empty list stores an empty
        // string, which the constructor reads back as no entries.
        StringBuilder sb = new StringBuilder();
        Iterator<Integer> it = deprecatedDatabases.iterator();

        while (it.hasNext()) {
            sb.append(it.next());
            sb.append(",");
        }

        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }

        // Writes through a new SecureSharedPreferences instance rather than the preferences field,
        // and apply saves asynchronously.
        new SecureSharedPreferences(GOUtils.SHARED_PREFS, context).edit().putString(deprecatedDatabasesKey, sb.toString()).apply();
    }
}
