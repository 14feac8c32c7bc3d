/*
 * Streams an OkHttp response body into a WebSharing folder under the app's internal files
 * directory and returns a content URI for the file from the app's FileProvider authority. The copy
 * reads 4 KB at a time until the end of the stream. Both streams are closed in finally on every
 * path. An IOException is logged and gives null, so callers must handle a null Uri.
 */
package com.dorvavo.app.helperPackages.utils;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public final class FileDownloadUtils {
    public static Uri saveResponseToFile(ResponseBody body, String fileExtension, String fileName) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            File internalStorage = DorvaVoApplication.instance.getFilesDir();
            File directory = new File(internalStorage, "WebSharing");
            if (!directory.exists()) {
                // The result of mkdir is not checked; if the folder can't be made, opening the
                // output stream throws an IOException and the method returns null.
                directory.mkdir();
            }
            byte[] fileReader = new byte[4096];
            if (fileName == null) {
                // Without a name, the file is named with the current time in milliseconds plus the
                // extension, e.g. 1234567890123.pdf for "pdf". An existing file with the same name
                // is overwritten.
                fileName = System.currentTimeMillis() + "." + fileExtension;
            }
            File myFile = new File(directory, fileName);
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(myFile);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);
            }

            outputStream.flush();

            // If the file's path isn't covered by that provider's configured paths, getUriForFile
            // throws IllegalArgumentException, which this catch does not handle.
            return FileProvider.getUriForFile(DorvaVoApplication.appContext, "com.dorvavo.app.fileprovider", myFile);

        } catch (IOException e) {
            HelperUtils.logException(e);
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                HelperUtils.logException(e);
            }
        }
    }
}
