// Stand-in for the Cashfree payment gateway SDK (not served): its logging request to the gateway.
package fd;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.network.l_2;
import com.cashfree.pg.network.n_2;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/** A named request to the gateway; the stand-in has no gateway, so every request ends unsent. */
public class b {
    public final String name;

    public b(String name, com.cashfree.pg.network.b contentType, l_2 headers, ExecutorService executor) {
        this.name = name;
    }

    public void c(gd.a_2 body, HashMap<String, String> params, n_2 callbacks, INetworkDetails network) {
        callbacks.onRequestCancelled();
    }
}
