// Stand-in for media3's C DRM scheme constants as the DRM callback names them; the values are S.k_2's.
package common;

import java.util.UUID;

public final class DrmUuids {
    public static final UUID playReadyUuid = S.k_2.f;
    public static final UUID clearKeyUuid = S.k_2.d;
}
