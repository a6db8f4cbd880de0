package com.allevan.android.goevent.goframework.manager;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;

import com.allevan.android.goevent.gcframework.sqlite.GCSQLiteUtils;
import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider;

/**
 * The texts of the current schedule database, loaded from the "Texts" table.
 */
public class GOTextManager implements GOManager {
    private static GOTextManager instance = null;

    private SparseArray<String> texts;

    private GOTextManager(Context context) {
        loadTexts(context);
    }

    private void loadTexts(Context context) {
        SparseArray<String> texts = new SparseArray<>();
        Cursor cursor = GCSQLiteUtils.rawQuery(
                GOSQLiteProvider.getInstance(context).getDatabase(),
                "SELECT text_id, value FROM Texts"
        );

        if (cursor != null) {
            while (cursor.moveToNext()) {
                texts.put(cursor.getInt(0), cursor.getString(1));
            }
            cursor.close();
        }

        this.texts = texts;
    }

    public static GOTextManager from(Context context) {
        if (instance == null) {
            instance = new GOTextManager(context);
        }
        return instance;
    }

    @Override
    public void flush(Context context) {
        loadTexts(context);
    }

    /**
     * @return The text of the given id, "" when there is none.
     */
    public String getString(int id) {
        String text = texts.get(id);
        return (text == null) ? "" : text;
    }
}
