// Stand-in for Cronet's proxy-callback wrapper (HttpEngine wrapper): a is the app's callback that tunnel requests go to.
package E5;

import org.chromium.net.impl.ProxyCallbackRequestImpl;

public class n0_2 {
    /** The app's proxy callback. */
    public interface Callback {
        void onBeforeTunnelRequest(ProxyCallbackRequestImpl request);
    }

    public final Callback a;

    public n0_2(Callback a) {
        this.a = a;
    }
}
