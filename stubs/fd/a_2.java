// Stand-in for the Cashfree payment gateway SDK (not served): its analytics request to the gateway.
package fd;

import com.cashfree.pg.network.l_2;

import java.util.concurrent.ExecutorService;

/** The analytics request; like every request of the stand-in, it is never sent. */
public class a_2 extends b {
    public a_2(String name, com.cashfree.pg.network.b contentType, l_2 headers, ExecutorService executor) {
        super(name, contentType, headers, executor);
    }
}
