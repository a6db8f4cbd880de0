package com.allevan.android.goevent.goframework.ota;

import android.util.Log;

/**
 * One step of the OTA update: hasWork, then prepare, then doWork.
 */
public abstract class GOAbstractUpdaterTask {

    public enum Result {
        DONE,
        ERROR,
        FATAL_ERROR,
        /**
         * hasWork found nothing to do.
         */
        NO_WORK
    }

    /**
     * Stops at the first step whose result is not DONE.
     */
    public Result run() {
        if (!hasWork()) {
            Log.d(getLogTag(), "Nothing to update");
            return Result.NO_WORK;
        }

        Result result = prepare();
        if (result == Result.DONE) {
            result = doWork();
        }

        Log.d(getLogTag(), "Update result: " + result);
        return result;
    }

    public abstract boolean hasWork();

    public abstract Result prepare();

    public abstract Result doWork();

    public abstract String getLogTag();

    public abstract int getOTAType();
}
