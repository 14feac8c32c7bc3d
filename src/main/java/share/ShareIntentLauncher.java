/*
 * Shares text, a stream URI and a title through an ACTION_SEND intent, typed with the content's
 * MIME type. A WhatsApp target is sent to that package directly, after checking it is installed.
 * Any other target opens the system chooser. Returns true only when an activity was started.
 * Returns false if the activity is gone, the target app is missing, or any exception is caught and
 * logged.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType;

import java.lang.ref.WeakReference;

import shareapi.ShareHandler;
import sharemodel.ShareContent;

public final class ShareIntentLauncher implements ShareHandler {
  public final WeakReference<Activity> activityRef;

  public ShareIntentLauncher(final Activity activity) {
    // A weak reference, so this launcher does not keep the activity alive.
    activityRef = new WeakReference<>(activity);
  }

  @Override public final boolean share(ShareContent content) {
    Activity activity = activityRef.get();
    if (activity != null) {
      try {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        // A null text is checked as an empty string, and the extra is only added when it passes
        // the check.
        if (StringUtils2.isValidText(content.text != null ? content.text : "")) {
          shareIntent.putExtra(Intent.EXTRA_TEXT, content.text == null ? "" : content.text);
        }

        if (content.uri != null) {
          shareIntent.putExtra(Intent.EXTRA_STREAM, content.uri);
        }

        if (StringUtils2.isValidText(content.title != null ? content.title : "")) {
          shareIntent.putExtra(Intent.EXTRA_TITLE, content.title == null ? "" : content.title);
        }

        // The content type must be non-null. Otherwise the outer catch logs the error and the
        // method returns false.
        shareIntent.setType(content.type.getType());

        if (content.target == EShareAppType.WhatsApp) {
          String packageName = content.target.getPackageName();
          // Only share directly when the target app is installed
          try {
            PackageManager packageManager = activity.getPackageManager();
            // A missing package makes getPackageInfo throw. This returns false rather than falling
            // back to the chooser.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
          } catch (Exception e) {
            return false;
          }
          shareIntent.setPackage(content.target.getPackageName());
          activity.startActivity(shareIntent);
        } else {
          activity.startActivity(Intent.createChooser(shareIntent,
            activity.getResources().getString(R.string.share_via)));
        }
        return true;
      } catch (Exception e) {
        HelperUtils.logException(e);
      }
    }
    return false;
  }
}
