/*
 * Holds an analytics event as a name plus a parameter map, and gives it value equality, hashing
 * and a readable string, all built from those two fields.
 */
package analytics;

import app.options.AudioManagerProvider;
import java.util.Map;

public final class AnalyticsEvent {
    public final String name;
    public final Map parameters;

    public AnalyticsEvent(String name, Map parameters) {
        this.name = name;
        this.parameters = parameters;
    }

    @Override
    public final boolean equals(Object it) {
        // Null or foreign arguments return false; an identical reference returns true before any
        // field is compared.
        if (it != null && it instanceof AnalyticsEvent) {
            if (this == it) {
                return true;
            } else {
                AnalyticsEvent other = (AnalyticsEvent) it;
                return AudioManagerProvider.areEqual(this.name, other.name) && AudioManagerProvider.areEqual(this.parameters, other.parameters);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Seeds with the class hash, then folds in name and parameters with multiplier 31, so
        // events that compare equal hash alike.
        return ((AnalyticsEvent.class.hashCode() * 31 + AudioManagerProvider.hashOf(this.name)) * 31) + AudioManagerProvider.hashOf(this.parameters);
    }

    @Override
    public final String toString() {
        return "AnalyticsEvent(name=" + this.name + ", parameters=" + this.parameters + ")";
    }
}
