/*
 * Runs when an earlier step reports a result, and ignores the result value. It builds a content
 * URI for the file named in fileInfo inside shareInfo's folder. It pairs that URI with a share
 * type taken from shareInfo's file type and a WhatsApp or general target, then launches the share
 * through ShareIntentLauncher. The listener, if set, gets onSuccess after the launch, or onFailure
 * when any step throws.
 */
package com.dorvavo.app.helperPackages.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import api.callback.ResultCallback;

import java.io.File;

import com.dorvavo.app2.helperPackages.share.enums.EShareAppType;
import com.dorvavo.app2.helperPackages.share.enums.EShareType;
import share.ShareIntentLauncher;
import sharemodel.ShareContent;

public final class FileShareTask implements ResultCallback {
    /**
     * Read for the folder path, the file type and the WhatsApp flag.
     */
    public final FileDownloader shareInfo;
    /**
     * Read only for fileName, which is appended to shareInfo's folder.
     */
    public final FileDownloader fileInfo;
    public final FileDownloader.DownloadCallback listener;
    public final Context context;

    public FileShareTask(Context context, FileDownloader.DownloadCallback listener, FileDownloader fileInfo, FileDownloader shareInfo) {
        this.fileInfo = fileInfo;
        this.shareInfo = shareInfo;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onResult(Object result) {
        FileDownloader shareInfo = this.shareInfo;
        Context context = this.context;
        FileDownloader.DownloadCallback listener = this.listener;
        FileDownloader fileInfo = this.fileInfo;

        try {
            String path = shareInfo.filePath;
            // The parts are joined with a slash, e.g. folder /data/x and name a.pdf give
            // /data/x/a.pdf.
            File file = new File(path + "/" + fileInfo.fileName);
            // The authority is the package name plus ".fileprovider", so a provider must be
            // declared for it; otherwise getUriForFile throws and the listener gets onFailure.
            Uri uri2 = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", file);
            EShareType shareType = EShareType.getType(shareInfo.fileType);
            boolean whatsapp = shareInfo.isShareOnWhatsApp;
            ShareContent shareContent = new ShareContent();
            shareContent.uri = uri2;
            shareContent.type = shareType;
            if (true == whatsapp) {
                shareContent.target = EShareAppType.WhatsApp;
            } else {
                shareContent.target = EShareAppType.Other;
            }
            // The cast needs an Activity context; a ClassCastException here is caught and reported
            // as onFailure.
            new ShareIntentLauncher((Activity) context).share(shareContent);

            if (null != listener) {
                listener.onSuccess();
            }
        } catch (Exception e) {
            if (null != listener) {
                listener.onFailure();
            }
        }
    }
}
