// Stand-in for Crashlytics' SessionReportingCoordinator: j persists one event (kept in order in events).
package h3;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    /** One persisted event. */
    public static final class Event {
        public final Throwable throwable;
        public final Thread thread;
        public final String type;
        public final d3.c_2 metadata;
        public final boolean includeAllThreads;

        Event(Throwable throwable, Thread thread, String type, d3.c_2 metadata, boolean includeAllThreads) {
            this.throwable = throwable;
            this.thread = thread;
            this.type = type;
            this.metadata = metadata;
            this.includeAllThreads = includeAllThreads;
        }
    }

    public final List<Event> events = new ArrayList<>();

    public synchronized void j(Throwable throwable, Thread thread, String type, d3.c_2 metadata, boolean includeAllThreads) {
        // Only stores the event in memory; Crashlytics instead builds a report and writes it to
        // disk.
        events.add(new Event(throwable, thread, type, metadata, includeAllThreads));
    }
}
