/*
 * purchased is combined with OR, so once either query returns at least one item it stays true for
 * the rest of the check. A response with a non-zero code still counts toward the two answers but
 * leaves purchased as it was. Example: the in-app query answers first with code 0 and an empty
 * list, so responseCount becomes 1 and nothing is reported; the subscription query then answers
 * with one item, so purchased becomes true, responseCount becomes 2, and onResult gets true.
 * BillingQueryHelper resets only responseCount and reported, not purchased.
 */
package app.ui;

import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import premium.PremiumStatus;

/**
 * Handles one of the two queries BillingQueryHelper starts on one connection: variant 0 for in-app
 * purchases, any other value for subscriptions. Both share PremiumStatus. The second response to
 * arrive (responseCount reaching 2) reports the result and closes the client. BillingQueryHelper
 * resets the counts when a check starts.
 */
public final class PurchaseResultListener implements PurchasesResponseListener {
    /**
     * 0 handles in-app answers and any other value handles subscription answers; this changes only
     * the null-check labels and whether purchased is updated after the result has been reported.
     */
    public final int variant;
    public final Function1 onResult;
    public final BillingClient billingClient;

    public PurchaseResultListener(Function1 onResult, BillingClient billingClient, int variant) {
        this.variant = variant;
        this.onResult = onResult;
        this.billingClient = billingClient;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (this.variant) {
            case 0:
                Function1 inAppOnResult = this.onResult;
                BillingClient inAppClient = this.billingClient;
                Intrinsics.checkNotNullParameter(inAppOnResult, "$onResult");
                Intrinsics.checkNotNullParameter(inAppClient, "$billingClient");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(list, "purchasesList");
                PremiumStatus.responseCount++;
                // The result is reported once, by whichever answer arrives second.
                if (!PremiumStatus.reported) {
                    if (billingResult.getResponseCode() == 0) {
                        PremiumStatus.purchased = list.size() > 0 || PremiumStatus.purchased;
                    }
                    if (PremiumStatus.responseCount >= 2) {
                        PremiumStatus.reported = true;
                        inAppOnResult.invoke(Boolean.valueOf(PremiumStatus.purchased));
                        // The connection is closed only by the answer that reports, after onResult
                        // returns.
                        inAppClient.endConnection();
                    }
                    break;
                }
                break;
            default:
                Function1 subsOnResult = this.onResult;
                BillingClient subsClient = this.billingClient;
                Intrinsics.checkNotNullParameter(subsOnResult, "$onResult");
                Intrinsics.checkNotNullParameter(subsClient, "$billingClient");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(list, "subscriptionsList");
                PremiumStatus.responseCount++;
                // Unlike the in-app branch, this one updates purchased even after the result has
                // been reported.
                if (billingResult.getResponseCode() == 0) {
                    PremiumStatus.purchased = list.size() > 0 || PremiumStatus.purchased;
                }
                if (PremiumStatus.responseCount >= 2 && !PremiumStatus.reported) {
                    PremiumStatus.reported = true;
                    subsOnResult.invoke(Boolean.valueOf(PremiumStatus.purchased));
                    subsClient.endConnection();
                    break;
                }
                break;
        }
    }
}
