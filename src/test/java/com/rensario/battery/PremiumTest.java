/*
 * Tests ad-free time from three sources: the rewarded ad on the premium screen, a stored watch
 * time checked at app start, and the purchase check the home screen runs against Play. A
 * Robolectric shadow of BillingClient.Builder makes the app build a PlayClient, which keeps the
 * state listener and query listeners in static fields so each test can answer them itself.
 * Time-based cases advance the main looper's virtual clock. Static state in the app and in
 * PlayClient outlives a test, so reset runs before and after each one.
 */
package com.rensario.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ui.BannerAdManager;
import app.ui.BillingQueryHelper;
import app.ui.PrefsHelper;
import app.ui.PurchaseResultListener;

import com.android.billingclient.api.*;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rensario.battery.ui.go_premium.GoPremiumActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import premium.PremiumStatus;
import premium.RewardedAdListener;

/**
 * Job 10: the premium screen from the Settings tab, the rewarded ad's 48 hours without ads, and
 * purchases found by the home screen's check turning ads off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PremiumTest.ShadowBillingClientBuilder.class)
public class PremiumTest extends AppTest {
    /**
     * 48 hours in milliseconds: 48 × 3600 × 1000 = 172,800,000.
     */
    private static final long WINDOW = 172800000L;

    /**
     * Play's billing service can't be bound here, so the client the home screen builds is this
     * one: it keeps what the app hands it, and the test answers the purchase queries as Play would.
     */
    @Implements(className = "com.android.billingclient.api.BillingClient$Builder", isInAndroidSdk = false)
    public static class ShadowBillingClientBuilder {
        /**
         * Every BillingClient the app builds in these tests is a PlayClient, whatever options were
         * set on the builder.
         */
        @Implementation
        public BillingClient build() {
            return new PlayClient();
        }
    }

    /**
     * Only startConnection, the parameter form of queryPurchasesAsync, endConnection and isReady
     * do anything. The other overrides are required by BillingClient, and they return null or
     * ignore their listener.
     */
    static class PlayClient extends BillingClient {
        /**
         * Static, so the test reaches the client's state without a reference to the client. Set by
         * startConnection, it also makes isReady true.
         */
        static BillingClientStateListener stateListener;
        /**
         * Holds the listeners of all purchase queries in the order they were sent;
         * homeCheckConnected expects two.
         */
        static final List<PurchasesResponseListener> queries = new ArrayList<>();
        /**
         * Counts endConnection calls; the tests use it to see that the check closed its connection
         * exactly once per full answer.
         */
        static int endConnections;

        @Override public void startConnection(BillingClientStateListener listener) { stateListener = listener; }
        @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) { queries.add(listener); }
        @Override public void endConnection() { endConnections++; }
        @Override public boolean isReady() { return stateListener != null; }
        @Override public int getConnectionState() { return 0; }
        @Override public BillingResult isFeatureSupported(String feature) { return null; }
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return null; }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) { return null; }
        @Override public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) { return null; }
        @Override public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) { return null; }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) { }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) { }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) { }
        @Override public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) { }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) { }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) { }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) { }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) { }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Running after each test as well keeps a failed test's state out of the next one.
     */
    @Before
    @After
    public void reset() {
        // Process-wide state lives on between tests of one run.
        BannerAdManager.enabled = true;
        BannerAdManager.viewsByOwner.clear();
        PremiumStatus.responseCount = 0;
        PremiumStatus.purchased = false;
        PremiumStatus.reported = false;
        PlayClient.stateListener = null;
        PlayClient.queries.clear();
        PlayClient.endConnections = 0;
        // commit writes before returning, so the next read no longer finds a watch time.
        PrefsHelper.prefs.edit().remove("ad_watch_time").commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launcher -> home -> Settings tab -> premium row -> the screen that row opens. */
    private GoPremiumActivity openPremiumScreen() throws Exception {
        Activity home = StartTest.launch();
        BottomNavigationView navigation = home.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.action_settings);
        idle();
        home.findViewById(R.id.btnPremium).performClick();
        Intent next;
        // Other starts may be recorded before the premium screen's. The loop skips them and fails
        // if the record runs out first.
        do {
            next = shadowOf(app).getNextStartedActivity();
            assertNotNull("the premium row opened no screen", next);
        } while (next.getComponent() == null || !next.getComponent().getClassName().equals(GoPremiumActivity.class.getName()));
        GoPremiumActivity premium = Robolectric.buildActivity(GoPremiumActivity.class, next).setup().get();
        idle();
        return premium;
    }

    /** An ad or reward object as the SDK passes it; the app reads nothing from it. */
    private static <T> T stub(Class<T> type) {
        // A dynamic proxy implements the interface with every method returning null. A method with
        // a primitive return type would throw when called on it.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null));
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }

    /**
     * Builds a Purchase from its JSON form; only the product id and the purchase token change with
     * the argument.
     */
    private static Purchase purchase(String product) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.0000-0000-0000-00000\",\"packageName\":\"com.rensario.battery\","
            + "\"productId\":\"" + product + "\",\"purchaseTime\":1700000000000,\"purchaseState\":0,"
            + "\"purchaseToken\":\"token-" + product + "\",\"quantity\":1,\"acknowledged\":true}", "signature");
    }

    /** The home screen's purchase check as it reaches Play: the helper and the two queries it sent. */
    private List<PurchasesResponseListener> homeCheckConnected() throws Exception {
        // Launching makes the app build the client and call startConnection. Only the
        // setup-finished callback below makes the helper send its two queries.
        StartTest.launch();
        assertTrue(PlayClient.stateListener instanceof BillingQueryHelper);
        PlayClient.stateListener.onBillingSetupFinished(ok());
        assertEquals(2, PlayClient.queries.size());
        return PlayClient.queries;
    }

    private static PurchasesResponseListener query(List<PurchasesResponseListener> queries, int variant) {
        for (PurchasesResponseListener listener : queries) {
            // The tests answer variant 0 with the in-app product and variant 1 with the
            // subscription. The cast expects every query listener to be a PurchaseResultListener.
            if (((PurchaseResultListener) listener).variant == variant) {
                return listener;
            }
        }
        throw new AssertionError("no query of variant " + variant);
    }

    @Test
    public void premiumRowOpensTheScreenWhoseRewardTurnsAdsOffFor48Hours() throws Exception {
        GoPremiumActivity premium = openPremiumScreen();
        View button = premium.findViewById(R.id.mbWatchAds);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(button.isEnabled());
        assertTrue(BannerAdManager.enabled);

        // The SDK calls the listener the screen gave the rewarded ad once the user earned it.
        long before = System.currentTimeMillis();
        new RewardedAdListener(premium).onUserRewarded(stub(MaxAd.class), stub(MaxReward.class));
        long watchTime = PrefsHelper.prefs.getLong("ad_watch_time", -1L);
        assertTrue(before <= watchTime && watchTime <= System.currentTimeMillis());
        assertFalse(BannerAdManager.enabled);

        // Inside the window the screen has nothing to offer: its button is greyed out.
        GoPremiumActivity again = Robolectric.buildActivity(GoPremiumActivity.class).setup().get();
        assertFalse(again.findViewById(R.id.mbWatchAds).isEnabled());

        // A minute short of 48 hours on the virtual clock, ads are still off. Two minutes more
        // cross the window's end, and they come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WINDOW - 60000));
        assertFalse(BannerAdManager.enabled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(BannerAdManager.enabled);
    }

    @Test
    public void startInsideTheWindowKeepsAdsOffUntilItEnds() {
        // The watch time is 47 hours ago, so the window ends in one hour: ads stay off at 59
        // minutes and are back on at 61.
        PrefsHelper.prefs.edit().putLong("ad_watch_time", System.currentTimeMillis() - WINDOW + 3600000L).commit();
        // Calling onCreate again reruns the app's start-up check on the stored time.
        app.onCreate();
        assertFalse(BannerAdManager.enabled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(59));
        assertFalse(BannerAdManager.enabled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(BannerAdManager.enabled);
    }

    @Test
    public void startAfterTheWindowOrWithAFutureWatchTimeKeepsAdsOn() {
        // One millisecond past the window is outside it. A watch time an hour in the future also
        // leaves ads on.
        PrefsHelper.prefs.edit().putLong("ad_watch_time", System.currentTimeMillis() - WINDOW - 1).commit();
        app.onCreate();
        assertTrue(BannerAdManager.enabled);
        PrefsHelper.prefs.edit().putLong("ad_watch_time", System.currentTimeMillis() + 3600000L).commit();
        app.onCreate();
        assertTrue(BannerAdManager.enabled);
    }

    @Test
    public void subscriptionAnsweringFirstIsReportedOnceAndTurnsAdsOff() throws Exception {
        List<PurchasesResponseListener> queries = homeCheckConnected();
        // One answer alone changes nothing: the connection stays open and ads stay on. Only the
        // second answer reports the result, ends the connection once, and turns ads off.
        query(queries, 1).onQueryPurchasesResponse(ok(), Collections.singletonList(purchase("premium_monthly")));
        assertEquals(0, PlayClient.endConnections);
        assertTrue(BannerAdManager.enabled);
        query(queries, 0).onQueryPurchasesResponse(ok(), Collections.emptyList());
        assertTrue(PremiumStatus.reported);
        assertEquals(1, PlayClient.endConnections);
        assertFalse(BannerAdManager.enabled);
    }

    @Test
    public void inAppPurchaseAnsweringFirstIsReportedOnceAndTurnsAdsOff() throws Exception {
        List<PurchasesResponseListener> queries = homeCheckConnected();
        // The same holds in the other order, with the in-app purchase answering first.
        query(queries, 0).onQueryPurchasesResponse(ok(), Collections.singletonList(purchase("remove_ads")));
        query(queries, 1).onQueryPurchasesResponse(ok(), Collections.emptyList());
        assertEquals(1, PlayClient.endConnections);
        assertFalse(BannerAdManager.enabled);
    }

    @Test
    public void noPurchaseFoundKeepsAdsOnAndASecondCheckCountsAfresh() throws Exception {
        List<PurchasesResponseListener> queries = homeCheckConnected();
        query(queries, 0).onQueryPurchasesResponse(ok(), Collections.emptyList());
        query(queries, 1).onQueryPurchasesResponse(ok(), Collections.emptyList());
        assertEquals(1, PlayClient.endConnections);
        assertTrue(PremiumStatus.reported);
        assertTrue(BannerAdManager.enabled);

        // The home screen made again (a theme change) checks again; its first answer alone
        // reports nothing.
        PlayClient.queries.clear();
        queries = homeCheckConnected();
        query(queries, 1).onQueryPurchasesResponse(ok(), Collections.singletonList(purchase("premium_monthly")));
        assertEquals(1, PlayClient.endConnections);
        query(queries, 0).onQueryPurchasesResponse(ok(), Collections.emptyList());
        assertEquals(2, PlayClient.endConnections);
        assertFalse(BannerAdManager.enabled);
    }

    @Test
    public void playAnsweringWithAnErrorFindsNoPurchase() throws Exception {
        List<PurchasesResponseListener> queries = homeCheckConnected();
        // A non-OK code outweighs the purchase listed with it, so ads stay on.
        BillingResult unavailable = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).build();
        query(queries, 0).onQueryPurchasesResponse(unavailable, Collections.singletonList(purchase("remove_ads")));
        query(queries, 1).onQueryPurchasesResponse(unavailable, Collections.emptyList());
        assertEquals(1, PlayClient.endConnections);
        assertTrue(BannerAdManager.enabled);
    }
}
