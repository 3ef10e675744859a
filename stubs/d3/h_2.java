// Stand-in for Crashlytics' MetaDataStore: keeps each session's rollouts state.
package d3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class h_2 {
    /** Rollout assignments by session id. */
    public final HashMap<String, List> rollouts = new HashMap<>();

    /** Writes the session's rollouts state, replacing an earlier one. */
    public void i(String sessionId, List rolloutAssignments) {
        rollouts.put(sessionId, new ArrayList(rolloutAssignments));
    }
}
