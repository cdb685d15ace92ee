/* Stand-in for the ad SDK's shaded Guava UncheckedExecutionException; it is Guava's class. */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.UncheckedExecutionException;

public class zzfxq extends UncheckedExecutionException {
    public zzfxq(Throwable cause) {
        super(cause);
    }
}
