/*
 * Supplies a media source factory on demand by calling DefaultMediaSourceFactory.h with the stored
 * class and data source factory. Kinds 1 and 2 leave the switch and reach the same call the
 * default branch returns. Every kind therefore produces the same call, and supplyKind does not
 * affect the result.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.google.common.base.Supplier;

public final class MediaSourceFactorySupplier
implements Supplier {
    public final Class sourceClass;
    public final DataSource.Factory dataSourceFactory;
    public final int supplyKind;

    public MediaSourceFactorySupplier(Class clazz, DataSource.Factory factory, int supplyKind) {
        this.supplyKind = supplyKind;
        this.sourceClass = clazz;
        this.dataSourceFactory = factory;
    }

    @Override
    public final Object get() {
        switch (this.supplyKind) {
            default: {
                return DefaultMediaSourceFactory.h(this.sourceClass, this.dataSourceFactory);
            }
            case 1:
            case 2:
        }
        return DefaultMediaSourceFactory.h(this.sourceClass, this.dataSourceFactory);
    }
}
