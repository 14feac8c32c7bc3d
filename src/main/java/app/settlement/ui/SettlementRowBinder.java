/*
 * Serves two unrelated jobs from three untyped fields whose types depend on the method called:
 * bindRow treats them as a SettlementDialog, a LinearLayout and a host, while then treats them as
 * a ConfigRealtimeHttpClient and two completed Firebase Installations tasks. bindRow inflates one
 * action row, gives it and its children fresh view ids, wires a SettlementItemClickListener and
 * appends the row to the container. then, run as a task continuation, turns the two task results
 * into an opened HTTP connection for the realtime config stream, or into a failed task naming the
 * step that failed.
 */
package app.settlement.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.graphics.colorspace.o_2;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.utils.CurrencyFormatter;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;

import app.model.settlement.ActionItem;

public final class SettlementRowBinder implements Continuation {
    public final Object dialog;

    public final Object container;

    public final Object payload;

    public SettlementRowBinder(final Object dialog, final Object container, final Object payload) {
        this.dialog = dialog;
        this.container = container;
        this.payload = payload;
    }

    /**
     * Adds one row per ActionItem to the container. It inflates with attachToRoot false, then
     * calls addView explicitly.
     */
    public final void bindRow(final int position, final Object o) {
        final SettlementDialog settlementDialog = (SettlementDialog)this.dialog;
        final LinearLayout linearLayout = (LinearLayout)this.container;
        final o_2 host = (o_2)this.payload;
        final ActionItem actionItem2 = (ActionItem)o;
        // Passing the container as parent lets the row take layout params suited to it while the
        // row itself is returned; without the addView at the end the row would never appear.
        final View inflate = LayoutInflater.from(settlementDialog.getContext()).inflate(R.layout.item_settlement_action, linearLayout, false);
        // Each child is found by its layout id before that id is replaced, so the lookups must
        // stay ahead of the setId calls; fresh ids keep repeated rows in one container from
        // sharing ids.
        final int generateViewId = View.generateViewId();
        inflate.setId(generateViewId);
        inflate.setOnClickListener(new SettlementItemClickListener(settlementDialog, actionItem2, host, position));
        final TextView textView = inflate.findViewById(R.id.text_view);
        textView.setId(View.generateViewId());
        textView.setText(actionItem2.getLabel());
        final TextView textView2 = inflate.findViewById(R.id.text_view2);
        textView2.setId(View.generateViewId());
        textView2.setText(CurrencyFormatter.formatAmount(actionItem2.getAmount()));
        final ImageView imageView = inflate.findViewById(R.id.image_view);
        imageView.setId(View.generateViewId());
        // An empty logo skips loading and leaves the image view as inflated.
        if (!actionItem2.getActionLogo().isEmpty()) {
            HelperUtils.loadImage(settlementDialog.getContext(), actionItem2.getActionLogo(), imageView, R.drawable.ic_arrow_in_circle_blue_gray);
        }
        linearLayout.addView(inflate);
    }

    // Opens the realtime config stream connection once both installation tasks have succeeded.
    @Override
    public final Object then(final Task task) {
        final ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient)this.dialog;
        final Task tokenTask = (Task)this.container;
        final Task idTask = (Task)this.payload;
        Task result;
        // The token task is checked first, so when both tasks failed only the token error is
        // reported.
        if (!tokenTask.isSuccessful()) {
            Exception e = tokenTask.getException();
            result = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", e));
        }
        else if (!idTask.isSuccessful()) {
            Exception e = idTask.getException();
            result = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", e));
        }
        else {
            HttpURLConnection httpURLConnection;
            try {
                URL url = null;
                try {
                    String namespace = client.l;
                    FirebaseApp app = client.h;
                    String projectSource = app.getOptions().getProjectId();
                    // The project id must match the pattern ConfigRealtimeHttpClient.q in full;
                    // group 1 fills the project segment of the path, and a non-matching id puts
                    // the text "null" there.
                    Matcher matcher = ConfigRealtimeHttpClient.q.matcher(projectSource);
                    String spec = String.format("https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations",
                            matcher.matches() ? matcher.group(1) : null, namespace);
                    url = new URL(spec);
                }
                catch (final MalformedURLException ex) {
                }
                // Opening the connection and the call to client.h may throw IOException, which
                // becomes a failed task with its own message.
                httpURLConnection = (HttpURLConnection)url.openConnection();
                // Results are read only after both isSuccessful checks passed, so getResult
                // returns the token and the installation id rather than throwing.
                String token = ((InstallationTokenResult)tokenTask.getResult()).getToken();
                client.h(httpURLConnection, (String)idTask.getResult(), token);
            }
            catch (final IOException ex) {
                // Returns at once instead of assigning result, so the success path below is
                // skipped.
                return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", ex));
            }
            // The continuation's returned task completes with the connection as its value.
            result = Tasks.forResult(httpURLConnection);
        }
        return result;
    }
}
