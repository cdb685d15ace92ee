/*
 * Returns the executor field of a shared ExecutorHolder, cast to Value, and fails fast with
 * NullPointerException when it is unset; get and getNonNull do the same read.
 */
package app.util2;

import com.google.common.base.Preconditions;

public final class NonNullSupplier implements Getter {
    public final ExecutorHolder holder;

    public NonNullSupplier(ExecutorHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // Read on every call, so a value set on the holder later is still seen.
        Value nn = (Value) holder.executor;
        Preconditions.checkNotNull(nn);
        return nn;
    }

    public final Value getNonNull() {
        Value nn = (Value) holder.executor;
        Preconditions.checkNotNull(nn);
        return nn;
    }
}
