package viewbinding;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds typed references to the views of the gateway's web view layout, which the web view
 * fragment looks up itself: the connectivity banner (no, binderNoInternetContainer), the loading
 * overlay (progressContainer, progress, loadingMessage), the page and its popup container.
 */
public final class WebviewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ErrorScreenBinding errorScreen;

  @NonNull
  public final AppCompatTextView no;

  @NonNull
  public final ConstraintLayout binderNoInternetContainer;

  @NonNull
  public final AppCompatTextView loadingMessage;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final LinearLayoutCompat progressContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout webViewLayout;

  public WebviewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ErrorScreenBinding errorScreen, @NonNull AppCompatTextView no,
      @NonNull ConstraintLayout binderNoInternetContainer,
      @NonNull AppCompatTextView loadingMessage, @NonNull LinearProgressIndicator progress,
      @NonNull LinearLayoutCompat progressContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull WebView webView, @NonNull RelativeLayout webViewLayout) {
    this.rootView = rootView;
    this.errorScreen = errorScreen;
    this.no = no;
    this.binderNoInternetContainer = binderNoInternetContainer;
    this.loadingMessage = loadingMessage;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
