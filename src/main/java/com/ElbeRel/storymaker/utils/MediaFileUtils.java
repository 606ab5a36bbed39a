/*
 * Copies an Android raw resource byte for byte into a new MP3 file in a given folder and returns
 * the new file's path, or null if opening, copying or closing fails. saveRawResourceToFile first
 * asks createMp3FilePath for a timestamped name, and that call also creates any missing parent
 * folders before the output stream is opened.
 */
package com.ElbeRel.storymaker.utils;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaFileUtils {
    public static String saveRawResourceToFile(Context context, int resourceId, String folderPath, String fileName) {

        InputStream inputStream = context.getResources().openRawResource(resourceId);
        // The path must be built before the stream opens, because building it creates the missing
        // parent folders that FileOutputStream needs.
        String filePath = createMp3FilePath(folderPath, fileName);

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            return null;
        }

        try {
            byte[] buffer = new byte[1024];
            int bytesRead;
            // read returns -1 at the end of the stream, so the loop copies 1024-byte chunks until
            // the resource is used up.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                inputStream.close();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        return filePath;
    }

    public static String createMp3FilePath(String directoryPath, String fileName) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // The timestamp has the form yyyyMMdd_HHmmss and sits right before the given name with no
        // separator, so "intro" becomes MP3_<timestamp>intro.mp3.
        fileName = "MP3_" + timeStamp + fileName + ".mp3";
        String path = directoryPath + "/" + fileName;
        File file = new File(path);
        // mkdirs creates every missing folder on the path, and its result is not checked.
        file.getParentFile().mkdirs();
        return path;
    }
}
