// Stand-in for Cronet's NetworkChangeNotifierAutoDetect: runs network-change work while it is registered.
package org.chromium.net;

public class NetworkChangeNotifierAutoDetect {
    /** Whether it is registered for network changes. */
    public volatile boolean registered = true;

    /** Runs the work on the notifier's thread, unless the notifier was unregistered meanwhile. */
    public static void a(NetworkChangeNotifierAutoDetect notifier, Runnable work) {
        if (notifier.registered) {
            work.run();
        }
    }
}
