/*
 * Builds GLSL fragment source that samples an external OES texture at the varying named by the
 * inherited textureCoord, with both placeholders filled by that name.
 */
package app.render;

public final class ExternalTextureFragmentShader extends BaseFragmentShader {
    @Override
    public final String getFragmentSource() {
        return """
                #extension GL_OES_EGL_image_external : require
                precision mediump float;
                varying vec2 %s;
                uniform samplerExternalOES sTexture;
                void main() {
                  gl_FragColor = texture2D(sTexture, %s);
                }
                """.formatted(textureCoord, textureCoord);
    }
}
