/*
 * Holds app settings as an in-memory string map read from the AppConfiguration table and serves
 * typed reads over it. The constructor and flush both run loadConfig, which builds a new map and
 * only assigns it to the field once every row has been read. The static from method creates one
 * shared instance on first use. getInt, getBoolean and getToken all read through getString, and
 * the period and sort-mode helpers turn stored values into enum choices.
 */
package com.allevan.android.goevent.goframework.manager;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.allevan.android.goevent.derivation.Config_Android;
import com.allevan.android.goevent.derivation.Constants;
import com.allevan.android.goevent.gcframework.sqlite.GCSQLiteUtils;
import com.allevan.android.goevent.gcframework.util.GCDateUtils;
import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A config manager. The config is a key/value map
 * loaded from the "AppConfiguration" table.
 */
public class GOConfigManager implements GOManager
{
    /**
     * Created on the first call to from and kept afterwards; flush reloads this same object rather
     * than replacing it.
     */
    private static GOConfigManager instance = null;

    public enum ScheduleMode
    {
        DAILY_LISTING,
        FULL_LISTING
    }

    /**
     * Only rows whose key and value are both non-empty are stored, so a missing key and an empty
     * value both read back as null.
     */
    private HashMap<String, String> configValues;

    public GOConfigManager(Context context)
    {
        loadConfig(context);
    }

    private void loadConfig(Context context)
    {
        // Local map that hides the field; it is filled completely and only then replaces the
        // field.
        HashMap<String, String> configValues = new HashMap<>();

        GOSQLiteProvider provider = GOSQLiteProvider.getInstance(context);
        Cursor configValuesCursor = GCSQLiteUtils.rawQuery(
                provider.getDatabase(),
                "SELECT config_key, value FROM AppConfiguration"
        );

        // A null cursor leaves the new map empty, so every lookup then returns null.
        if (configValuesCursor != null)
        {
            while(configValuesCursor.moveToNext())
            {
                final String key = configValuesCursor.getString(0);
                final String value = configValuesCursor.getString(1);

                // Rows with an empty key or value are dropped; if two rows share a key, the later
                // row overwrites the earlier one.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
                {
                    configValues.put(key, value);
                }
            }

            configValuesCursor.close();
        }

        this.configValues = configValues;
    }

    /**
     * The context is used only to build the instance on the first call, and later calls ignore it.
     */
    public static GOConfigManager from(Context context)
    {
        if (instance == null)
        {
            instance = new GOConfigManager(context);
        }
        return instance;
    }

    @Override
    public void flush(Context context)
    {
        loadConfig(context);
    }

    /**
     * @param key The key
     *
     * @return The config value associated to the given key,
     *         null if does not exist.
     */
    public String getString(String key)
    {
        return configValues.get(key);
    }

    /**
     * @param key The key
     *
     * @return the token attribute
     */
    public String getToken(String key)
    {
        final String token = getString(key);
        if (!TextUtils.isEmpty(token))
        {
            // Strips every '#' and '$', so "ab#c$" becomes "abc"; null and empty values are
            // returned unchanged.
            return token.replace("#", "").replace("$", "");
        }
        return token;
    }

