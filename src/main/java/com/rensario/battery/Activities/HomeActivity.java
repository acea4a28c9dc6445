/*
 * Runs the main screen. It hosts MainFragment, the bottom "more" panel, the about transition, the
 * theme picker and the menu actions. onCreate registers an activity-result launcher by hand, and
 * onFab uses it to open AddAlarmActivity with a default alarm, so that launcher must exist before
 * the button is used. onCreate also starts AlarmService when its static isRunning flag is false,
 * and begins an in-app purchase query whose outcome reaches HomeResultCallback index 1. Back
 * presses are consumed in order by the theme controller, the dialog controller, the about view and
 * the more panel; only then comes the press-twice-to-exit check.
 */
package com.rensario.battery.Activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultRegistry$1;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.q_2;

import com.rensario.battery.CustomViews.CircleView;
import com.rensario.battery.R;
import com.rensario.battery.Utils.AlarmService;

import base.BaseActivity;

import billing.DefaultPurchaseClient;
import billing.PlayLogger;
import billing.PurchaseClient;
import billing.PurchaseQuery;
import billing.PurchaseResult;
import billing.PurchaseResults;
import billing.QueryTimeout;

import contracts.ForResultContract;

import playcore.ApiError;
import playcore.ReviewRequest;

import rating.ReviewFlowListener;

import results.RegistryLauncher;
import results.ResultLauncher;

import review.ReviewFlowManager;
import review.ReviewService;

import tasks.PendingTask;
import tasks.PendingTaskSource;

import java.util.ArrayList;
import java.util.List;

import listeners.AddLongClickListener;
import listeners.HomeDelayedAction;
import listeners.HomeResultCallback;
import listeners.MenuClickListener;

import models.AlarmData;

import fragments.MainFragment;

import helpers.AlarmDatabaseHelper;
import helpers.DialogController;
import helpers.ThemeController;

public class HomeActivity extends BaseActivity {
    /**
     * Set during onCreate, because result registration must happen before the activity reaches
     * STARTED.
     */
    public ResultLauncher<Intent> intentLauncher;
    public final MainFragment mainFragment = new MainFragment();
    public final q_2 fragmentManager = o();
    public final AlarmDatabaseHelper alarmDatabaseHelper = new AlarmDatabaseHelper(HomeActivity.this);
    public TextView purchaseText;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public MotionLayout homeMotionLayout;
    public RelativeLayout moreLayout;
    public AppCompatImageView moreButtonIcon;

