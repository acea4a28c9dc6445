package app.ui;

import java.util.List;

import app.error.KotlinIntrinsics;

import billing.BillingConnection;
import billing.BillingOutcome;
import billing.PurchasesCallback;

import callbacks.OneArgCallback;

import premium.PremiumStatus;

/**
 * Handles one of the two queries BillingQueryHelper starts on one connection: variant 0 for in-app
 * purchases, any other value for subscriptions. Both share PremiumStatus. The second response to
 * arrive (responseCount reaching 2) reports the result and closes the client. Nothing here resets
 * either static.
 */
public final class PurchaseResultListener implements PurchasesCallback {
    public final int variant;
    public final OneArgCallback onResult;
    public final BillingConnection billingClient;

    public PurchaseResultListener(OneArgCallback onResult, BillingConnection billingClient, int variant) {
        this.variant = variant;
        this.onResult = onResult;
        this.billingClient = billingClient;
    }

    @Override // billing.PurchasesCallback
    public final void onPurchasesResult(BillingOutcome billingResult, List list) {
        switch (this.variant) {
            case 0:
                OneArgCallback inAppOnResult = this.onResult;
                BillingConnection inAppClient = this.billingClient;
                KotlinIntrinsics.checkNotNullParameter(inAppOnResult, "$onResult");
                KotlinIntrinsics.checkNotNullParameter(inAppClient, "$billingClient");
                KotlinIntrinsics.checkNotNullParameter(billingResult, "billingResult");
                KotlinIntrinsics.checkNotNullParameter(list, "purchasesList");
                PremiumStatus.responseCount++;
                // In the in-app branch, once purchased is already true, the response is counted
                // but onResult is not invoked and the client is not closed.
                if (!PremiumStatus.purchased) {
                    // Only response code 0 can change purchased. Other codes still count toward
                    // the two responses. The OR keeps purchased true once any non-empty list has
                    // been seen.
                    if (billingResult.responseCode == 0) {
                        PremiumStatus.purchased = list.size() > 0 || PremiumStatus.purchased;
                    }
                    if (PremiumStatus.responseCount >= 2) {
                        inAppOnResult.invoke(Boolean.valueOf(PremiumStatus.purchased));
                        inAppClient.close();
                    }
                    break;
                }
                break;
            default:
                OneArgCallback subsOnResult = this.onResult;
                BillingConnection subsClient = this.billingClient;
                KotlinIntrinsics.checkNotNullParameter(subsOnResult, "$onResult");
                KotlinIntrinsics.checkNotNullParameter(subsClient, "$billingClient");
                KotlinIntrinsics.checkNotNullParameter(billingResult, "billingResult");
                KotlinIntrinsics.checkNotNullParameter(list, "subscriptionsList");
                PremiumStatus.responseCount++;
                // The subscription branch has no early exit, so it reports and closes whenever the
                // count reaches 2.
                if (billingResult.responseCode == 0) {
                    PremiumStatus.purchased = list.size() > 0 || PremiumStatus.purchased;
                }
                if (PremiumStatus.responseCount >= 2) {
                    subsOnResult.invoke(Boolean.valueOf(PremiumStatus.purchased));
                    subsClient.close();
                    break;
                }
                break;
        }
    }
}
