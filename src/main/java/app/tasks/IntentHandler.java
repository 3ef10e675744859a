package app.tasks;

import android.content.Intent;

import java.util.function.Consumer;

/**
 * Takes the intents that DispatchRunnable task 0 hands over: each one is kept as the latest and
 * passed on to the consumer, when there is one.
 */
public class IntentHandler {
    public final Consumer<Intent> consumer;
    public Intent latest;

    public IntentHandler(Consumer<Intent> consumer) {
        this.consumer = consumer;
    }

    public void handle(Intent intent) {
        latest = intent;
        if (consumer != null) {
            consumer.accept(intent);
        }
    }
}
