package com.rensario.battery.ui.modify_alarm;

import actionbar.ActionBar;

import app.alarm.data.AlarmDataHolder;

import app.alarm.ui.ModifyAlarmFragment;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import base.BaseActivity;

import app.binding.ViewBindingFactory;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rensario.battery.R;

import coordinator.CoordinatorBehavior;
import coordinator.CoordinatorLayoutParams;

import databinding.ActivityModifyAlarmBinding;

import delegate.LazyBinding;

import extras.IntentExtras;

import fragment.FragmentManager;
import fragment.FragmentTransaction;

import internal.BindingPropertyReference;
import internal.ReflectionHolder;

import app.error.KotlinIntrinsics;

import java.util.ArrayList;

import app.modifyalarm.ActivityHolder;
import app.modifyalarm.ModifyAlarmClickListener;
import app.modifyalarm.ModifyAlarmRunnable;

import reflect.PropertyRef;

import shared.Companion;

import app.ui.AdType;
import app.ui.BannerAdManager;

public final class ModifyAlarmActivity extends BaseActivity {
    public static final PropertyRef[] propertyRefs;
    public static final Companion companion;
    public AlarmDataHolder alarmDataHolder;
    public final LazyBinding binding = ActionBar.viewBinding(this, new ViewBindingFactory(7));
    public boolean isNewAlarm;
    public ModifyAlarmFragment modifyAlarmMainFragment;

    static {
        PropertyRef[] refs = new PropertyRef[1];
        BindingPropertyReference reference = new BindingPropertyReference(ModifyAlarmActivity.class,
                "getBinding()Lcom/rensario/battery/databinding/ActivityModifyAlarmBinding;");
        ReflectionHolder.factory.getClass();
        refs[0] = reference;
        propertyRefs = refs;
        companion = new Companion(27, 0);
    }

    public ModifyAlarmActivity() {
        super(R.layout.activity_modify_alarm);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        // The bottom sheet must be a direct CoordinatorLayout child with a BottomSheetBehavior;
        // otherwise onCreate throws IllegalArgumentException.
        ViewGroup.LayoutParams layoutParams = getBinding().bottomSheet.getLayoutParams();
        AlarmDataHolder parcelable = null;
        if (!(layoutParams instanceof CoordinatorLayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorBehavior behaviorObj = ((CoordinatorLayoutParams) layoutParams).behavior;
        if (behaviorObj instanceof BottomSheetBehavior) {
            BottomSheetBehavior from = (BottomSheetBehavior) behaviorObj;
            KotlinIntrinsics.checkNotNullExpressionValue(from, "from(...)");
            ActivityHolder callback = new ActivityHolder(this);
            ArrayList arrayList = from.callbacks;
            // The callback is added only if the list does not already contain an equal one.
            if (!arrayList.contains(callback)) {
                arrayList.add(callback);
            }
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
            from.setState(3);
            from.K = false;
            // The runnable is posted to contentLayout and runs 100 ms later.
            getBinding().contentLayout.postDelayed(new ModifyAlarmRunnable(this, 0), 100);
            // From API 33 the extra is read through IntentExtras; below that, straight from the
            // "alarmDataHolder" extra.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = (AlarmDataHolder) IntentExtras.getSerializable(getIntent());
            } else {
                parcelable = (AlarmDataHolder) getIntent().getSerializableExtra("alarmDataHolder");
            }
            // No extra means a new alarm. A fresh AlarmDataHolder is used then, so alarmDataHolder
            // is never null after this.
            this.isNewAlarm = parcelable == null;
            if (parcelable == null) {
                parcelable = new AlarmDataHolder();
            }
            this.alarmDataHolder = parcelable;
            Object fragmentCompanion = ModifyAlarmFragment.companion;
            AlarmDataHolder alarmDataHolder2 = this.alarmDataHolder;
            // Both fields were just assigned non-null values, so the uninitialized-property throws
            // below are never reached.
            if (alarmDataHolder2 != null) {
                this.modifyAlarmMainFragment = new ModifyAlarmFragment(alarmDataHolder2, this.isNewAlarm);
                FragmentManager fragmentManager = fragments.getSupportFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManager);
                ModifyAlarmFragment modifyAlarmFragment = this.modifyAlarmMainFragment;
                if (modifyAlarmFragment != null) {
                    // The fragment is placed in mainFrame, and commitInternal(false) is a normal
                    // asynchronous commit that does not allow state loss.
                    fragmentTransaction.doAddOp(R.id.mainFrame, modifyAlarmFragment, null, 2);
                    fragmentTransaction.commitInternal(false);
                    getBinding().cancelButton.setOnClickListener(new ModifyAlarmClickListener(this, 0));
                    getBinding().saveButton.setOnClickListener(new ModifyAlarmClickListener(this, 1));
                    BannerAdManager bannerAdManager = BannerAdManager.instance;
                    // BannerAdManager keeps static state. This activity becomes its owner before
                    // the unit id and format are set, and showAd uses those values.
                    bannerAdManager.replaceOwner(this);
                    String string = getString(R.string.ad_unit_add_alarm_banner);
                    KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    BannerAdManager.adUnitId = string;
                    BannerAdManager.adFormat = AdType.BANNER;
                    FrameLayout frameLayout = getBinding().adContainer;
                    KotlinIntrinsics.checkNotNullExpressionValue(frameLayout, "adContainer");
                    BannerAdManager.showAd(frameLayout);
                    return;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("modifyAlarmMainFragment");
                throw null;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException("alarmDataHolder");
            throw null;
        }
        throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BannerAdManager bannerAdManager = BannerAdManager.instance;
        // This runs after super.onDestroy and releases the banner held for this activity as owner.
        BannerAdManager.destroyForOwner(this);
    }

    public final ActivityModifyAlarmBinding getBinding() {
        PropertyRef property = propertyRefs[0];
        return (ActivityModifyAlarmBinding) binding.getValue(this, property);
    }
}
