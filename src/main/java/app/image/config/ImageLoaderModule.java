/*
 * Abstract hook that builds an ImageConfig and runs setup with the application context.
 */
package app.image.config;

import android.content.Context;

public abstract class ImageLoaderModule {
	public abstract ImageConfig createConfig(Context appContext);
	
	public abstract void setup(Context appContext);
}
