/*
 * Records the Android release version, build id, kernel version and a root check result when
 * constructed, and renders them as JSON or a string map with the name Android and type os. The
 * root check runs once in the constructor, so building an OsInfo can cost several file checks and
 * a process launch.
 */
package info;

import android.os.Build;

import androidx.collection.d_2;

import com.cashfree.pg.base.c_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OS information.
 */
public final class OsInfo implements c_2 {
    /** OS version. */
    public final String osVersion;

    /** OS build id. */
    public final String buildId;

    /** OS kernel version. */
    public final String kernelVersion;

    /** OS rooted status. */
    public final boolean rooted;

    public OsInfo() {
        this.osVersion = Build.VERSION.RELEASE;
        this.buildId = Build.ID;
        // On Android, the os.version system property holds the kernel release string.
        this.kernelVersion = System.getProperty("os.version");
        this.rooted = checkForRoot();
    }

    /**
     * @return the JSON representation.
     */
    @Override
    public JSONObject toJSON() {
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("name", "Android");
            jsonObject.put("version", osVersion);
            jsonObject.put("build", buildId);
            jsonObject.put("kernel_version", kernelVersion);
            jsonObject.put("rooted", rooted);
            jsonObject.put("type", "os");
        } catch (final JSONException jsonException) {
            android.support.v4.media.b.f(jsonException);
        }

        return jsonObject;
    }

    @Override
    public Map<String, String> toMap() {
        final HashMap map = d_2.i("name", "Android");

        map.put("version", osVersion);
        map.put("build", buildId);
        map.put("kernel_version", kernelVersion);
        // rooted is stored as the text "true" or "false".
        map.put("rooted", String.valueOf(rooted));
        map.put("type", "os");

        return map;
    }

    /**
     * Detects root.
     * @return whether rooted or not.
     */
    private boolean checkForRoot() {
        // Get from build info.
        final String buildTags = Build.TAGS;

        // A build signed with test-keys counts as rooted without any further checks.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }

        // Check for the existence of "su" binary.
        final String[] paths = {
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
        };

        // The first listed path that exists ends the search with true.
        for (final String path : paths) {
            if ((new File(path)).exists()) {
                return true;
            }
        }

        // Ask "which" whether an "su" binary is on the path.
        Process process = null;

        try {
            // As the last check, which is run for su; any output line means su was found on the
            // path.
            process = Runtime.getRuntime().exec(new String[] {
                    "/system/xbin/which",
                    "su"
            });

            final BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream())
            );

            // Only the first line is read; readLine returns null when which prints nothing, giving
            // false.
            return bufferedReader.readLine() != null;
        } catch (final Throwable throwable) {
            // Any failure, such as which itself being absent, is treated as not rooted.
            return false;
        } finally {
            // finally runs on every exit from the try, including the successful return, so the
            // child process is always destroyed.
            if (process != null) {
                process.destroy();
            }
        }
    }
}
