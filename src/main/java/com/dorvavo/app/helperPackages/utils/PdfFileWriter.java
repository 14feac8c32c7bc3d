/*
 * Writes a PdfDocument to a new file in the given cache directory and returns that file, or null
 * if writing fails; the document itself is not closed here.
 */
package com.dorvavo.app.helperPackages.utils;

import android.graphics.pdf.PdfDocument;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PdfFileWriter {

    @Nullable
    public static File writePdf(@NonNull final File cacheDir, @NonNull final PdfDocument pdf) {
        // The name is the current time in milliseconds, so two writes in the same millisecond
        // reuse one file and the second overwrites the first.
        String pdfName = System.currentTimeMillis() + ".pdf";
        File file = new File(cacheDir, pdfName);

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            pdf.writeTo(fos);

            // close the stream
            fos.flush();
            fos.close();

            return file;
        } catch (IOException e) {
            HelperUtils.logException(e);
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

        return null;
    }
}
