// Stand-in for the measurement SDK's reset-analytics-data action: clears the session id and app instance id it holds.
package com.google.android.gms.internal.measurement;

public final class p3_2 implements Runnable {
    private final B3_2 sdk;

    public p3_2(B3_2 sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        sdk.sessionId = null;
        sdk.appInstanceId = null;
    }
}