    public PurchaseClient billingClient;
    public DialogController dialogController;
    public ThemeController themeController;
    /**
     * Becomes true on the first back press that reaches the exit check. A later press while it is
     * still true exits.
     */
    public boolean exitPending;
    public boolean isAboutShown;
    public SharedPreferences preferences;
    public final List<String> productIds = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeController.applyTheme(this,false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        preferences = getSharedPreferences("prefs", MODE_PRIVATE);






        // A recreated activity gets its main fragment back from the fragment manager.
        if (savedInstanceState == null) {
            androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
            fragmentTransaction.f(R.id.mainFrame, mainFragment,null,1);
            fragmentTransaction.d();
        }



        // The "more" panel views are looked up here; moreButtonIcon is taken later from the first
        // view passed to bottomButtonClick.
        purchaseText = findViewById(R.id.purchaseTV);
        homeMotionLayout = findViewById(R.id.homeMotion);
        moreLayout = findViewById(R.id.moreRelative);
        themeController = new ThemeController(this);
        dialogController = new DialogController(this);
        TextView versionText = findViewById(R.id.appVersionTV);


        try {
            // Shows the installed versionName with a "v" prefix. If the package lookup fails, the
            // text stays as laid out and the error is only printed.
            versionText.setText(String.format("v%s", getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The integer tells MenuClickListener which menu action the view triggers, from 0 to 4.
        purchaseText.setOnClickListener(new MenuClickListener(this,0));
        findViewById(R.id.themeTV).setOnClickListener(new MenuClickListener(this,1));
        findViewById(R.id.settingTV).setOnClickListener(new MenuClickListener(this,2));

        findViewById(R.id.addAlarmFAB).setOnLongClickListener(new AddLongClickListener(this));
        findViewById(R.id.clickShare).setOnClickListener(new MenuClickListener(this,3));
        findViewById(R.id.clickMail).setOnClickListener(new MenuClickListener(this,4));

        ForResultContract contract = new ForResultContract();
        // Callback index 2 receives the results of activities started through intentLauncher.
        HomeResultCallback homeResultCallback = new HomeResultCallback(this,2);

        // register the result callback with the activity's result registry
        androidx.activity.result.a_2 resultRegistry = q;
        // The key is "activity_rq#" followed by the next counter value, so each registration gets
        // its own key, for example "activity_rq#0".
        String key = new StringBuilder().append("activity_rq#").append(p.getAndIncrement()).toString();
        androidx.lifecycle.c_2 lifecycle = a();
        androidx.lifecycle.e_2 lifecycleRegistry = (androidx.lifecycle.e_2) lifecycle;
        // Registering at STARTED or later throws. This code runs in onCreate, which comes before
        // that state.
        if (lifecycleRegistry.b.compareTo(androidx.lifecycle.c_2.c_3.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycleRegistry.b
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        int requestCode = resultRegistry.d(key);
        // An existing container for this key is reused; otherwise one is made around this
        // lifecycle. The observer is added to it, and the container is stored back under the key.
        androidx.activity.result.a_2.c_2 lifecycleContainer = resultRegistry.d.get(key);
        if (lifecycleContainer == null) {
            lifecycleContainer = new androidx.activity.result.a_2.c_2(lifecycle);
        }
        ActivityResultRegistry$1 registryObserver = new ActivityResultRegistry$1(resultRegistry, key, homeResultCallback, contract);
        lifecycleContainer.a.a(registryObserver);
        lifecycleContainer.b.add(registryObserver);
        resultRegistry.d.put(key, lifecycleContainer);
        // The launcher keeps the key, request code and contract, so onFab's launch is routed to
        // homeResultCallback.
        intentLauncher = new RegistryLauncher(resultRegistry, key, requestCode, contract);

        // A toast is shown only when alarms have been silenced; the default of true means no toast
        // on a fresh install.
        if(!preferences.getBoolean("alarmsON",true))Toast.makeText(this,"Alarms Silent",Toast.LENGTH_SHORT).show();

        // Runs once, on the first launch. A stored icon value of 4 or more is remapped to 100 +
        // value % 4, so 6 becomes 102 and 4 becomes 100.
        if(preferences.getBoolean("isFirstTime",true)){
            int currentIcon = preferences.getInt("Icon",1);
            if(currentIcon >= 4) preferences.edit().putInt("Icon",100 + (currentIcon % 4)).apply();
            preferences.edit().putBoolean("isFirstTime",false).apply();
        }

        // Stays 0 when the package info cannot be read; the exception is swallowed.
        int presentVersionCode = 0;
        try {
            presentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            int pastVersionCode = preferences.getInt("isUpdated",-1);

        } catch (PackageManager.NameNotFoundException e) {


        }


        // The service is started only when its static isRunning flag is false. From Android O
        // onward it must be started as a foreground service.
        Intent serviceIntent = new Intent(this, AlarmService.class);
        if (!AlarmService.isRunning) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent);
            } else {
                startService(serviceIntent);
            }
        }
        preferences.getInt("Icon",1);

        productIds.add("65_battery_alarm");
        HomeResultCallback homeResultCallback1 = new HomeResultCallback(this,0);
        DefaultPurchaseClient purchaseClient = new DefaultPurchaseClient(null, true, this, homeResultCallback1);
        billingClient = purchaseClient;
        HomeResultCallback homeResultCallback2 = new HomeResultCallback(this,1);

        // query in-app purchases; the callback gets a failure result when the query cannot start
        PurchaseResult queryResult;
        // A client that is not ready gets NOT_READY at once. Otherwise the query runs with a 30000
        // ms timeout handled by QueryTimeout. A non-null return means it was scheduled and the
        // callback will be called later. A null return delivers the client's failure result right
        // away through the same callback.
        if (!purchaseClient.isReady()) {
            queryResult = PurchaseResults.NOT_READY;
        } else {
            if (purchaseClient.runAsync(new PurchaseQuery(purchaseClient, "inapp", homeResultCallback2), 30000L,
                    new QueryTimeout(homeResultCallback2), purchaseClient.getHandler()) != null) {
                return;
            }
            queryResult = purchaseClient.queryFailureResult();
        }
        homeResultCallback2.onPurchasesResult(queryResult, null);
    }



    /**
     * At exactly 4 stored alarms, no new one is opened. The default alarm uses charge 80, a 5000
     * ms duration and category 4 with the read-battery tone and an empty URI, matching what
     * AddAlarmActivity stores for that tone.
     */
    public void onFab(View view) {
        Cursor c = alarmDatabaseHelper.getReadableDatabase().rawQuery("select COUNT(*) from AlarmDatabase", null);
        c.moveToFirst();
        int count = c.getInt(0);
        c.close();
        if (count == 4) {
            Toast.makeText(this, "Alarm Limit Reached", Toast.LENGTH_SHORT).show();
            return;
        }

        AlarmData alarmData = new AlarmData(80,
                5000,
                4,
                getString(R.string.read_battery),
                "",
                true,
                false,
                true,
                true);

        Intent intent = new Intent(getApplicationContext(), AddAlarmActivity.class);
        intent.putExtra("alarmData",alarmData);
        intentLauncher.launch(intent, null);
    }

    public void onRate(View view) {
        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())));
        } catch (android.content.ActivityNotFoundException anfe) {
            Context context = getApplicationContext();
            if (context == null) {
                context = this;
            }
            ReviewFlowManager manager = new ReviewFlowManager(new ReviewService(context));
            ReviewService reviewService = manager.service;
            PlayLogger logger = ReviewService.LOGGER;
            logger.debug("requestInAppReview (%s)", reviewService.packageName);
            PendingTask flow;
            // Without a Play Store connection, the review task is failed at once with ApiError(-1,
            // 1). In both branches, ReviewFlowListener gets the completed task.
            if (reviewService.connection == null) {
                // no usable Play Store: the review flow fails right away
                logger.error("Play Store app is either not installed or not the official version");
                ApiError error = new ApiError(-1, 1);
                flow = new PendingTask<>();
                flow.fail(error);
            } else {
                PendingTaskSource taskSource = new PendingTaskSource();
                reviewService.connection.execute(new ReviewRequest(reviewService, taskSource, taskSource), taskSource);
                flow = taskSource.task;
            }
            flow.addCompleteListener(new ReviewFlowListener(this, manager));
        }

    }

    public void changeTheme(View view) {
        // Exactly one circle stays checked: the previous one is cleared before the tapped view
        // becomes the selection. The button reads "Close" when the pick is already the current
        // theme and "Apply" otherwise.
        themeController.selectedCircle.setChecked(false);
        themeController.selectedCircle = (CircleView) view;
        themeController.selectedCircle.setChecked(true);
        themeController.applyText.setText(themeController.isCurrentTheme() ? "Close" : "Apply");
    }

    @Override
    public void onBackPressed() {

        // Each controller returns true when it used the back press for its own view, and
        // processing then ends here.
        if(themeController.onBackPressed()) return;
        if(dialogController.onBackPressed()) return;
        if (isAboutShown) {
            isAboutShown = false;
            homeMotionLayout.u(0.0F);
        } else {
            if (moreLayout.getVisibility() == View.VISIBLE) {
                moreLayout.setBackgroundColor(Color.TRANSPARENT);
                moreLayout.setVisibility(View.GONE);
                moreLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slidedown));
                // Restores the more button's tint from the accent color to the theme's fontLight
                // color.
                moreButtonIcon.setColorFilter(ThemeController.resolveColor(this, R.attr.fontLight));
            } else {
                // The first press only sets exitPending and shows a toast, and a second press
                // while it is set exits. HomeDelayedAction 1 is posted 2000 ms after either press.
                if (exitPending) {
                    super.onBackPressed();
                } else {
                    exitPending = true;
                    Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
                }
                mainHandler.postDelayed(new HomeDelayedAction(this,1), 2000);
            }

        }

    }

    public void bottomButtonClick(View view) {
        // Shows the more panel and posts HomeDelayedAction 0 after 499 ms. The tapped icon is
        // cached on the first call and tinted with the accent color.
        moreLayout.setVisibility(View.VISIBLE);
        moreLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slideup));
        mainHandler.postDelayed(new HomeDelayedAction(this,0), 499);
        if (moreButtonIcon == null) moreButtonIcon = ((AppCompatImageView) view);
        moreButtonIcon.setColorFilter(ThemeController.ACCENT_COLOR);
    }

    public void onExit(View view) {
        // Finishes this activity and all activities below it in the same task.
        finishAffinity();
    }

    public void onAbout(View view) {
        // Links in the about text become tappable. isAboutShown lets the next back press close the
        // about view before anything else.
        TextView aboutText = findViewById(R.id.aboutTV);
        aboutText.setMovementMethod(LinkMovementMethod.getInstance());

        isAboutShown = true;
        homeMotionLayout.G(R.id.startAbout, R.id.endAbout);
        homeMotionLayout.I();
    }

    public void onCancelClick(View view) {
        onBackPressed();
    }
}
