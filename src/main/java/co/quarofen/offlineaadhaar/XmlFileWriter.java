package co.quarofen.offlineaadhaar;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.dorvavo.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class XmlFileWriter {

    public final Context context;

    public XmlFileWriter(Context context) {
        this.context = context;
    }

    /**
     * Using Base64 Decoder to decode the data, and then saving them to the
     * app's files directory.
     * The decoded XML File is zipped file, with password.
     *
     * @param fileContent The encoded aadhaar data.
     * @return The Uri of the saved zip file, or null if writing failed.
     */
    public final Uri saveDecodedFile(String fileContent) {
        // Decoding runs outside the try. Malformed Base64 throws IllegalArgumentException to the
        // caller instead of returning null.
        byte[] data = Base64.decode(fileContent, Base64.DEFAULT);
        Uri uri = null;
        FileOutputStream stream = null;
        try {
            File zipFile = getZipFile();
            stream = new FileOutputStream(zipFile);
            stream.write(data);
            stream.flush();
            stream.close();
            uri = Uri.fromFile(zipFile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing again in finally releases the stream when write throws before the first
            // close.
            if (stream != null) {
                try {
                    stream.flush();
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return uri;
    }

    /**
     * Creates Directory and returns a zip file in app's private directory.
     *
     * @return The Zip File
     */
    public final File getZipFile() {
        // The folder is named from the app_name resource. Every call returns the same
        // adhaarxml.zip, so a new save overwrites the previous one.
        File folder = new File(context.getFilesDir(), context.getResources().getString(R.string.app_name));
        if (!folder.exists())
            folder.mkdirs();
        return new File(folder, "adhaarxml.zip");
    }

}
