/*
 * Static wrappers that reset a RenderNode's pivot, set its bounds, and turn on TLS session tickets
 * for an SSLSocket.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class e_2 {
    public static void d(RenderNode node) {
        // After the reset, the pivot is the centre of the node's bounds.
        node.resetPivot();
    }
    public static void e(RenderNode node, int left, int top, int right, int bottom) {
        // Bounds are in the parent's pixel coordinates; for example, (0, 0, 100, 50) gives a node
        // 100 wide and 50 high.
        node.setPosition(left, top, right, bottom);
    }
    public static void f(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
