/*
 * Attaches a NetworkRequest to a JobScheduler job builder, so the job runs only when a matching
 * network is available.
 */
package app.image;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobNetwork {
    public static void requireNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }
}
