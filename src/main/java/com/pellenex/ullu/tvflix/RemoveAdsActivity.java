/*
 * Lists three subscription products and lets the user buy one, recording a remove-ads flag in
 * preferences once a purchase is acknowledged. onCreate builds the billing client with a purchase
 * listener and calls establishConnection. A zero setup code runs showProducts, and every result of
 * that query ends in showProductList, which fills the RecyclerView after a two-second delay. A row
 * tap reaches clickListener and then launchPurchaseFlow, which checks the parameters, builds the
 * buy-intent bundle, waits for the bundle and starts ProxyBillingActivity. Unacknowledged
 * purchases, from the listener or from the onResume query, go through handlePurchase, while
 * productDetailsList and billingClient are shared by all these paths.
 */
package com.pellenex.ullu.tvflix;

import adapters.ProductAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.h0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.AcknowledgeCallback;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.snackbar.Snackbar;

import e6.i_2;
import e6.s_2;

import h2.e;
import h2.f0_2;
import h2.g0_2;
import h2.g_2;
import h2.j_2;
import h2.l_2;
import h2.n;
import h2.o_2;
import h2.x_2;

import helpers.AdsManager;
import util.ChannelClickHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import listeners.ProductDetailsCallback;

import org.json.JSONObject;

import storage.PrefManager;

import u4.f_2;

import u7.k_2;
import u7.w_2;

/**
 * Implements ChannelClickHandler so that a list row position can be turned back into an entry of
 * productDetailsList and passed to the purchase flow.
 */
public class RemoveAdsActivity extends AppCompatActivity implements ChannelClickHandler {


    /**
     * Holds the entries shown in the list; onProductDetailsResult clears it and showProductList
     * refills it, so row positions index straight into it.
     */
    public List<g_2> productDetailsList;
    /**
     * Self reference set in initViews; launchPurchaseFlow reads its intent and starts the buy
     * activity from it, and the ads manager uses it, so initViews must run first.
     */
    public Activity activity;
    /**
     * Preference store that holds the remove-ads flag written by acknowledgement and restore.
     */
    public PrefManager prefs;
    public RecyclerView recyclerView;
    public u4.h_2 mAdView;
    public f_2 adRequest;
    public ProgressBar loadProducts;
    /**
     * Used only to post the delayed product list display; created in initViews on the thread that
     * runs onCreate.
     */
    public Handler handler;
    /**
     * Set once in onCreate and replaced by restorePurchases; establishConnection, handlePurchase,
     * launchPurchaseFlow, showProducts and onResume all read this field, so a replacement changes
     * which client they use.
     */
    private h2.b_2 billingClient;
    private d5.a_2 mInterstitialAd;
    private FrameLayout adContainerView;


    /**
     * Must run before any billing callback, because the static result handlers dereference
     * handler, prefs, productDetailsList, recyclerView and loadProducts.
     */
    private void initViews() {
        activity = this;
        handler = new Handler();
        prefs = new PrefManager(this);
        productDetailsList = new ArrayList<g_2>();
        recyclerView = findViewById(R.id.recycleViewID);
        loadProducts = findViewById(R.id.progressID);
    }

