/*
 * An editor for one battery alarm, shown in a bottom sheet that is forced open and cannot be
 * dragged. With no "alarmDataHolder" extra it creates a fresh alarm and marks the edit as new.
 * Either way the holder and that flag go to a ModifyAlarmFragment placed in mainFrame. The back
 * and create buttons get ModifyAlarmClickListener with codes 0 and 1. onCreate claims the shared
 * BannerAdManager and loads a banner with this screen's unit id, and onDestroy releases it for
 * this activity.
 */
package com.rensario.battery.ui.modify_alarm;

import app.alarm.data.AlarmDataHolder;

import app.alarm.ui.ModifyAlarmFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import base.BaseActivity;

import app.binding.ViewBindingFactory;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rensario.battery.R;

import ui.binding.CoordinatorBinding;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.modifyalarm.SheetHiddenCallback;
import app.modifyalarm.ModifyAlarmClickListener;
import app.modifyalarm.ModifyAlarmRunnable;

import kotlin.reflect.KProperty;

import app.ui.AdType;
import app.ui.BannerAdManager;

public final class ModifyAlarmActivity extends BaseActivity {
    /**
     * One entry, the KProperty for "binding", used by getBinding to read the view-binding
     * delegate.
     */
    public static final KProperty[] delegatedProperties;
    public static final Companion Companion;
    /**
     * The local broadcast sent after an alarm is stored, changed or deleted.
     */
    public static final String ACTION_ALARM_CHANGE = "com.rensario.battery.ACTION_ALARM_CHANGE";
    /**
     * Set once in onCreate, either to the alarm from the intent or to a new one. The fragment
     * receives this same reference.
     */
    public AlarmDataHolder alarmDataHolder;
    public final ViewBindingProperty binding = ActivityViewBindings.viewBindingActivity(this, new ViewBindingFactory(7));
    /**
     * True only when the intent carried no alarm. It is decided before the empty holder is
     * substituted.
     */
    public boolean isNewAlarm;
    public ModifyAlarmFragment modifyAlarmMainFragment;

    static {
        KProperty[] refs = new KProperty[1];
        KProperty reference = Reflection.property1(new PropertyReference1Impl(ModifyAlarmActivity.class, "binding",
                "getBinding()Lcom/rensario/battery/databinding/ActivityModifyAlarmBinding;", 0));
        refs[0] = reference;
        delegatedProperties = refs;
        Companion = new Companion();
    }

    /**
     * Opens the editor: without an alarm for a new one, with an alarm (extra "alarmDataHolder") to
     * edit it.
     */
    public static final class Companion {
        /**
         * Sends no extra, so the editor opens in new-alarm mode.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, ModifyAlarmActivity.class));
        }

        public final void start(Context context, AlarmDataHolder alarmDataHolder) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alarmDataHolder, "alarmDataHolder");
            Intent intent = new Intent(context, ModifyAlarmActivity.class);
            // Needs a non-null alarm; the key must match the one onCreate reads.
            intent.putExtra("alarmDataHolder", alarmDataHolder);
            context.startActivity(intent);
        }
    }

    public ModifyAlarmActivity() {
        super(R.layout.activity_modify_alarm);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        // BottomSheetBehavior.from throws if mainLL is not a CoordinatorLayout child that carries
        // a BottomSheetBehavior.
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(getBinding().mainLL);
        AlarmDataHolder extraAlarm = null;
        Intrinsics.checkNotNullExpressionValue(sheetBehavior, "from(...)");
        // Closing the sheet leaves the editor.
        // The callback is added only if the list does not already contain an equal one.
        sheetBehavior.addBottomSheetCallback(new SheetHiddenCallback(this));
        // Expanded and not draggable, so the user cannot pull the sheet down; leaving goes through
        // the buttons or the hidden-sheet callback.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        sheetBehavior.setDraggable(false);
        // The runnable is posted to the content (mainFrame) and runs 100 ms later.
        getBinding().mainFrame.postDelayed(new ModifyAlarmRunnable(this, 0), 100);
        // From API 33 the extra is read with its class; below that, straight from the
        // "alarmDataHolder" extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extraAlarm = getIntent().getSerializableExtra("alarmDataHolder", AlarmDataHolder.class);
        } else {
            extraAlarm = (AlarmDataHolder) getIntent().getSerializableExtra("alarmDataHolder");
        }
        this.isNewAlarm = extraAlarm == null;
        if (extraAlarm == null) {
            extraAlarm = new AlarmDataHolder();
        }
        this.alarmDataHolder = extraAlarm;
        AlarmDataHolder alarmDataHolder2 = this.alarmDataHolder;
        if (alarmDataHolder2 != null) {
            // Built only after isNewAlarm is final, so the fragment sees the same flag as the
            // activity.
            this.modifyAlarmMainFragment = new ModifyAlarmFragment(alarmDataHolder2, this.isNewAlarm);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            ModifyAlarmFragment modifyAlarmFragment = this.modifyAlarmMainFragment;
            if (modifyAlarmFragment != null) {
                // The fragment is placed in mainFrame, and commit() is a normal
                // asynchronous commit that does not allow state loss.
                fragmentTransaction.replace(R.id.mainFrame, modifyAlarmFragment);
                fragmentTransaction.commit();
                // Code 0 is wired to the back button and 1 to the create button.
                getBinding().btnBack.setOnClickListener(new ModifyAlarmClickListener(this, 0));
                getBinding().btnCreate.setOnClickListener(new ModifyAlarmClickListener(this, 1));
                // BannerAdManager keeps its ad unit and format in static fields, so this screen
                // takes ownership first. It then sets its own unit id and the BANNER format, and
                // only then calls showAd with its container.
                BannerAdManager.INSTANCE.replaceOwner(this);
                String string = getString(R.string.ad_unit_add_alarm_banner);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                BannerAdManager.adUnitId = string;
                BannerAdManager.format = AdType.BANNER;
                FrameLayout frameLayout = getBinding().adContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "adContainer");
                BannerAdManager.showAd(frameLayout);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("modifyAlarmMainFragment");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("alarmDataHolder");
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passes the same activity that replaceOwner registered in onCreate.
        BannerAdManager.destroyForOwner(this);
    }

    public final CoordinatorBinding getBinding() {
        KProperty property = delegatedProperties[0];
        return (CoordinatorBinding) binding.getValue(this, property);
    }
}
