package app.render;

/**
 * The fragment shader of a renderer: its GLSL source reads the texture coordinate from the varying
 * named textureCoord.
 */
public abstract class BaseFragmentShader {
    public String textureCoord = "vTextureCoord";

    public abstract String getFragmentSource();
}
