/*
 * Builds paths under app-private directories from Context.getDir and moves, renames or deletes
 * files there. Resource paths sit under the "resources" directory, and most temp paths get their
 * own "temp_<name>" directory. The move, rename and delete helpers return false for invalid
 * arguments and otherwise AND together every File operation's result, so true means each step
 * succeeded.
 */
package com.allevan.android.goevent.goframework.util;

import android.content.Context;

import com.allevan.android.goevent.derivation.Config_Android;

import java.io.File;
import java.util.Locale;

public class GOFileUtils {
    private GOFileUtils() {
    }

    public static final String SCHEDULE = "Schedule";

    public static final String IMAGES = "Images";

    public static final String DESIGN = "Design";

    public static final String MAPS = "Maps";
    public static final String MAPS_TO_APPLY = "waiting_for_merge";
    public static final String PUBS = "Pubs";

    /**
     * Context.getDir creates the directory when missing; folderName IMAGES gives the directory
     * "temp_Images".
     */
    private static File getTempDir(Context ctx, String folderName) {
        return ctx.getDir(String.format(Locale.US, "temp_%s", folderName), Context.MODE_PRIVATE);
    }

    public static String getResourcesPath(Context ctx) {
        return getResourcesDir(ctx).getAbsolutePath();
    }

    public static File getResourcesDir(Context ctx) {
        return ctx.getDir("resources", Context.MODE_PRIVATE);
    }

    public static String getTempImagesPath(Context ctx) {
        return getTempDir(ctx, IMAGES).getAbsolutePath();
    }

    public static String getTempDesignPath(Context ctx) {
        return getTempDir(ctx, DESIGN).getAbsolutePath();
    }

    /**
     * Uses the fixed name "temp_map" instead of getTempDir, so it is not "temp_Maps".
     */
    public static File getTempMapDir(Context ctx) {
        return ctx.getDir("temp_map", Context.MODE_PRIVATE);
    }

    public static String getTempMapPath(Context ctx) {
        return getTempMapDir(ctx).getAbsolutePath();
    }

    /**
     * Inserts the project tag between the resources directory and Maps, while getMapPathToApply
     * uses resources/Maps/waiting_for_merge with no tag.
     */
    public static String getMapPath(Context ctx) {
        return getResourcesPath(ctx) + File.separator + Config_Android.Project.GOMANAGER_PROJECT_TAG_VALUE + File.separator + GOFileUtils.MAPS;
    }

    public static String getMapPathToApply(Context ctx) {
        return getResourcesPath(ctx) + File.separator + GOFileUtils.MAPS + File.separator + GOFileUtils.MAPS_TO_APPLY;
    }

    public static String getTempSchedulePath(Context ctx) {
        return getTempDir(ctx, SCHEDULE).getAbsolutePath();
    }

    public static String getImagesPath(Context ctx) {
        return getResourcesPath(ctx) + File.separator + GOFileUtils.IMAGES;
    }

    public static String getDesignPath(Context ctx) {
        return getResourcesPath(ctx) + File.separator + GOFileUtils.DESIGN;
    }

    /**
     * Needs no context: it returns the relative path "Pubs" rather than a path under the resources
     * directory.
     */
    public static String getPubResAssetsPath() {
        return GOFileUtils.PUBS;
    }

    public static String getPubResPath(Context ctx) {
        return getResourcesPath(ctx) + File.separator + GOFileUtils.PUBS;
    }

    public static String getPubXmlResPath(Context ctx) {
        return getPubResPath(ctx) + File.separator + "pubs.xml";
    }

    public static String getPubXmlAssetsPath() {
        return getPubResAssetsPath() + File.separator + "pubs.xml";
    }

    /**
     * Moves the contents of a directory into folder recursively, leaving the emptied source
     * directories in place; a source that does not exist passes the check, lists as null and
     * returns true.
     */
    public static boolean moveFiles(File file, File folder) {
        if ((file == null) || (folder == null) || file.isFile() || folder.isFile()) {
            return false;
        }

        boolean result = true;
        File[] subFiles = file.listFiles();

        if (subFiles != null) {
            for (File subFile : subFiles) {
                final File newFile = new File(folder.getAbsolutePath() + File.separator + subFile.getName());

                // Subdirectories recurse with the target folder/<name>, keeping the same relative
                // layout.
                if (subFile.isDirectory()) {
                    result &= moveFiles(subFile, newFile);
                } else {
                    newFile.getParentFile().mkdirs();
                    // An existing target file is deleted first so the moved file replaces it.
                    if (newFile.exists()) {
                        newFile.delete();
                    }

                    // The AND keeps false once any rename fails, but the loop still moves the
                    // remaining files.
                    result &= subFile.renameTo(newFile);
                }
            }
        }

        return result;
    }

    public static boolean moveFile(File inputFile, File folder) {
        // The source must be a regular file; it lands as folder/<its name>, replacing any file
        // already there.
        if ((inputFile == null) || (folder == null) || !inputFile.isFile() || folder.isFile()) {
            return false;
        }

        File newFile = new File(folder.getAbsolutePath() + File.separator + inputFile.getName());
        newFile.getParentFile().mkdirs();

        if (newFile.exists()) {
            newFile.delete();
        }

        return inputFile.renameTo(newFile);
    }

    public static boolean renameFile(File inputFile, File newName) {
        if ((inputFile == null) || (newName == null) || !inputFile.isFile() || !inputFile.exists()) {
            return false;
        }

        // newName is the full target path, so its parent directory is created, not newName itself.
        newName.getParentFile().mkdirs();

        if (newName.exists()) {
            newName.delete();
        }

        return inputFile.renameTo(newName);
    }


    /**
     * This form empties the directory but keeps the directory itself.
     */
    public static boolean deleteHierarchy(File file) {
        return deleteHierarchy(file, false);
    }

    public static boolean deleteHierarchy(File folder, boolean deleteFolder) {
        // A null argument, a missing path or a plain file returns false and deletes nothing.
        if ((folder == null) || !folder.isDirectory()) {
            return false;
        }

        boolean result = true;
        File[] subFiles = folder.listFiles();

        if (subFiles != null) {
            for (File subFile : subFiles) {
                // Nested directories are always removed along with their contents; only the top
                // folder is optional.
                result &= subFile.isDirectory() ? deleteHierarchy(subFile, true) : subFile.delete();
            }
        }

        if (deleteFolder) {
            result &= folder.delete();
        }

        return result;
    }
}
