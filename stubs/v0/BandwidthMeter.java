// Stand-in for media3's BandwidthMeter with its TransferListener: fed by segment transfers.
package v0;

import android.os.Handler;

public interface BandwidthMeter {
    /** The estimate in bits per second. */
    long getBitrateEstimate();

    void addEventListener(Handler handler, n0.n_2.BandwidthListener listener);

    void onTransferStart();

    void onBytesTransferred(int bytes);

    void onTransferEnd();
}