    /**
     * Restarts this screen with its own intent, passing 0 and 0 to overridePendingTransition
     * around both steps so that neither the close nor the reopen animates.
     */
    private void reloadScreen() {
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    /**
     * Takes the row position as an index into productDetailsList; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void clickListener(int pos) {
        launchPurchaseFlow(productDetailsList.get(pos));
    }

    /**
     * Registers a listener on the current billingClient; only a setup result whose code is 0 loads
     * products, and any other code is ignored with no retry.
     */
    public void establishConnection() {
        billingClient.b(new h2.d_2() {
            @Override
            public void onBillingSetupFinished(final h2.f_2 billingResult) {
                if (billingResult.a ==  0) {
                    showProducts();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects by calling this method again, which registers a fresh listener on
                // whatever client the field holds at that moment.
                establishConnection();
            }
        });
    }


    /**
     * Acknowledges a purchase only when its JSON says it is not yet acknowledged; each early exit
     * still hands a result to the AcknowledgeCallback, so that callback gets exactly one result
     * per attempt.
     */
    public void handlePurchase(Purchase purchase) {
        // A missing "acknowledged" key defaults to true, so a purchase without that key is treated
        // as done and skipped.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            h2.b_2 billingClient = this.billingClient;
            JSONObject purchaseJson = purchase.c;
            // Prefers "token" and falls back to "purchaseToken"; when both are missing optString
            // yields an empty string, which the empty check below turns into the x_2.g result.
            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            h2.a_2 acknowledgeParams = new h2.a_2();
            acknowledgeParams.a = purchaseToken;
            AcknowledgeCallback acknowledgeCallback = new AcknowledgeCallback(this);

            final h2.c_2 client = (h2.c_2) billingClient;
            // The three guards run in order and the first that fails decides the result: c() false
            // gives x_2.j, an empty token gives x_2.g, and k false gives x_2.b.
            if (!client.c()) {
                acknowledgeCallback.a(x_2.j);
                return;
            }

            String str = acknowledgeParams.a;
            if (TextUtils.isEmpty(str)) {
                i_2.f("BillingClient", "Please provide a valid purchase token.");
                acknowledgeCallback.a(x_2.g);
                return;
            }

            if (!client.k) {
                acknowledgeCallback.a(x_2.b);
                return;
            }

            // Submits the acknowledge task with a 30000 ms limit and a second task built around
            // the same callback; when g returns null, the result of f() goes to the callback at
            // once instead.
            if (client.g(new l_2(client, acknowledgeParams, acknowledgeCallback), 30000L, new h2.m_2(0,  acknowledgeCallback), client.d()) == null) {
                h2.f_2 result = client.f();
                acknowledgeCallback.a(result);
            }
        }
    }

    /**
     * Builds purchase parameters for a single product entry, checks them against each other and
     * then asks the client for a buy intent; every failure is reported through client.e rather
     * than returned.
     */
    public void launchPurchaseFlow(g_2 productDetails) {
        e.a_2.a_3 builder = new e.a_2.a_3();
        builder.a = productDetails;

        if (productDetails.a() != null) {
            productDetails.a().getClass();
            builder.b = productDetails.a().a;
        }
        // The first element of the entry's list h supplies the offer token and overwrites any
        // value set just above, so that list must be non-empty or get(0) throws.
        String offerToken = ((g_2.c_2) productDetails.h.get(0)).a;

        builder.b = offerToken;

        if (builder.a == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (offerToken == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }

        e.a_2 firstParams = new e.a_2(builder);
        int listState = k_2.s;
        w_2 paramsList = new w_2<>(firstParams);

        // Copies the wrapped parameters into a plain list; an empty copy is rejected, so later
        // code may read index 0.
        ArrayList arrayList = new ArrayList<>(paramsList);
        boolean hasProducts = !arrayList.isEmpty();

        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }


        e.a_2 leadParams = (e.a_2) arrayList.get(0);
        for (int i = 0; i < arrayList.size(); i++) {
            e.a_2 currentParams = (e.a_2) arrayList.get(i);
            if (currentParams == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }

            // Every entry after the first must share the lead entry's type d, except entries typed
            // "play_pass_subs"; for example "subs" after "inapp" throws.
            if (i != 0 && !currentParams.a.d.equals(leadParams.a.d) && !currentParams.a.d.equals("play_pass_subs")) {
                throw new IllegalArgumentException("All products should have same ProductType.");
            }
        }

        String packageName = leadParams.a.b.optString("packageName");

        Iterator<e.a_2> it = arrayList.iterator();
        while (it.hasNext()) {
            e.a_2 currentParams = it.next();
            // Package names from the product JSON must match the lead entry unless either side is
            // "play_pass_subs"; a missing key reads as an empty string and is compared as such.
            if (!leadParams.a.d.equals("play_pass_subs") && !currentParams.a.d.equals("play_pass_subs") && !packageName.equals(currentParams.a.b.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }

        }

        e flowParams = new e();


        // Set to true when the lead product's JSON has a non-empty "packageName"; that alone later
        // counts as an extra parameter needing client.j.
        flowParams.a = hasProducts && !((e.a_2) arrayList.get(0)).a.b.optString("packageName").isEmpty();

        flowParams.b = null;
        flowParams.c = null;

        boolean hasOldPurchase = false;
        if (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) {
            hasOldPurchase = true;
        }

        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }

        // Zero proration mode and no token, so neither "prorationMode" nor "oldSkuPurchaseToken"
        // is added to the bundle later.
        e.b_2 prorationParams = new e.b_2();
        prorationParams.a = null;
        prorationParams.b = 0;


        flowParams.d = prorationParams;

        flowParams.f = new ArrayList<>();

        flowParams.g = false;

        flowParams.e = s_2.y(arrayList);

        h2.b_2 billingClient = this.billingClient;
        Activity activity = this.activity;
        h2.c_2 client = (h2.c_2) billingClient;
        // When c() returns false, x_2.j goes to client.e and no intent is requested.
        if (!client.c()) {
            client.e(x_2.j);

        } else {
            final ArrayList skuDetailsList = new ArrayList();
            skuDetailsList.addAll(flowParams.f);
            s_2 skuDetailsParamsList = flowParams.e;

            Iterator skuIterator = skuDetailsList.iterator();
            SkuDetails skuDetails = skuIterator.hasNext() ? (SkuDetails) skuIterator.next() : null;

            Iterator paramsIterator = skuDetailsParamsList.iterator();
            e.a_2 selectedParams = paramsIterator.hasNext() ? (e.a_2) paramsIterator.next() : null;

            if (skuDetails != null) {
                throw null;
            }


            String productId = selectedParams.a.c;
            String productType = selectedParams.a.d;

            // Capability gates are checked in this order and the first hit ends the flow:
            // subscriptions need h, any extra parameter needs j, several old-style details need n,
            // and details-based parameters need o.
            if (productType.equals("subs") && !client.h) {
                i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                client.e(x_2.l);

            } else if (((flowParams.b == null && flowParams.c == null && flowParams.d.b == 0 && !flowParams.a && !flowParams.g) ? false : true) && !client.j) {
                i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                client.e(x_2.f);

            } else if (skuDetailsList.size() > 1 && !client.n) {
                i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                client.e(x_2.m);

            } else if (!skuDetailsParamsList.isEmpty() && !client.o) {
                i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                client.e(x_2.o);

            } else {

                Future buyIntentFuture;
                // With j set, the full bundle path is used; without it a task is submitted with
                // only the product id and type.
                if (client.j) {


                    final boolean enablePendingPurchase = client.k;
                    boolean enableExtraParamsKey = client.p;
                    final boolean enableIncludeAlternativeBillingKey = client.q;
                    String googleApiVersion = client.b;
                    int billingLogState = i_2.a;
                    Bundle bundleParams = new Bundle();
                    // The client field b is sent under "playBillingLibraryVersion"; the optional
                    // keys below are added only when their value is non-empty or non-zero.
                    bundleParams.putString("playBillingLibraryVersion", googleApiVersion);

                    final int prorationMode = flowParams.d.b;

                    if (prorationMode != 0) {
                        bundleParams.putInt("prorationMode", prorationMode);
                    }

                    String accountId = flowParams.b;

                    if (!TextUtils.isEmpty(accountId)) {
                        bundleParams.putString("accountId", flowParams.b);
                    }

                    String obfuscatedProfileId = flowParams.c;
                    if (!TextUtils.isEmpty(obfuscatedProfileId)) {
                        bundleParams.putString("obfuscatedProfileId", flowParams.c);
                    }

                    if (flowParams.g) {
                        bundleParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                    }

                    if (!TextUtils.isEmpty(null)) {
                        bundleParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                    }

                    String prorationToken = flowParams.d.a;
                    if (!TextUtils.isEmpty(prorationToken)) {
                        bundleParams.putString("oldSkuPurchaseToken", flowParams.d.a);
                    }

                    if (!TextUtils.isEmpty(null)) {
                        bundleParams.putString("oldSkuPurchaseId", null);
                    }

                    if (!TextUtils.isEmpty(null)) {
                        bundleParams.putString("originalExternalTransactionId", null);
                    }

                    if (!TextUtils.isEmpty(null)) {
                        bundleParams.putString("paymentsPurchaseParams", null);
                    }


                    // Pending purchases are flagged only when both client k and p are set.
                    if (enablePendingPurchase && enableExtraParamsKey) {
                        bundleParams.putBoolean("enablePendingPurchases", true);
                    }

                    if (enableIncludeAlternativeBillingKey) {
                        bundleParams.putBoolean("enableAlternativeBilling", true);
                    }


                    if (!skuDetailsList.isEmpty()) {

                        final ArrayList<String> skuDetailsTokens = new ArrayList<>();

                        new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        Iterator skuDetailsIterator = skuDetailsList.iterator();
                        if (skuDetailsIterator.hasNext()) {
                            ((SkuDetails) skuDetailsIterator.next()).getClass();
                            throw null;
                        }

                        if (!skuDetailsTokens.isEmpty()) {
                            bundleParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }

                        if (skuDetailsList.size() > 1) {

                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);

                            for (int i = 1; i < skuDetailsList.size(); i++) {
                                ((SkuDetails) skuDetailsList.get(i)).getClass();
                                throw null;

                            }
                            bundleParams.putStringArrayList("additionalSkus", additionalSkus);
                            bundleParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);

                        }

                    } else {

                        // Initial capacities of size()-1 hold every entry but the first; a list of
                        // size 0 here would give -1 and make the constructor throw.
                        ArrayList additionalSkus = new ArrayList(skuDetailsParamsList.size() - 1);
                        ArrayList additionalSkuTypes = new ArrayList(skuDetailsParamsList.size() - 1);
                        ArrayList detailsTokens = new ArrayList();
                        ArrayList offerIdTokens = new ArrayList();
                        ArrayList serializedDocIds = new ArrayList();

                        // For each entry the offer token b is always collected, while f and g are
                        // collected only when non-empty; entries from index 1 on also add their id
                        // c and type d. With one entry, one offer token is sent and both
                        // additional lists stay empty and are left out of the bundle.
                        for (int i = 0; i < skuDetailsParamsList.size(); i++) {
                            e.a_2 params = (e.a_2) skuDetailsParamsList.get(i);
                            g_2 details = params.a;
                            if (!details.f.isEmpty()) {
                                detailsTokens.add(details.f);
                            }
                            offerIdTokens.add(params.b);

                            if (!TextUtils.isEmpty(details.g)) {
                                serializedDocIds.add(details.g);
                            }


                            if (i > 0) {
                                additionalSkus.add(((e.a_2) skuDetailsParamsList.get(i)).a.c);
                                additionalSkuTypes.add(((e.a_2) skuDetailsParamsList.get(i)).a.d);
                            }

                        }

                        bundleParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);

                        if (!detailsTokens.isEmpty()) {
                            bundleParams.putStringArrayList("skuDetailsTokens", detailsTokens);
                        }

                        if (!serializedDocIds.isEmpty()) {
                            bundleParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        if (!additionalSkus.isEmpty()) {
                            bundleParams.putStringArrayList("additionalSkus", additionalSkus);
                            bundleParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }

                    }


                    // This branch always adds the offer token list, so on it a client without l
                    // stops here with x_2.n before any intent is requested.
                    if (bundleParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.l) {

                        client.e(x_2.n);
                        return;
                    }

                    if (skuDetails != null) {
                        throw null;
                    }

                    // True when the selected product's JSON has a non-empty "packageName"; it adds
                    // "skuPackageName" and also steers the API version chosen below.
                    final boolean hasOldSkuPurchaseTokenOrID = !TextUtils.isEmpty(selectedParams.a.b.optString("packageName"));
                    if (hasOldSkuPurchaseTokenOrID) {
                        bundleParams.putString("skuPackageName", selectedParams.a.b.optString("packageName"));
                    }

                    if (!TextUtils.isEmpty(null)) {
                        bundleParams.putString("accountName", null);
                    }

                    // Copies a "PROXY_PACKAGE" extra from the calling activity's intent, with that
                    // package's version name; when the package cannot be found, the text "package
                    // not found" is sent instead.
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                            final String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                            bundleParams.putString("proxyPackage", stringExtra);
                            try {
                                bundleParams.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                bundleParams.putString("proxyPackageVersion", "package not found");
                            }
                        }

                    } else {
                        i_2.f("BillingClient", "Activity's intent is null.");
                    }

                    // Picks the buy intent API version supported by the client for these parameters
                    final int buyIntentApiVersion = (!client.o || skuDetailsParamsList.isEmpty())
                            ? (client.m && hasOldSkuPurchaseTokenOrID) ? 15 : client.k ? 9 : 6

                            : 17;

                    // Version examples: o set with a non-empty list gives 17; otherwise m set with
                    // a package name gives 15, else k set gives 9, else 6. The task is submitted
                    // with a 5000 ms limit.
                    buyIntentFuture = client.g(new n(client, buyIntentApiVersion, productId, productType, flowParams, bundleParams),
                            5000L, null, client.c);

                } else {


                    // Uses the same 5000 ms limit as the full path, so both branches share the
                    // wait and error handling below.
                    buyIntentFuture = client.g(new o_2(client, productId, productType),
                            5000L, null, client.c);
                }


