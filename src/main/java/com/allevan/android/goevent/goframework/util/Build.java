/*
 * Holds build switches, log-level flags and database file naming shared across the framework; the
 * mode checks return fixed values.
 */
package com.allevan.android.goevent.goframework.util;

import java.util.Locale;

/**
 * Keys for the Build settings related components.
 */
public class Build {

    public static final String GOEVENT_VERSION = "6.49.1";

    public static final String COMPILE_GOEVENT_VERSION = "6.49.1";

    private Build() {
    }

    public static final boolean IS_DEBUG_MODE = false;

    /**
     * Screengrab mode is detected by whether the test class can be loaded, so it is true only in
     * builds that package that class.
     */
    public static Boolean isScreengrabMode() {
        try {
            Class.forName("com.allevan.android.goevent.tests.ScreengrabTest");
            return true;
        } catch (ClassNotFoundException ignored) {
            return false;
        }
    }

    ///// Logs availability
    public static final boolean ERROR_LOGS_ENABLED = true;
    /**
     * Only error logs are enabled; warning and info logs are switched off.
     */
    public static final boolean WARNING_LOGS_ENABLED = false;
    public static final boolean INFO_LOGS_ENABLED = false;

    ///// Network related
    /**
     * TRUE when the project is in production mode, FALSE when in developp.
     */
    public static boolean isServerProductionMode() {
        return true;
    }

    /****** DATABASE SETTINGS ******/
    public static final String ORIGIN_DATABASE = "schedule_%d.sqlite";
    public static final String TEMP_DATABASE_TEMPLATE = "goevent_%d_%d.db.tmp";

    /**
     * Locale.US keeps the digits ASCII; language 1 and version 5 give "goevent_1_5.db", the name
     * GOSQLiteProvider opens, copies and deletes.
     */
    public static final String getDatabaseName(int language, int version) {
        return String.format(Locale.US, "goevent_%d_%d.db", language, version);
    }

    public static boolean isProjectReleaseMode() {
        return true;
    }
}
