/*
 * Starts a premium check once the billing connection is set up. It resets the shared counters in
 * PremiumStatus and sends the in-app and subscription purchase queries on the same client. Each
 * query is answered by a PurchaseResultListener, which reports through onResult.
 */
package app.ui;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import premium.PremiumStatus;

public final class BillingQueryHelper implements BillingClientStateListener {
    public final BillingClient billingClient;
    public final QueryPurchasesParams inAppParams;
    public final Function1 onResult;
    public final QueryPurchasesParams subsParams;

    public BillingQueryHelper(BillingClient billingClient, QueryPurchasesParams inAppParams, QueryPurchasesParams subsParams, Function1 dispatchLambda) {
        this.billingClient = billingClient;
        this.inAppParams = inAppParams;
        this.subsParams = subsParams;
        this.onResult = dispatchLambda;
    }

    /**
     * The setup result code is not checked; both queries are sent regardless of it.
     */
    @Override
    public final void onBillingSetupFinished(BillingResult billingOutcome) {
        Intrinsics.checkNotNullParameter(billingOutcome, "p0");
        Function1 callback = this.onResult;
        BillingClient connection = this.billingClient;
        // Each check counts its own two answers.
        PremiumStatus.responseCount = 0;
        PremiumStatus.reported = false;
        connection.queryPurchasesAsync(this.inAppParams, new PurchaseResultListener(callback, connection, 0));
        this.billingClient.queryPurchasesAsync(this.subsParams, new PurchaseResultListener(callback, connection, 1));
    }

    /**
     * Does nothing on disconnect, so no retry is made and onResult is not called from here.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
