// Stand-in for media3's DashMediaSource: reads the MPD through the manifest data source with its
// parser; segments come through the chunk source factory's data source.
package androidx.media3.exoplayer.dash;

import androidx.media3.exoplayer.dash.manifest.DashManifestParser;

import datasource.DataSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import r0.Presentation;

public final class DashMediaSource extends r0.a_2 {
    /** h the manifest parser, e the load error policy, c the DRM provider. */
    public static final class Factory {
        public final G2.Q_2 chunkSourceFactory;
        public final X.g_2 manifestDataSourceFactory;
        public DashManifestParser h = new DashManifestParser();
        public V3.u_2 e;
        public drm.DrmSessionManagerProvider c;

        public Factory(G2.Q_2 chunkSourceFactory, X.g_2 manifestDataSourceFactory) {
            this.chunkSourceFactory = chunkSourceFactory;
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public DashMediaSource a(S.L_2 mediaItem) {
            return new DashMediaSource(mediaItem, this, c == null ? null : c.get(mediaItem));
        }
    }

    private final Factory factory;

    DashMediaSource(S.L_2 mediaItem, Factory factory, g0.g_2 drm) {
        super(mediaItem, factory.e, drm);
        this.factory = factory;
    }

    @Override
    public Presentation loadPresentation() throws IOException {
        byte[] manifest = read(factory.manifestDataSourceFactory.create(), mediaItem.b.a, 4);
        return factory.h.parse(mediaItem.b.a, new ByteArrayInputStream(manifest));
    }

    @Override
    public DataSource segmentSource() {
        return factory.chunkSourceFactory.dataSourceFactory.create();
    }
}
