/*
 * Turns the reply to an XML upload into status updates on the owner. statusData receives the
 * shared result object with its status set, and on a response uploadStatusData receives COMPLETED
 * or FILE_UPLOADING_ERROR.
 */
package co.quarofen.offlineaadhaar;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SendXmlCallback implements Callback<SendXmlResponse> {

    public final AadhaarXmlManager owner;
    public final TextFormatUtils result;

    public SendXmlCallback(AadhaarXmlManager owner, TextFormatUtils result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onFailure(Call<SendXmlResponse> call, Throwable t) {
        // SocketTimeoutException extends InterruptedIOException, which is an IOException, so
        // timeouts report ERROR and only other IOExceptions report INTERNET_ERROR. Failures leave
        // uploadStatusData untouched.
        if (t instanceof SocketTimeoutException | t instanceof InterruptedIOException) {
            result.status = TextFormatUtils.Status.ERROR;
        } else if (t instanceof IOException) {
            result.status = TextFormatUtils.Status.INTERNET_ERROR;
        } else {
            result.status = TextFormatUtils.Status.ERROR;
        }
        owner.statusData.setValue(result);
    }

    @Override
    public final void onResponse(Call<SendXmlResponse> call, Response<SendXmlResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            // The body status is compared as the text "200", so only an HTTP success with that
            // value counts as completed.
            if (response.body().getStatus().equals("200")) {
                result.status = TextFormatUtils.Status.SUCCESSFUL;
                owner.statusData.setValue(result);
                owner.uploadStatusData.setValue(UploadStatus.COMPLETED);
                return;
            } else {
                result.status = TextFormatUtils.Status.ERROR;
            }
        } else {
            result.status = TextFormatUtils.Status.ERROR;
        }
        owner.statusData.setValue(result);
        owner.uploadStatusData.setValue(UploadStatus.FILE_UPLOADING_ERROR);
    }
}
