/*
 * Builds the wrapper through wrap, which attaches a ResourcesWrapper made from the base context's
 * assets, display metrics and configuration. The constructor alone leaves resources null, so
 * getResources then returns null.
 */
package app.animation2;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

/*
  Wraps a context so that it supplies its own Resources and a LayoutInflater bound to this wrapper.
 */
public final class ResourceContextWrapper extends ContextWrapper {
  @Nullable
  public ResourcesWrapper resources;
  @Nullable
  public LayoutInflater inflater;

  public ResourceContextWrapper(Context base) {
    super(base);
  }

  public static Context wrap(Context c) {
    // An already wrapped context is returned as it is, so repeated calls never stack wrappers.
    if (c instanceof ResourceContextWrapper || c instanceof WrappedContext) {
      return c;
    }
    ResourceContextWrapper d = new ResourceContextWrapper(c);
    d.resources = new ResourcesWrapper(d, c.getAssets(), c.getResources().getDisplayMetrics(), c.getResources().getConfiguration());
    return d;
  }

  @Override
  public Resources getResources() {
    return resources;
  }

  @Override
  public Object getSystemService(String name) {
    if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
      if (inflater == null) {
        // Cloning into this wrapper makes inflated views resolve resources through it, and the
        // clone is cached for later lookups.
        inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
      }
      return inflater;
    }
    return super.getSystemService(name);
  }
}
