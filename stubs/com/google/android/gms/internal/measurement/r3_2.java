// Stand-in for the measurement SDK's log-error action: adds the message (and the exception, if any) to the SDK's errors.
package com.google.android.gms.internal.measurement;

public final class r3_2 implements Runnable {
    private final B3_2 sdk;
    private final String message;
    private final Exception exception;

    public r3_2(B3_2 sdk, String message, Exception exception) {
        this.sdk = sdk;
        this.message = message;
        this.exception = exception;
    }

    @Override
    public void run() {
        sdk.errors.add(exception == null ? message : message + ": " + exception);
    }
}
