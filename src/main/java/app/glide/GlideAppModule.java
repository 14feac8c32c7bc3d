/*
 * Adds a Glide options hook that does nothing by default, and leaves manifest module parsing on
 * unless a subclass overrides it.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class GlideAppModule extends ComponentModule {
  public void applyOptions(Context context, GlideBuilder builder) {}

  public boolean isManifestParsingEnabled() {
    return true;
  }
}
