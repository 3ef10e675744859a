// Stand-in for media3's NetworkTypeObserver display-info callback: an NR override of LTE reports 5G NSA (10), else 4G (5).
package V;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class v_2 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final y_2 a;

    public v_2(y_2 a) {
        this.a = a;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        boolean nr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        a.d(nr ? 10 : 5);
    }
}
