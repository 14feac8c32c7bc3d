package co.quarofen.offlineaadhaar;

import androidx.lifecycle.MutableLiveData;

/**
 * The offline Aadhaar file's progress as its steps report it: the state of the current step and of
 * the file's upload, each observed by the capture screen.
 */
public final class AadhaarXmlManager {
    public final MutableLiveData<TextFormatUtils> statusData = new MutableLiveData<>();
    public final MutableLiveData<UploadStatus> uploadStatusData = new MutableLiveData<>();
}
