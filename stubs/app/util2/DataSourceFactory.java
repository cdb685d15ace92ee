/* Stand-in for the factory of data sources: it is ExoPlayer's DataSource.Factory. */
package app.util2;

import com.google.android.exoplayer2.upstream.DataSource;

public interface DataSourceFactory extends DataSource.Factory {
}