    /**
     * @param key
     *
     * @return Same as getString(key), but integer
     */
    public int getInt(String key)
    {
        try
        {
            // A missing key passes null to parseInt, which throws, so missing, empty and
            // non-numeric values all give 0.
            return Integer.parseInt(getString(key));
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    /**
     * @param key
     *
     * @return Same as getString(key), but boolean
     */
    public boolean getBoolean(String key)
    {
        try
        {
            // parseBoolean returns true only for "true" in any case and false for null, so a
            // missing key simply gives false.
            return Boolean.parseBoolean(getString(key));
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public Constants.GOSchedulePeriod getCurrentPeriod()
    {
        return getCurrentPeriod(0, 0);
    }

    public Constants.GOSchedulePeriod getCurrentPeriod(final int showtimeStartPeriod, final int showtimeEndPeriod)
    {
        // Both bounds come from config keys; if either one ends up null, getGenericCurrentPeriod
        // returns Unknown.
        final Date minStartDate = GCSQLiteUtils.dateFromSQLiteDate(getString(Config_Android.Project.DATE_START_OTAKEY));
        final Date maxEndDate   = GCSQLiteUtils.dateFromSQLiteDate(getString(Config_Android.Project.DATE_END_OTAKEY));

        // The end offset is raised by one day before use, so getCurrentPeriod() gives an end bound
        // of maxEndDate plus 1 day, an offset of 2 gives plus 3 days, and an offset of -1 becomes
        // 0, which leaves maxEndDate unchanged.
        return getGenericCurrentPeriod(minStartDate, maxEndDate, showtimeStartPeriod, showtimeEndPeriod + 1);
    }

    public Constants.GOSchedulePeriod getGoliveAwareCurrentPeriod()
    {
        return getCurrentPeriod();
    }

    public Constants.GOSchedulePeriod getGenericCurrentPeriod(Date minStartDate, Date maxEndDate, final int showtimeStartPeriod, final int showtimeEndPeriod)
    {
        Constants.GOSchedulePeriod retVal = Constants.GOSchedulePeriod.Unknown;

        // If this conversion yields null, the result stays Unknown.
        final Date now = GCSQLiteUtils.dateToSQLiteDate(new Date());

        if ((now != null) && (minStartDate != null) && (maxEndDate != null))
        {
            // An offset of 0 keeps the config date as it is; any other value shifts it by that
            // many days.
            Date startPeriod = (showtimeStartPeriod == 0) ? minStartDate : GCDateUtils.dateByAddingDays(minStartDate, showtimeStartPeriod);
            Date endPeriod   = (showtimeEndPeriod == 0)   ? maxEndDate   : GCDateUtils.dateByAddingDays(maxEndDate, showtimeEndPeriod);

            // Both comparisons are strict, so a time exactly equal to either bound counts as
            // During.
            if (now.before(startPeriod))
            {
                retVal = Constants.GOSchedulePeriod.Before;
            }
            else if (now.after(endPeriod))
            {
                retVal = Constants.GOSchedulePeriod.After;
            }
            else
            {
                retVal = Constants.GOSchedulePeriod.During;
            }
        }

        return retVal;
    }

    /**
     * Reads the compiled default list rather than the database, and the list is not reloaded by
     * flush.
     */
    public ScheduleMode getScheduleMode()
    {
        // The first schedule entry of the default feature list decides the mode
        for (String feature : TextUtils.split(Config_Android.Products.Mobile.URLS_VALUE, ","))
        {
            // Entries are compared exactly, with no trimming, and DAILY_LISTING is also returned
            // when no entry matches.
            if (feature.equals("shows") || feature.equals("showsdaily"))
            {
                return ScheduleMode.DAILY_LISTING;
            }
            if (feature.equals("showsfull"))
            {
                return ScheduleMode.FULL_LISTING;
            }
        }
        return ScheduleMode.DAILY_LISTING;
    }

    public Constants.DiscoverSortMode getDiscoverSortMode()
    {
        return toSortMode(getInt(Config_Android.Features.Discover.SORT_MODE_OTAKEY));
    }

    private Constants.DiscoverSortMode toSortMode(int dbValue)
    {
        // The stored number is used as an ordinal. A missing key makes getInt return 0, which
        // selects the first constant rather than Random; only values at or past the constant count
        // fall back to Random.
        return Constants.DiscoverSortMode.values().length > dbValue ? Constants.DiscoverSortMode.values()[dbValue] : Constants.DiscoverSortMode.Random;
    }

    public Constants.DiscoverSortMode getVenueDiscoverSortMode()
    {
        return toSortMode(getInt(Config_Android.Features.Discover.SORT_MODE_VENUE_OTAKEY));
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append("ConfigManager [\n");

        // HashMap order is unspecified, so the order of the lines can vary.
        for (Map.Entry<String, String> entry : configValues.entrySet())
        {
            builder.append(entry.getKey()).append("=>").append(entry.getValue()).append("\n");
        }

        builder.append("]");

        return builder.toString();
    }
}
