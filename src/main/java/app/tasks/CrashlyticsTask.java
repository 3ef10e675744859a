package app.tasks;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * A Crashlytics disk-worker task. Kind 18 runs after DispatchRunnable's setUserId stored a
 * changed value with mark true: it takes the value and clears the mark under the reference's lock,
 * then persists it in the store. A value already persisted (mark false) is not written again.
 */
public final class CrashlyticsTask implements Runnable {
    public final int kind;
    public final Object target;

    public CrashlyticsTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        i.q0_2 store = (i.q0_2) target;
        AtomicMarkableReference reference = (AtomicMarkableReference) store.F;
        Object value;
        synchronized (reference) {
            if (!reference.isMarked()) {
                return;
            }
            value = reference.getReference();
            reference.set(value, false);
        }
        store.persistedValue = value;
    }
}
