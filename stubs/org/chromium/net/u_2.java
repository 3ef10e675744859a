// Stand-in for Cronet's proxy broadcast receiver: hands each proxy change to its listener (a).
package org.chromium.net;

public class u_2 {
    public final ProxyChangeListener a;

    public u_2(ProxyChangeListener a) {
        this.a = a;
    }
}
