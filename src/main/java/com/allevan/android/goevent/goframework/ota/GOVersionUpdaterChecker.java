package com.allevan.android.goevent.goframework.ota;

import android.content.Context;
import android.util.Log;

import com.allevan.android.goevent.goframework.security.SecureSharedPreferences;
import com.allevan.android.goevent.goframework.util.GOFileUtils;
import com.allevan.android.goevent.goframework.util.GOUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A task whose content is versioned: checkUrl serves the latest version number, fetchUrl (filled
 * with that number where it holds %d) the zip of that version, and key keeps the installed version.
 */
public abstract class GOVersionUpdaterChecker extends GOAbstractUpdaterTask {
    protected final Context context;
    private final String checkUrl;
    private final String fetchUrl;
    private final String key;
    protected int version = GOUpdateService.SCHEDULE_VERSION_NOT_SET;

    public GOVersionUpdaterChecker(Context context, String checkUrl, String fetchUrl, String key) {
        this.context = context;
        this.checkUrl = checkUrl;
        this.fetchUrl = fetchUrl;
        this.key = key;
    }

    /**
     * The new version is stored under key once the task is DONE, if one was read.
     */
    @Override
    public Result run() {
        Result result = super.run();
        if ((result == Result.DONE) && (version != GOUpdateService.SCHEDULE_VERSION_NOT_SET)) {
            new SecureSharedPreferences(GOUtils.SHARED_PREFS, context).edit().putInt(key, version).commit();
        }
        return result;
    }

    /**
     * True when checkUrl serves a version newer than the one stored under key.
     */
    @Override
    public boolean hasWork() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(checkUrl).openStream()))) {
            version = Integer.parseInt(reader.readLine().trim());
        } catch (Exception e) {
            Log.w(getLogTag(), "Version check failed", e);
            return false;
        }

        int currentVersion = new SecureSharedPreferences(GOUtils.SHARED_PREFS, context)
                .getInt(key, GOUpdateService.SCHEDULE_VERSION_NOT_SET);
        return version > currentVersion;
    }

    /**
     * Downloads the zip of the new version and unzips it into getTempDir().
     */
    @Override
    public Result prepare() {
        File tempDir = getTempDir();
        GOFileUtils.deleteHierarchy(tempDir);

        try (ZipInputStream zip = new ZipInputStream(new URL(String.format(Locale.US, fetchUrl, version)).openStream())) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(tempDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream output = new FileOutputStream(file)) {
                    copy(zip, output);
                }
            }
        } catch (IOException e) {
            Log.w(getLogTag(), "Download failed", e);
            return Result.ERROR;
        }

        return Result.DONE;
    }

    /**
     * The folder the download is unzipped into.
     */
    protected File getTempDir() {
        return new File(GOFileUtils.getTempImagesPath(context));
    }

    private static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int length;
        while ((length = input.read(buffer)) != -1) {
            output.write(buffer, 0, length);
        }
    }
}
