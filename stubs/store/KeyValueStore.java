// Stand-in for Crashlytics' UserMetadata: its workers write custom keys to disk.
package store;

public final class KeyValueStore {
    public final Object workers;

    public KeyValueStore(Object workers) {
        this.workers = workers;
    }
}
