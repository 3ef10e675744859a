// Stand-in for Cronet's ProxyChangeListener: keeps the proxy from proxy-change broadcasts and counts changes.
package org.chromium.net;

import android.content.Intent;
import android.net.ProxyInfo;

import java.util.Objects;

public class ProxyChangeListener {
    /** Current proxy, or null for a direct connection. */
    public ProxyInfo proxy;
    /** How often the proxy changed. */
    public int changes;

    /** A proxy-change broadcast: takes the proxy it carries. */
    public static void a(ProxyChangeListener listener, Intent intent) {
        if ("android.intent.action.PROXY_CHANGE".equals(intent.getAction())) {
            b(listener, d(intent));
        }
    }

    /** Takes a new proxy; the same proxy again is no change. */
    public static void b(ProxyChangeListener listener, ProxyInfo proxy) {
        if (Objects.equals(listener.proxy, proxy)) {
            return;
        }
        listener.proxy = proxy;
        listener.changes++;
    }

    /** The proxy a broadcast carries, or null. */
    public static ProxyInfo d(Intent intent) {
        return (ProxyInfo) intent.getParcelableExtra("android.intent.extra.PROXY_INFO");
    }
}
