// Stand-in for Cronet's CronetUrlRequestContext (the native request context): y holds every context
// created; its network stack is an OkHttp client.
package org.chromium.net.impl;

import java.util.HashSet;

public class CronetUrlRequestContext {
    public static final HashSet y = new HashSet();

    public final android.content.Context context;
    public final okhttp3.OkHttpClient client;

    public CronetUrlRequestContext() {
        this(null, new okhttp3.OkHttpClient());
    }

    public CronetUrlRequestContext(android.content.Context context, okhttp3.OkHttpClient client) {
        this.context = context;
        this.client = client;
        synchronized (y) {
            y.add(this);
        }
    }
}
