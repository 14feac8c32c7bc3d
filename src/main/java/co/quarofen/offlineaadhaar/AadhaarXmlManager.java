package co.quarofen.offlineaadhaar;

import androidx.lifecycle.z_2;

/**
 * The offline Aadhaar file's progress as its steps report it: the state of the current step and of
 * the file's upload, each observed by the capture screen.
 */
public final class AadhaarXmlManager {
    public final z_2<TextFormatUtils> statusData = new z_2<>();
    public final z_2<UploadStatus> uploadStatusData = new z_2<>();
}
