package a7;

import app.video.VideoTextureView;

/**
 * The app's merged task on a target (b), chosen by kind: 6 resumes a plotline video when its
 * activity comes back to the front.
 */
public final class f_2 implements Runnable {
    public final Object b;
    public final int kind;

    public f_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((VideoTextureView) b).play();
    }
}
