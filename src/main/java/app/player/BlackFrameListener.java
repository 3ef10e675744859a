/*
 * Checks a sampled frame for near-black content and reports "black" through
 * PlayerSession.reportNoPicture after ten dark samples in a row. PlaybackPoller in mode 1 requests
 * the copy into blackFrameBitmap and passes the source config that was current at the time. The
 * streak lives in session.darkFrameStreak, and any bright frame resets it.
 */
package app.player;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.PixelCopy;

import java.util.Map;

public final class BlackFrameListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final PlayerSession session;

    public final Map config;

    public BlackFrameListener(PlayerSession session, Map config) {
        this.session = session;
        this.config = config;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // The identity check on the config drops copies that were requested for an earlier source.
        if (this.session.released || this.session.noPictureReported || this.session.sourceConfig != this.config || copyResult != PixelCopy.SUCCESS) {
            return;
        }
        Bitmap value = (Bitmap) this.session.blackFrameBitmap.getValue();
        int width = value.getWidth();
        long total = 0;
        int max = 0;
        for (int x = 0; x < width; x++) {
            int height = value.getHeight();
            for (int y = 0; y < height; y++) {
                int pixel = value.getPixel(x, y);
                // Perceived luminance, 0..255.
                int luma = ((Color.green(pixel) * 587) + (Color.red(pixel) * 299) + (Color.blue(pixel) * 114)) / 1000;
                total += (long) luma;
                if (luma > max) {
                    max = luma;
                }
            }
        }
        // A frame is dark only when its integer mean luma is below 16 and no pixel reaches 40. A
        // mean of 12 with one pixel at 45 counts as bright and resets the streak.
        if (total / (value.getWidth() * value.getHeight()) >= 16 || max >= 40) {
            this.session.darkFrameStreak = 0;
        } else if (++this.session.darkFrameStreak >= 10) {
            PlayerSession.reportNoPicture(this.session, "black");
        }
    }
}
