// Stand-in for media3's HlsDataSourceFactory: a data source for a data type (4 playlists, 1 media).
package androidx.media3.exoplayer.hls;

public interface HlsDataSourceFactory {
    datasource.DataSource createDataSource(int dataType);
}
