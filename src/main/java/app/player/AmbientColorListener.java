/*
 * Averages a sampled video frame into three colors, left, middle and right, and sends them to the
 * session as an "ambient" event once a pixel copy succeeds. PlaybackPoller in mode 0 requests the
 * copy into session.ambientBitmap and passes this listener with session.mainHandler. This callback
 * then reads that same bitmap, so it depends on the copy having finished writing it.
 */
package app.player;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.PixelCopy;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class AmbientColorListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final PlayerSession session;

    public AmbientColorListener(PlayerSession session) {
        this.session = session;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // The copy finishes asynchronously, so the session is checked again before its bitmap is
        // read.
        if (copyResult != PixelCopy.SUCCESS || !this.session.ambientEnabled || this.session.released) {
            return;
        }
        // Average color of each third of the sampled frame, left to right.
        IntRange zones = RangesKt.until(0, 3);
        ArrayList colors = new ArrayList(CollectionsKt.collectionSizeOrDefault(zones, 10));
        Iterator it = zones.iterator();
        while (it.hasNext()) {
            int zone = ((IntIterator) it).nextInt();
            // Band bounds come from integer division over 16 columns: zone 0 covers x 0..4, zone 1
            // covers 5..9 and zone 2 covers 10..15. Each column is read over 9 rows, so the bitmap
            // must be at least 16 by 9.
            int x = (zone * 16) / 3;
            int end = ((zone + 1) * 16) / 3;
            long blue = 0;
            long green = 0;
            long red = 0;
            int count = 0;
            while (x < end) {
                for (int y = 0; y < 9; y++) {
                    int pixel = ((Bitmap) this.session.ambientBitmap.getValue()).getPixel(x, y);
                    int color = Color.red(pixel);
                    red += (long) color;
                    green += (long) Color.green(pixel);
                    blue += (long) Color.blue(pixel);
                    count++;
                }
                x++;
            }
            // The pixel count is 45, 45 or 54 and never zero, so the divisions below cannot fail.
            long total = (long) count;
            // Integer division truncates each channel average, and Color.rgb makes the result
            // fully opaque.
            int rgb = Color.rgb((int) (red / total), (int) (green / total), (int) (blue / total));
            colors.add(Integer.valueOf(rgb));
        }
        // The list keeps zone order, so index 0 is the left band and index 2 the right.
        this.session.sendEvent("ambient", MapsKt.mapOf(new Pair("colors", colors)));
    }
}
