package app.video;

import android.os.Vibrator;

import model.VibrationConfig;

/** What a shown campaign vibrates with: the device's vibrator and the campaign's vibration. */
public final class SlideContext {
    public Vibrator vibrator;
    public VibrationConfig vibration;
}
