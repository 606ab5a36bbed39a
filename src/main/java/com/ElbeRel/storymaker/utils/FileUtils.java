package com.ElbeRel.storymaker.utils;

import android.os.Environment;

import com.ElbeRel.storymaker.MVShowStoryMaker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /**
     * Copies the whole source into destFile, overwriting it; when DeleteExit is set and the copy
     * completes, the source is scheduled for removal when the VM exits.
     */
    public static void copyFile(final File srcFile, final File destFile, final boolean deleteOnExit) throws IOException {
        // destFile must have a parent path; a bare file name makes parent null here.
        final File parent = destFile.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(srcFile).getChannel();
            outChannel = new FileOutputStream(destFile).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
            // Only a finished copy lets the source go; a copy that threw keeps it.
            if (deleteOnExit) {
                srcFile.deleteOnExit();
            }
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    // Deletes the directory's direct children now and the directory itself on exit.
    public static boolean deleteContents (String dirPath) {
        File dir = new File(dirPath);
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                // A non-empty subdirectory is not removed, and the result is still always true.
                new File(dir, children[i]).delete();
            }
        }
        dir.deleteOnExit();
        return true;
    }

    public static String createPhotoFileName() {
        return "IMG_" + getTimestamp() + ".jpg";
    }

    public static String createIndexedPhotoFileName(int index) {
        return "IMG_" + getTimestamp() + "_" + index + ".jpg";
    }

    /**
     * Returns an empty string when the folder cannot be created, so callers must check before
     * building paths on it.
     */
    public static String getTempPicturesDir() {
        final File folder = new File(MVShowStoryMaker.getInstance().getExternalFilesDir(
                Environment.DIRECTORY_PICTURES), "/.temp");
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        return folder.getAbsolutePath();
    }

    public static String getTempMusicDir() {
        final File folder = new File(MVShowStoryMaker.getInstance()
                .getExternalFilesDir(Environment.DIRECTORY_MUSIC), "/.temp");
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        return folder.getAbsolutePath();
    }

    /**
     * Second resolution: two names made in the same second collide unless an index is added.
     */
    public static String getTimestamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
