package callbacks

import android.graphics.Bitmap

/** The session's frame-copy bitmaps: kind 1 the 16x9 ambient sample, kind 2 the 32x18 black-frame check. */
class LazyInit(val kind: Int) : () -> Any? {
  override fun invoke(): Any? =
      if (kind == 1) Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888)
      else Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888)
}
