/*
 * Chooses which home screen feature to show at a given time from the MobileHomeScreen table.
 * loadFeatures runs at construction and on flush. It reads rows into a map sorted by start date,
 * plus one undated fallback. getCurrentHomeFeature first walks that map, then tries the undated
 * row, and then falls back to the first entry of the compiled default feature list. from keeps one
 * shared instance.
 */
package com.allevan.android.goevent.goframework.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.allevan.android.goevent.derivation.Config_Android;
import com.allevan.android.goevent.gcframework.sqlite.GCSQLiteUtils;
import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class GOMobileHomeScreenManager implements GOManager {

    private static GOMobileHomeScreenManager instance = null;

    /**
     * Feature of the last row read whose start date did not parse; reset to null at the start of
     * each reload.
     */
    private String fallbackFeature = null;
    /**
     * Sorted by ascending start date; when two rows share a start date, the later row wins.
     */
    private TreeMap<Date, String> featuresByDate;

    private GOMobileHomeScreenManager(Context context) {
        loadFeatures(context);
    }

    private void loadFeatures(Context context) {

        TreeMap<Date, String> featuresByDate = new TreeMap<>();
        fallbackFeature = null;

        GOSQLiteProvider provider = GOSQLiteProvider.getInstance(context);
        SQLiteDatabase database = provider.getDatabase();
        Cursor featuresCursor = null;

        // If the query throws, the cursor stays null and both the map and the fallback end up
        // empty.
        try {
            featuresCursor = GCSQLiteUtils.rawQuery(
                    database,
                    "SELECT date_start, feature_url FROM MobileHomeScreen"
            );
        } catch (Exception e) {
            // A failed query leaves the feature list empty
        }

        if (featuresCursor != null) {

            while (featuresCursor.moveToNext()) {

                final Date startDate = GCSQLiteUtils.datetimeFromSQLiteDate(featuresCursor.getString(0));
                final String featureUrl = featuresCursor.getString(1);

                // Rows with an empty URL are skipped even when they have a start date.
                if (!TextUtils.isEmpty(featureUrl)) {
                    if (startDate != null) {
                        featuresByDate.put(startDate, featureUrl);
                    } else {
                        fallbackFeature = featureUrl;
                    }
                }
            }

            featuresCursor.close();
        }

        this.featuresByDate = featuresByDate;
    }

    public static GOMobileHomeScreenManager from(Context context)
    {
        if (instance == null)
        {
            instance = new GOMobileHomeScreenManager(context);
        }
        return instance;
    }

    @Override
    public void flush(Context context) {
        loadFeatures(context);
    }

    /**
     * @param current Date
     * @return Relevant feature name
     */
    public String getCurrentHomeFeature(Date current) {

        /**
         * First, take the latest feature whose start date is before the given date
         */
        String featureFound = null;
        // Because keys ascend, the loop keeps overwriting until it meets the first start not
        // strictly before current. For example, with A at 09:00 and B at 12:00, a current time of
        // 10:00 gives A, and exactly 12:00 still gives A.
        for (Map.Entry<Date, String> entry : featuresByDate.entrySet()) {
            if (entry.getKey().before(current)) {
                featureFound = entry.getValue();
            } else {
                break;
            }
        }

        if (featureFound != null) {
            return featureFound;
        }

        /**
         * Try to use fallback (the one without any date-start specify)
         */
        if (fallbackFeature != null) {
            return fallbackFeature;
        }

        /**
         * Otherwise use the first entry of the default feature list
         */
        return Config_Android.Products.Mobile.URLS_VALUE.split(",")[0];
    }

}
