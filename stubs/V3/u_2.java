// Stand-in for media3's DefaultLoadErrorHandlingPolicy: a load is retried after 1 s per earlier
// error (5 s at most) until it has failed more than the minimum retry count (3 when -1 is given).
package V3;

import java.io.IOException;

public class u_2 {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final int minimumLoadableRetryCount;

    public u_2(int minimumLoadableRetryCount) {
        this.minimumLoadableRetryCount = minimumLoadableRetryCount;
    }

    public int getMinimumLoadableRetryCount(int dataType) {
        return minimumLoadableRetryCount == -1 ? 3 : minimumLoadableRetryCount;
    }

    /** The delay before the next try, or TIME_UNSET to give up. */
    public long getRetryDelayMsFor(int dataType, IOException error, int errorCount) {
        if (error instanceof java.io.FileNotFoundException || errorCount > getMinimumLoadableRetryCount(dataType)) {
            return TIME_UNSET;
        }
        return Math.min((errorCount - 1) * 1000L, 5000L);
    }
}
