/*
 * The constructor creates a texture, a SurfaceTexture on that texture's id with buffers sized to
 * the preview, a Surface over it, and a FrameSink on the same id. It also records the mode.
 */
package app.preview;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import geometry.Size;

import gl.FrameSink;
import gl.TextureHolder;

import logging.Logger2;

/**
 * Holds a surface backed by a texture of the given size.
 **/
public final class PreviewSurface
{
    public static final Logger2 LOG = Logger2.forTag(PreviewSurface.class.getSimpleName());
    public final Object lock = new Object();

    public TextureHolder textureHolder;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public FrameSink frameSink;
    public final CameraModes.Mode mode;

    /**
     * The order matters: the SurfaceTexture needs the texture id, and the Surface wraps the
     * SurfaceTexture after its buffer size is set.
     */
    public PreviewSurface(CameraModes.Mode mode, Size previewSize)
    {
        this.mode = mode;

        textureHolder = new TextureHolder();
        surfaceTexture = new SurfaceTexture(textureHolder.texture.id);
        surfaceTexture.setDefaultBufferSize(previewSize.width, previewSize.height);
        surface = new Surface(surfaceTexture);
        frameSink = new FrameSink(textureHolder.texture.id);
    }
}
