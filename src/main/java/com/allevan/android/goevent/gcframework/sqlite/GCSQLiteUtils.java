package com.allevan.android.goevent.gcframework.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GCSQLiteUtils {
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private GCSQLiteUtils() {
    }

    /**
     * Returns null when the query fails, for example on a missing table.
     */
    public static Cursor rawQuery(SQLiteDatabase database, String sql) {
        try {
            return database.rawQuery(sql, null);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date dateFromSQLiteDate(String date) {
        return parse(date, DATE_FORMAT);
    }

    public static Date datetimeFromSQLiteDate(String datetime) {
        return parse(datetime, DATETIME_FORMAT);
    }

    /**
     * Keeps only the day of the given date, as an SQLite date text holds it.
     */
    public static Date dateToSQLiteDate(Date date) {
        return (date == null) ? null : parse(new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date), DATE_FORMAT);
    }

    private static Date parse(String text, String format) {
        if (text == null) {
            return null;
        }

        try {
            return new SimpleDateFormat(format, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
