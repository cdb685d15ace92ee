/*
 * Stand-in for Google Play Billing's client implementation (the Play Store's billing service can't
 * be had here), under the release build's name. The connection to the store (BillingStore) is set
 * up at once; its calls run off the main thread and their answers come back on the main thread.
 * Fields: b the library version sent with a buy request, c the main-thread handler, e the context,
 * k pending purchases enabled, and what the connected store supports: h subscriptions, j extra
 * buy parameters, l offer tokens, m replacing an old purchase, n several items, o product details,
 * p the extra-parameters key, q alternative billing.
 */
package h2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class c_2 extends BillingClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "billing");
        thread.setDaemon(true);
        return thread;
    });

    public final String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    public final boolean k;
    public boolean h, j, l, m, n, o, p, q;
    private final i_2 purchasesUpdatedListener;
    private boolean connected;

    public c_2(boolean enablePendingPurchases, Context context, i_2 listener) {
        k = enablePendingPurchases;
        e = context.getApplicationContext();
        purchasesUpdatedListener = listener;
    }

    /** Whether the connection is set up. */
    public boolean c() {
        return connected;
    }

    @Override
    public void b(d_2 listener) {
        if (!connected) {
            connected = true;
            h = j = l = m = n = o = p = true;
        }
        c.post(() -> listener.onBillingSetupFinished(x_2.a));
    }

    @Override
    public void a(k_2 params, PurchasesResponseListener listener) {
        if (!c()) {
            listener.onQueryPurchasesResponse(x_2.j, new ArrayList<>());
        } else if (g(() -> {
            List<Purchase> owned = BillingStore.ownedPurchases(params.productType);
            c.post(() -> listener.onQueryPurchasesResponse(x_2.a, owned));
            return null;
        }, 30000L, () -> listener.onQueryPurchasesResponse(x_2.k, new ArrayList<>()), d()) == null) {
            listener.onQueryPurchasesResponse(f(), new ArrayList<>());
        }
    }

    /** The handler of the calling thread's looper, or of the main thread. */
    public Handler d() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    /** Tells the purchase-flow listener how a purchase flow ended. */
    public void e(f_2 billingResult) {
        purchasesUpdatedListener.onPurchasesUpdated(billingResult, null);
    }

    /** The result of a call that could not be started. */
    public BillingResult f() {
        return connected ? x_2.k : x_2.j;
    }

    /**
     * Runs the call off the main thread; when it has not ended after the timeout, cancels it and
     * runs onTimeout (if any) on the handler. Null when the call could not be started.
     */
    public <T> Future<T> g(Callable<T> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<T> future;
        try {
            future = EXECUTOR.submit(call);
        } catch (RejectedExecutionException exception) {
            e6.i_2.g("BillingClient", "The call could not be started", exception);
            return null;
        }
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
        }
        return future;
    }
}
