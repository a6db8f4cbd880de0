package com.allevan.android.goevent.goframework.ota;

import android.content.Context;

import com.allevan.android.goevent.goframework.util.GOFileUtils;

/**
 * Moves the unzipped images, design and maps under the resources folder.
 */
public class GOImagesUpdaterTask extends GOVersionUpdaterChecker {
    private static final int OTA_TYPE = 1;

    public GOImagesUpdaterTask(Context context, String checkUrl, String fetchUrl, String key) {
        super(context, checkUrl, fetchUrl, key);
    }

    @Override
    public Result doWork() {
        return GOFileUtils.moveFiles(getTempDir(), GOFileUtils.getResourcesDir(context)) ? Result.DONE : Result.ERROR;
    }

    @Override
    public String getLogTag() {
        return "GOImagesUpdaterTask";
    }

    @Override
    public int getOTAType() {
        return OTA_TYPE;
    }
}
