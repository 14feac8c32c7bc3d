package co.quarofen.offlineaadhaar;

/** Where the upload of the offline Aadhaar file ended. */
public enum UploadStatus {
    COMPLETED,
    FILE_UPLOADING_ERROR
}
