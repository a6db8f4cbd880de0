package com.allevan.android.goevent.goframework.manager.map;

import android.content.Context;

import com.allevan.android.goevent.goframework.util.GOFileUtils;

import java.io.File;

/**
 * Applies the maps that an update left waiting for merge.
 */
public class GOMapManager {
    private final Context context;

    private GOMapManager(Context context) {
        this.context = context;
    }

    public static GOMapManager from(Context context) {
        return new GOMapManager(context);
    }

    public void update() {
        update(false);
    }

    /**
     * Merges the waiting maps into the map folder.
     *
     * @param removeWaitingFolder also deletes the emptied waiting folder
     */
    public void update(boolean removeWaitingFolder) {
        File waiting = new File(GOFileUtils.getMapPathToApply(context));
        if (GOFileUtils.moveFiles(waiting, new File(GOFileUtils.getMapPath(context))) && removeWaitingFolder) {
            GOFileUtils.deleteHierarchy(waiting, true);
        }
    }
}
