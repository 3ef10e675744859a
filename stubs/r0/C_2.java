// Stand-in for media3's MediaPeriodId: a the period uid, adGroupIndex/adIndexInAdGroup -1 outside an ad.
package r0;

import java.util.Objects;

public class C_2 {
    public final Object a;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public C_2(Object a) {
        this(a, -1, -1);
    }

    public C_2(Object a, int adGroupIndex, int adIndexInAdGroup) {
        this.a = a;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    /** Whether other names the same period (uid and ad position). */
    public boolean b(C_2 other) {
        return other != null
                && Objects.equals(a, other.a)
                && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup;
    }

    /** Whether this is an ad period. */
    public boolean c() {
        return adGroupIndex != -1;
    }
}
