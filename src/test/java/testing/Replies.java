package testing;

import channels.CallResult;

/** Records the answer to one call: its value, or the error code, or "notImplemented". */
public final class Replies implements CallResult {
    public Object value;
    public String error;
    public boolean notImplemented;
    public boolean answered;

    @Override
    public void c(Object result) {
        value = result;
        answered = true;
    }

    @Override
    public void b(String code, String message, Object details) {
        error = code;
        answered = true;
    }

    @Override
    public void a() {
        notImplemented = true;
        answered = true;
    }
}
