/*
 * Declares the single call that injects dependencies into a WebViewActivity.
 */
package com.dorvavo.app2.appUseCases.webview;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
