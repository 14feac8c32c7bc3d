package androidx.room;

import app.callbacks3.VerifyOtpPresenter;
import app.video.VideoTextureView;
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app2.R;

/**
 * The app's merged task on a target (b), chosen by kind: 1 tells the OTP screen that the server
 * refused to resend the OTP, 5 starts a video's progress ticks again when its activity resumes
 * (g0_2 12 stops them when it pauses).
 */
public final class t implements Runnable {
    public final Object b;
    public final int kind;

    public t(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            VideoTextureView video = (VideoTextureView) b;
            if (video.handler != null && video.progressTask != null) {
                video.handler.post(video.progressTask);
            }
            return;
        }
        FragmentVerifyOtp fragment = (FragmentVerifyOtp) ((VerifyOtpPresenter) b).getView();
        fragment.recordEventIfNotEmpty("login_verify_otp_resend_failure");
        fragment.showMessage(DorvaVoApplication.appContext.getString(R.string.resend_otp_limit_failed), true, true);
    }
}
