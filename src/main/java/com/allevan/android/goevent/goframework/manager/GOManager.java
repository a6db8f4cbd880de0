package com.allevan.android.goevent.goframework.manager;

import android.content.Context;

/**
 * A manager that caches data read from the schedule database; flush reloads it.
 */
public interface GOManager {
    void flush(Context context);
}
