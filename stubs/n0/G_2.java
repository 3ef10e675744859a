// Stand-in for media3's SessionDescriptionParser and its result: the control attribute of each media section.
package n0;

import java.util.ArrayList;
import java.util.List;

public final class G_2 {
    /** The session-level control attribute, or null. */
    public String control;
    /** Each media section's control attribute ("" when it has none). */
    public final List<String> mediaControls = new ArrayList<>();

    /** Parses an SDP text; one that does not start with a version line is rejected. */
    public static G_2 a(String sdp) throws S.T_2 {
        G_2 description = new G_2();
        boolean first = true;
        for (String line : sdp.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (first && !line.startsWith("v=")) {
                throw S.T_2.b("Malformed SDP: " + line, null);
            }
            first = false;
            if (line.startsWith("m=")) {
                description.mediaControls.add("");
            } else if (line.startsWith("a=control:")) {
                String value = line.substring("a=control:".length());
                if (description.mediaControls.isEmpty()) {
                    description.control = value;
                } else {
                    description.mediaControls.set(description.mediaControls.size() - 1, value);
                }
            }
        }
        if (first) {
            throw S.T_2.b("Empty SDP", null);
        }
        return description;
    }
}
