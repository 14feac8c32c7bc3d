/*
 * Lifecycle-bound task queue that holds the view its queued tasks update, for example with an
 * error text.
 */
package app.presenters;

import androidx.lifecycle.Lifecycle;

import app.views.ContentView;

import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue;

public final class ActivityPresenter extends LifecycleTaskQueue {
  public ContentView view;

  public ActivityPresenter(Lifecycle lifecycle) {
    super(lifecycle);
  }
}
