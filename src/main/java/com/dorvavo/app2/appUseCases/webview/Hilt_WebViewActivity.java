/*
 * Sets up dependency injection for the WebView activity. It lazily creates one
 * ActivityComponentManager and, on the first context-available event, casts the component to
 * WebViewActivity_GeneratedInjector to fill in the activity's fields. It also routes the default
 * ViewModel factory through Hilt's activity factory.
 */
package com.dorvavo.app2.appUseCases.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dorvavo.app2.helperPackages.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_WebViewActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Being volatile, together with componentManagerLock, lets the double-checked creation in
   * componentManager() publish one fully built manager to every thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public Hilt_WebViewActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits until a context exists, since the component is built from this activity.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private boolean injected = false;
  public void inject() {
    // The flag stops a second injection if the listener fires again.
    if (!injected) {
      injected = true;
      ((WebViewActivity_GeneratedInjector) generatedComponent()).injectWebViewActivity((WebViewActivity)this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that view models Hilt knows come from the component and all
    // others fall back to the default factory.
    return DefaultViewModelFactories
        .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
