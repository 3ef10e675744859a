// Stand-in for media3's C constants: d the ClearKey scheme uuid, e the Widevine one, f PlayReady.
package S;

import java.util.UUID;

public final class k_2 {
    public static final UUID d = UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e");
    public static final UUID e = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");
    public static final UUID f = UUID.fromString("9a04f079-9840-4286-ab92-e65be0885f95");
}
