// Stand-in for media3's DataSource.Factory as the session names it; one thing with datasource.DataSourceFactory.
package X;

public interface g_2 extends datasource.DataSourceFactory {
}
