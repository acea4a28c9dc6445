package app.ui;

import app.battery.alarm.DispatchLambda;

import app.error.KotlinIntrinsics;

import billing.BillingConnection;
import billing.BillingOutcome;
import billing.PurchaseQuery;

import callbacks.OneArgCallback;

/**
 * Starts both purchase queries with one shared callback and connection. The PurchaseResultListener
 * instances combine the two answers whatever order they arrive in.
 */
public final class BillingQueryHelper {
    public final BillingConnection billingClient;
    public final PurchaseQuery inAppParams;
    public final OneArgCallback onResult;
    public final PurchaseQuery subsParams;

    public BillingQueryHelper(BillingConnection billingClient, PurchaseQuery inAppParams, PurchaseQuery subsParams, DispatchLambda dispatchLambda) {
        this.billingClient = billingClient;
        this.inAppParams = inAppParams;
        this.subsParams = subsParams;
        this.onResult = dispatchLambda;
    }

    public final void queryPurchases(BillingOutcome billingOutcome) {
        // The outcome is only null-checked. Both queries are issued regardless of its content.
        KotlinIntrinsics.checkNotNullParameter(billingOutcome, "p0");
        OneArgCallback callback = this.onResult;
        BillingConnection connection = this.billingClient;
        connection.queryPurchases(this.inAppParams, new PurchaseResultListener(callback, connection, 0));
        this.billingClient.queryPurchases(this.subsParams, new PurchaseResultListener(callback, connection, 1));
    }
}
