package tasks

import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import datasource.DataSource

/** Kind 11: HLS playlists (data type 4) come through the base factory, segments through the segment factory. */
class HlsSourceFactory(val kind: Int, val segmentFactory: X.g_2, val baseFactory: X.g_2) : HlsDataSourceFactory {
  override fun createDataSource(dataType: Int): DataSource =
      if (dataType == 4) baseFactory.create() else segmentFactory.create()
}