                try {
                    // Blocks the calling thread for up to 5000 ms waiting for the bundle; a
                    // timeout or cancellation reports x_2.k, and any other exception reports
                    // x_2.j.
                    final Bundle bundle = (Bundle) buyIntentFuture.get(5000L, TimeUnit.MILLISECONDS);
                    int responseCode = i_2.a(bundle, "BillingClient");
                    String debugMessage = i_2.d(bundle, "BillingClient");
                    // A non-zero response code is wrapped with its debug message into a new result
                    // and passed to client.e, and no activity is started.
                    if (responseCode != 0) {
                        i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);

                        h2.f_2 billingResult = new h2.f_2();
                        billingResult.a = responseCode;
                        billingResult.b = debugMessage;
                        client.e(billingResult);
                        return;

                    } else {
                        // On code 0 the PendingIntent under "BUY_INTENT" is forwarded to
                        // ProxyBillingActivity, started from the stored activity.
                        Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                        buyIntent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                        activity.startActivity(buyIntent);

                    }

                } catch (TimeoutException | CancellationException e) {
                    i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    client.e(x_2.k);
                    return;

                } catch (Exception e) {
                    i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                    client.e(x_2.j);
                    return;

                }

                h2.f_2 billingResult = x_2.a;


            }
        }
    }

    /**
     * After the default back handling, this opens MainActivity and finishes, so back always leads
     * there.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(RemoveAdsActivity.this, MainActivity.class));
        finish();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_remove_ads);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        initViews();


        this.setTitle("Remove Ads");
        // Acts only on code 0 with a non-null list; each purchase in it is sent to handlePurchase,
        // which skips those already acknowledged.
        h2.i_2 purchasesUpdatedListener = (billingResult, purchase) -> {
            if (billingResult.a ==  0 && purchase != null) {
                for (Purchase purchase1 : (List<Purchase>) purchase) {
                    handlePurchase(purchase1);
                }
            }

        };

        // Created before establishConnection, which dereferences this field.
        billingClient = new h2.c_2(true, this, purchasesUpdatedListener);

        establishConnection();

        // When the int "Premium" preference is 0, the current remove-ads flag is only logged;
        // nothing else changes.
        if (prefs.sharedPreferences.getInt("Premium", 0) == 0) {
            if (prefs.sharedPreferences.getBoolean("isRemoveAd", false)) {
                Log.d("RemoveAds","Remove ads On");
            } else {
                Log.d("RemoveAds","Remove ads off");
            }
        }

        // Loads a banner into ad_view_container through AdsManager, using the activity field set
        // by initViews.
        AdsManager adsManager = new AdsManager(activity, this);
        android.widget.FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        adsManager.loadBanner(activity, frameLayout);
    }


    /**
     * Each time the screen resumes, this queries the "inapp" purchases and passes any that still
     * need acknowledging to handlePurchase.
     */
    @Override
    public void onResume() {
        super.onResume();

        h2.b_2 client = billingClient;

        h2.k_2.a_2 queryParams = new h2.k_2.a_2();
        queryParams.a = "inapp";


        client.a(queryParams.a(), (billingResult, purchases) -> {
            if (billingResult.a == 0) {

                for (Purchase purchase : (List<Purchase>) purchases) {
                    // Maps the stored state to 2 when it equals 4 and to 1 otherwise; a missing
                    // key defaults to 1, so such a purchase counts as 1 and is handled when
                    // unacknowledged.
                    int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                    if (purchaseState == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                        handlePurchase(purchase);
                    }
                }

            }
        });
    }


    /**
     * Builds a second client, stores it in billingClient and, once setup returns code 0, sets the
     * remove-ads flag from the "inapp" query.
     */
    public void restorePurchases() {
        final h0_2 listener = new h0_2();

        final h2.c_2 finalBillingClient = new h2.c_2(true, this, listener);

        billingClient=finalBillingClient;
        finalBillingClient.b(new h2.d_2() {
            @Override
            public void onBillingSetupFinished(final h2.f_2 billingResult) {
                if (billingResult.a ==  0) {


                    h2.b_2 client = finalBillingClient;
                    h2.k_2.a_2 queryParams = new h2.k_2.a_2();
                    queryParams.a = "inapp";
                    client.a(queryParams.a(), (purchasesResult, list) -> {
                        if (purchasesResult.a == 0) {
                            // A code-0 reply with any purchase sets the flag true and an empty
                            // list sets it false; a non-zero code leaves the flag unchanged.
                            if (list.size() > 0) {
                                prefs.setRemoveAd(true);
                            } else {
                                prefs.setRemoveAd(false);
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // establishConnection reads the billingClient field, which now holds this new
                // client, so the reconnect targets it and a successful setup loads products.
                establishConnection();
            }
        });



    }

    /**
     * Builds a details query for the ids "ks2", "ks3" and "ksw", all typed "subs", and routes
     * every failure to onProductDetailsResult with an empty list.
     */
    @SuppressLint("SetTextI18n")
    public void showProducts() {

        j_2.b_2.a_2 firstBuilder = new j_2.b_2.a_2();
        firstBuilder.a = "ks2";
        firstBuilder.b = "subs";
        j_2.b_2 firstProduct = firstBuilder.a();

        j_2.b_2.a_2 secondBuilder = new j_2.b_2.a_2();
        secondBuilder.a = "ks3";
        secondBuilder.b = "subs";
        j_2.b_2 secondProduct = secondBuilder.a();

        j_2.b_2.a_2 thirdBuilder = new j_2.b_2.a_2();
        thirdBuilder.a = "ksw";
        thirdBuilder.b = "subs";
        j_2.b_2 thirdProduct = thirdBuilder.a();

        int listState = k_2.s;
        Object[] products = {firstProduct, secondProduct, thirdProduct};
        // Rejects a null product; the message names its index through the helper.
        for (int i = 0; i < 3; i++) {
            if (products[i] == null) {
                throw new NullPointerException(androidx.appcompat.widget.d_2.g("at index ", i));
            }
        }
        k_2 productList = k_2.h(3, products);

        j_2.a_2 queryPurchase = new j_2.a_2();
        if (productList == null || productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }

        // Collects distinct types while ignoring "play_pass_subs"; here all three are "subs", so
        // the set has size 1 and the check passes.
        HashSet hashSet = new HashSet();
        for (j_2.b_2 productDetails : (k_2<j_2.b_2>) productList) {
            if (!"play_pass_subs".equals(productDetails.b)) {
                hashSet.add(productDetails.b);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }

        queryPurchase.a = s_2.y(productList);

        final j_2 queryProductDetailsParams = new j_2(queryPurchase);
        h2.b_2 client = billingClient;
        ProductDetailsCallback productDetailsCallback = new ProductDetailsCallback(this);
        final h2.c_2 clientImpl = (h2.c_2) client;

        // First match wins: c() false gives x_2.j, o false gives x_2.o, and a null from g gives
        // the f() result; any other path leaves the reply to the ProductDetailsCallback submitted
        // with a 30000 ms limit.
        if (!clientImpl.c()) {
            onProductDetailsResult(this, x_2.j, new ArrayList<>());
        } else if (!clientImpl.o) {
            i_2.f("BillingClient", "Querying product details is not supported.");
            onProductDetailsResult(this, x_2.o, new ArrayList<>());
        } else if (clientImpl.g(new f0_2(0, clientImpl, queryProductDetailsParams, productDetailsCallback), 30000L, new g0_2(productDetailsCallback), clientImpl.d()) == null) {
            onProductDetailsResult(this, clientImpl.f(), new ArrayList<>());
        }

    }


    /**
     * LENGTH_INDEFINITE keeps the message on screen until it is dismissed or replaced.
     */
    public void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    public static void onRestorePurchasesResult(h2.f_2 billingResult, List list) {
    }

    /**
     * The result code is not checked: the list is cleared at once and the given entries are shown
     * 2000 ms later, so a failure shows an empty list and hides the progress bar.
     */
    public static void onProductDetailsResult(RemoveAdsActivity activity, h2.f_2 billingResult, ArrayList arrayList) {
        activity.productDetailsList.clear();
        activity.handler.postDelayed(() -> showProductList(activity, arrayList), 2000L);
    }

    /**
     * Only code 0 sets the remove-ads flag and restarts the screen; any other code leaves both
     * unchanged.
     */
    public static void onAcknowledgeResult(RemoveAdsActivity activity, h2.f_2 billingResult) {
        if (billingResult.a ==  0) {
            activity.prefs.setRemoveAd(true);
            activity.reloadScreen();
        }
    }

    /**
     * Appends to productDetailsList and attaches a new adapter over that same list with the
     * activity as its handler, so positions passed to clickListener match list indices.
     */
    public static void showProductList(RemoveAdsActivity activity, List list) {
        activity.loadProducts.setVisibility(View.INVISIBLE);
        activity.productDetailsList.addAll(list);
        ProductAdapter adapter = new ProductAdapter(activity.getApplicationContext(), activity.productDetailsList, activity);
        activity.recyclerView.setHasFixedSize(true);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(adapter);
    }


}
