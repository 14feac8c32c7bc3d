/*
 * Shows a campaign dialog and starts its feedback, provided a dialog is given and InsightsManager
 * is not paused. The dialog is stored in the CampaignLauncher singleton and shown on the main
 * thread. There the session token is told the story was shown, and the slide's audio and vibration
 * start. A positive delaySeconds also stores a delayed CampaignDialogTimeout task as the
 * launcher's handler, which ActionClickHandler cancels on a click. When nothing is shown, or
 * showing fails, the InsightsManager mute flag is cleared.
 */
package so.plotline.insights;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.compose.ui.platform.CampaignDialogTimeout;

import java.io.IOException;

import app.video.SlideContext;
import app.video.VideoState;

import model.CampaignData;
import model.CampaignSession;
import model.VibrationConfig;

import app.insights.DelayedRunnableTask;

public final class AlertPresenter implements CampaignLauncher.Callback {
    public final CampaignLauncher.Token listener;
    public final CampaignData storyConfig;

    public AlertPresenter(CampaignLauncher.Token listener, CampaignData storyConfig) {
        this.listener = listener;
        this.storyConfig = storyConfig;
    }

    public final void showAlert(CampaignLauncher.DialogHandle dialog, VideoState audio, SlideContext vibration) {
        if (dialog != null && !InsightsManager.getInstance().isPaused.booleanValue()) {
            // The dialog is stored before posting, so the posted runnable and ActionClickHandler
            // both reach it through the launcher.
            CampaignLauncher.getInstance().dialog = dialog;
            // Showing, audio and vibration run on the main looper because dialogs must be shown
            // from the UI thread. The pause check above was made before this runs.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        CampaignLauncher.getInstance().dialog.show();
                        // Audio and vibration start only when a session token exists. The token
                        // must be a CampaignSession.SessionStepHolder, because it is cast to
                        // report the story id as shown.
                        if (listener != null) {
                            ((CampaignSession.SessionStepHolder) listener).onShown(storyConfig.id);
                            {
                                String url = audio.url;
                                // Playback starts only for a non-empty url while nothing is
                                // playing. isPlaying is set right after prepareAsync, before
                                // playback begins, so a second show does not set the data source
                                // again.
                                if (url != null && !url.isEmpty() && !audio.isPlaying) {
                                    MediaPlayer p = audio.player;
                                    try {
                                        p.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                        p.setDataSource(url);
                                        // start waits for the prepared callback because
                                        // prepareAsync returns before the source is ready.
                                        p.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared(MediaPlayer mp) {
                                                mp.start();
                                            }
                                        });
                                        p.prepareAsync();
                                        audio.isPlaying = true;
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            try {
                                VibrationConfig config = vibration.vibration;
                                // Vibration needs an enabled config, a non-null Vibrator and API
                                // level 29 or higher. A repeating config loops the waveform from
                                // timing index 1; otherwise it plays once (-1).
                                if (config != null && config.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Vibrator vibrator = vibration.vibrator;
                                    if (vibrator != null) {
                                        VibrationEffect effect = VibrationEffect.createWaveform(config.timings, config.amplitudes, !config.repeat ? -1 : 1);
                                        if (effect != null) {
                                            vibrator.vibrate(effect);
                                        }
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        // A failed show clears the stored dialog, so a later click finds nothing
                        // to dismiss, and clears the mute flag.
                        e.printStackTrace();
                        InsightsManager.getInstance().isMuted = false;
                        CampaignLauncher.getInstance().dialog = null;
                    }
                }
            });
            CampaignData storyConfigVar = this.storyConfig;
            if (storyConfigVar.delaySeconds > 0) {
                CampaignLauncher.getInstance().handler = new DelayedRunnableTask(new CampaignDialogTimeout(storyConfigVar, 12), storyConfigVar.delaySeconds);
                androidx.compose.animation.core.f_2.a(CampaignLauncher.getInstance().handler);
                return;
            }
            return;
        }
        // Reached only when no dialog was passed or the manager is paused, because both paths
        // above return first.
        InsightsManager.getInstance().isMuted = false;
    }
}
