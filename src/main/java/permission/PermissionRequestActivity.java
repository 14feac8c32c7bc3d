package permission;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import app.plotline.PermissionHelper;
import ui.InternalActivity;

/**
 * Asks for the notification permission for the SDK (when the "bundle" extra says requestPermission)
 * and reports whether notifications are allowed.
 */
public final class PermissionRequestActivity extends InternalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra("bundle");
        if (extras != null && extras.getBoolean("requestPermission") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
        } else {
            PermissionHelper.updatePushPermission(this, NotificationManagerCompat.from(this).areNotificationsEnabled());
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.updatePushPermission(this, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        finish();
    }
}
