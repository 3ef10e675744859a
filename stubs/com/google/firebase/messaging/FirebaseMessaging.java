// Stand-in for Firebase Messaging: one instance (d()) holding the registration token; b() deletes the token.
package com.google.firebase.messaging;

import java.util.UUID;

import tasks.EmbedResolver;
import tasks.TaskFuture;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public volatile String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging d() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public TaskFuture b() {
        EmbedResolver resolver = new EmbedResolver();
        token = null;
        resolver.success(null);
        return resolver.task;
    }
}
