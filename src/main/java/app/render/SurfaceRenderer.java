package app.render;

/**
 * A renderer that draws into a surface with GLSL shaders.
 */
public interface SurfaceRenderer {
	/**
	 * Returns the shader setup of this renderer.
	 *
	 * @return The shader setup of this renderer
	 */
	BaseFragmentShader getConfig();

	/**
	 * Returns the GLSL shader source code to use as a vertex shader.
	 *
	 * @return The source code for a vertex shader
	 */
	String getVertexSource();

	/**
	 * Returns the GLSL shader source code to use as a fragment shader.
	 *
	 * @return The source code for a fragment shader
	 */
	String getFragmentSource();

	/**
	 * Sets the position transformation matrix.
	 *
	 * @param matrix The transformation matrix
	 */
	void setTransform(float[] matrix);

	/**
	 * Sets the texture ID.
	 *
	 * @param id An OpenGL texture id
	 */
	void setTextureId(int id);

	/**
	 * Called when the viewport is resized.
	 *
	 * @param width  The width in pixels of the new viewport
	 * @param height The height in pixels of the new viewport
	 */
	void setViewport(int width, int height);

	/**
	 * Called when the renderer is destroyed.
	 */
	void onDestroy();
}
