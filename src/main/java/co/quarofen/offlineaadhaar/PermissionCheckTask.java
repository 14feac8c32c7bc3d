/*
 * Checks on a background thread whether the owner's auth key grants the offline XML permission,
 * and if it does, decodes the Base64 payload into a zip file through the owner's XmlFileWriter.
 * Back on the main thread it unzips that file with the password, parses the extracted "offline"
 * file into an OfflineAadhaarResult and hands it to the owner through onXmlExtracted. Progress and
 * failures go to owner.statusData, with postValue from the worker thread and setValue from
 * onPostExecute. State is shared through the owner's fileUri, aadhaarResult, zipFile and
 * zipPassword fields.
 */
package co.quarofen.offlineaadhaar;

import android.net.Uri;
import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;

public final class PermissionCheckTask extends AsyncTask<Void, Void, TextFormatUtils> {

    public final AadhaarXmlManager owner;
    /**
     * Base64 text of the zip archive; password both opens the zip and is stored in the result and
     * on the owner.
     */
    public final String encodedXml;
    public final String password;

    public PermissionCheckTask(AadhaarXmlManager owner, String encodedXml, String password) {
        this.owner = owner;
        this.encodedXml = encodedXml;
        this.password = password;
    }

    @Override
    public final TextFormatUtils doInBackground(Void... voids) {
        // Each run gets a fresh status object, posted as PERMISSION/CALLING before the request so
        // observers see the call start; postValue is needed because this runs off the main thread.
        TextFormatUtils textFormatUtils = new TextFormatUtils();
        textFormatUtils.stage = TextFormatUtils.Stage.PERMISSION;
        textFormatUtils.status = TextFormatUtils.Status.CALLING;
        owner.statusData.postValue(textFormatUtils);
        try {
            URL url = new URL("https://permission.service.example/");
            HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            httpURLConnection.setRequestProperty("authkey", owner.authKey);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.connect();

            // Any HTTP code other than 200 goes to the else branch, which sets owner.fileUri to
            // "1" and the status to ERROR.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                StringBuilder stringBuilder = new StringBuilder();
                String inputLine;
                while ((inputLine = bufferedReader.readLine()) != null) {
                    stringBuilder.append((inputLine + "\n"));
                }
                bufferedReader.close();
                Gson gson = new Gson();
                AuthResponse authResponse = gson.fromJson(stringBuilder.toString(),AuthResponse.class);
                // The JSON status must be 200 and the permissions list must exist and contain
                // exactly "aadhaar-offline-xml-sdk"; otherwise control reaches the ERROR return
                // below, and on that path owner.fileUri is left unchanged.
                if (authResponse.getStatus() == 200 && authResponse.getPermissions() != null) {
                    if (authResponse.getPermissions().contains("aadhaar-offline-xml-sdk")) {
                        // On success the status stays CALLING; onPostExecute only looks for the
                        // two error statuses and the DOWNLOAD stage, so that pair is what starts
                        // extraction.
                        textFormatUtils.stage = TextFormatUtils.Stage.DOWNLOAD;
                        XmlFileWriter fileWriter = owner.xmlFileWriter;
                        Uri fileUri = fileWriter.saveDecodedFile(encodedXml);
                        // saveDecodedFile returns null when writing the file throws.
                        if (fileUri == null) {
                            owner.fileUri = "1";
                            textFormatUtils.status = TextFormatUtils.Status.ERROR;
                            return textFormatUtils;
                        }
                        owner.fileUri = fileUri.toString();
                        textFormatUtils.fileUri = fileUri.toString();
                        return textFormatUtils;
                    }
                }
                textFormatUtils.status = TextFormatUtils.Status.ERROR;
                return textFormatUtils;
            } else {
                owner.fileUri = "1";
                textFormatUtils.status = TextFormatUtils.Status.ERROR;
            }
        } catch (IOException e) {
            // An UnknownHostException maps to INTERNET_ERROR; any other IOException, such as a
            // timeout, maps to ERROR.
            textFormatUtils.status = e instanceof UnknownHostException ? TextFormatUtils.Status.INTERNET_ERROR : TextFormatUtils.Status.ERROR;
            owner.fileUri = "1";
        }
        return textFormatUtils;
    }

    @Override
    public final void onPostExecute(TextFormatUtils result) {
        // onPostExecute runs on the main thread, so setValue delivers the error at once.
        if (result.status == TextFormatUtils.Status.ERROR || result.status == TextFormatUtils.Status.INTERNET_ERROR) {
            owner.statusData.setValue(result);
            return;
        }
        // Results not at the DOWNLOAD stage end here without notifying observers.
        if (result.stage != TextFormatUtils.Stage.DOWNLOAD) {
            return;
        }
        String zipUri = result.fileUri;
        if (zipUri == null) {
            return;
        }
        // File(URI) needs an absolute file: URI, which Uri.fromFile in XmlFileWriter produces for
        // the saved zip.
        URI zipFileUri = URI.create(zipUri);
        File file = new File(zipFileUri);
        String filePassword = this.password;
        char[] passwordChars = filePassword.toCharArray();
        // Password-protected zip archive, read with a ready progress monitor
        c.a_2 zipArchive = new c.a_2();
        zipArchive.e = n.b.b;
        zipArchive.a = file;
        zipArchive.d = passwordChars;
        l.a_2 progressMonitor = new l.a_2();
        progressMonitor.a = l.a_2.b.READY;
        zipArchive.c = progressMonitor;
        try {
            // Extract next to the zip, then read the extracted "offline" data file
            zipArchive.a(file.getParent());
            // This lists everything in the zip's folder, including the zip itself. Only the first
            // name containing "offline", in listFiles order, is parsed and deleted. If none
            // matches, aadhaarResult is left as it was but onXmlExtracted still runs.
            File[] extractedFiles = new File(file.getParent()).listFiles();
            int length = extractedFiles.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                File extractedFile = extractedFiles[i];
                if (extractedFile.getName().contains("offline")) {
                    FileInputStream fileInputStream = new FileInputStream(extractedFile);
                    try {
                        di.b extractedDataFile = new di.b.a_2(fileInputStream).a();
                        String extractedData = extractedDataFile.toString();
                        // The same text is kept raw and also parsed as JSON; zipUri and
                        // owner.fileUri hold the same string here, since doInBackground set both
                        // from one Uri.
                        DownloadedAadhaarData downloadedAadhaarData = new Gson().fromJson(extractedDataFile.toString(), DownloadedAadhaarData.class);
                        String dataPassword = this.password;
                        owner.aadhaarResult = new OfflineAadhaarResult(extractedData, downloadedAadhaarData, dataPassword, Uri.parse(zipUri),Uri.parse(owner.fileUri));
                    } finally {
                        // The stream is closed even if parsing throws; the delete below is then
                        // skipped and the catch reports ERROR.
                        fileInputStream.close();
                    }
                    extractedFile.delete();
                    break;
                }
                i++;
            }
            // The zip and its password are stored on the owner before onXmlExtracted, so that call
            // can read them.
            owner.zipFile = file;
            owner.zipPassword = filePassword;
            owner.onXmlExtracted();
        } catch (Exception e) {
            e.printStackTrace();
            result.status = TextFormatUtils.Status.ERROR;
            owner.statusData.setValue(result);
        }
    }
}
