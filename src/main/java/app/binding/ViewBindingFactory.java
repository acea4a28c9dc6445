package app.binding;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import com.github.mikephil.charting.charts.LineChart;
import com.github.zagum.switchicon.SwitchIconView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensario.battery.R;
import com.rensario.waveview.WaveView;
import com.rm.rmswitch.RMSwitch;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.AlarmSettingsBinding;
import ui.binding.AlarmTonesBinding;
import ui.binding.AppInfoBinding;
import ui.binding.AppLanguageBinding;
import ui.binding.BatteryActivityBinding;
import ui.binding.BatteryInfoBinding;
import ui.binding.BatteryUsageBinding;
import ui.binding.BottomNavBinding;
import ui.binding.CoordinatorBinding;
import ui.binding.LinearMaterialButtonBinding;
import ui.binding.MainBinding;
import ui.binding.NotificationSettingsBinding;
import ui.binding.SettingsBinding;
import ui.binding.ThemeModeBinding;
import ui.binding.ToolbarBinding;
import ui.binding.VibrationsBinding;

/**
 * Turns one fixed classId into one view binding. On the activity path, 0 gives
 * BatteryActivityBinding, 1 gives LinearMaterialButtonBinding, 2 gives BottomNavBinding, 7 gives
 * CoordinatorBinding, and 11 gives ToolbarBinding. On the fragment path, 3 gives MainBinding, 4
 * gives BatteryUsageBinding, 5 gives SettingsBinding and 6 gives BatteryInfoBinding. Also on the
 * fragment path, 8 gives AlarmSettingsBinding, 9 gives AlarmTonesBinding, 10 gives
 * VibrationsBinding, 12 gives AppInfoBinding, 13 gives NotificationSettingsBinding and 14 gives
 * AppLanguageBinding. Any other value gives ThemeModeBinding. A binding is either returned with
 * every field non-null or not returned at all, because each missing view ends in an exception.
 */
public final class ViewBindingFactory extends Lambda<ViewBinding> implements Function1<Object, ViewBinding> {

    // Selects which view binding this function creates
    public final int classId;

    /**
     * The id is not range-checked. An unknown value does not fail here; it falls into the default
     * branch of bindFragment, or of bindActivity if that is called directly. Since classId is
     * final, one instance always builds the same binding type.
     */
    public ViewBindingFactory(int i) {
        super(1);
        this.classId = i;
    }

    /**
     * Builds the binding for an activity layout. Each case looks up its required children one at a
     * time in a fixed order and stops at the first one missing. It then throws a
     * NullPointerException that names that view, so a layout with several missing ids reports only
     * the earliest one in this order. Only 0, 1, 2 and 7 have their own branch. Every other id,
     * including 11 and any fragment id passed here directly, runs the ToolbarBinding lookup in the
     * default branch.
     */
    public final ViewBinding bindActivity(ComponentActivity activity) {
        switch (this.classId) {
            // The root must be a FrameLayout, but it is only cast when the binding is built, after
            // every child lookup has passed. So a missing child is reported before a wrong root
            // type would surface as a ClassCastException.
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                View rootView = UtilsKt.findRootView(activity);
                // This local always holds the id of the lookup in progress and is set before each
                // call. A missing view then leaves it pointing at that view for the message below.
                // A new lookup added to the chain needs the same assignment first, or the error
                // would name the previous view.
                int i = R.id.adContainer;
                // A null result counts as a missing view. A view that exists with this id but is
                // not a FrameLayout throws ClassCastException here instead, and the missing-view
                // message is not reached.
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.adContainer);
                if (frameLayout != null) {
                    i = R.id.batteryWaveView;
                    WaveView waveView = (WaveView) ViewBindings.findChildViewById(rootView, R.id.batteryWaveView);
                    if (waveView != null) {
                        i = R.id.bottomNavigationLL;
                        // bottomNavigationLL is required to be present but is not handed to
                        // BatteryActivityBinding. Removing it from the layout still makes this
                        // case throw.
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomNavigationLL);
                        if (linearLayout != null) {
                            i = R.id.ivAnimationBottom;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAnimationBottom);
                            if (imageView != null) {
                                i = R.id.ivAnimationLeft;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAnimationLeft);
                                if (imageView2 != null) {
                                    i = R.id.ivAnimationRight;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAnimationRight);
                                    if (imageView3 != null) {
                                        i = R.id.ivAnimationTop;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAnimationTop);
                                        if (imageView4 != null) {
                                            i = R.id.ivChargingIndicator;
                                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivChargingIndicator);
                                            if (appCompatImageView != null) {
                                                i = R.id.mbClose;
                                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.mbClose);
                                                if (materialButton != null) {
                                                    i = R.id.mbStop;
                                                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.mbStop);
                                                    if (materialButton2 != null) {
                                                        i = R.id.tvBatteryLevel;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBatteryLevel);
                                                        if (textView != null) {
                                                            i = R.id.tvChargingDifference;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvChargingDifference);
                                                            if (textView2 != null) {
                                                                i = R.id.tvSpeed;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSpeed);
                                                                if (textView3 != null) {
                                                                    i = R.id.tvTemperature;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTemperature);
                                                                    if (textView4 != null) {
                                                                        i = R.id.tvTimeTaken;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTimeTaken);
                                                                        if (textView5 != null) {
                                                                            // The constructor takes the cast root plus 14
                                                                            // children. That is 15 lookups minus the
                                                                            // presence-only bottomNavigationLL, so the argument
                                                                            // order must match the binding's constructor
                                                                            // exactly.
                                                                            return new BatteryActivityBinding((FrameLayout) rootView, frameLayout, waveView, imageView, imageView2, imageView3, imageView4, appCompatImageView, materialButton, materialButton2, textView, textView2, textView3, textView4, textView5);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup above returned null. getResourceName gives the
                // package:type/entry form, so a missing mbStop produces a message ending in
                // "id/mbStop". Because a missing view throws rather than returning null, callers
                // never see a binding with a null field.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // In this case the root is cast to LinearLayout before any child lookup. A root of
                // another type throws ClassCastException even if every child is present.
                View rootView2 = UtilsKt.findRootView(activity);
                LinearLayout linearLayout2 = (LinearLayout) rootView2;
                int i2 = R.id.mbWatchAds;
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(rootView2, R.id.mbWatchAds);
                if (materialButton3 != null) {
                    i2 = R.id.mcvWatchAds;
                    // mcvWatchAds must exist, but only the button goes into the binding.
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView2, R.id.mcvWatchAds);
                    if (materialCardView != null) {
                        // Only two arguments: the root and mbWatchAds.
                        return new LinearMaterialButtonBinding(linearLayout2, materialButton3);
                    }
                }
                // Names mbWatchAds or mcvWatchAds, whichever lookup failed first.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i2)));
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Four views are required, but mainFrame and tvInfo are only checked for presence.
                // BottomNavBinding receives the root, adContainer and the navigation view.
                View rootView3 = UtilsKt.findRootView(activity);
                int i3 = R.id.adContainer;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView3, R.id.adContainer);
                if (frameLayout2 != null) {
                    i3 = R.id.bottomNavigationView;
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView3, R.id.bottomNavigationView);
                    if (bottomNavigationView != null) {
                        i3 = R.id.mainFrame;
                        // This lookup is presence-only and keeps no reference. Deleting mainFrame
                        // from the layout still breaks this binding.
                        if (((FrameLayout) ViewBindings.findChildViewById(rootView3, R.id.mainFrame)) != null) {
                            i3 = R.id.tvInfo;
                            if (((TextView) ViewBindings.findChildViewById(rootView3, R.id.tvInfo)) != null) {
                                // The LinearLayout root cast happens only here, after all four
                                // lookups have passed.
                                return new BottomNavBinding((LinearLayout) rootView3, frameLayout2, bottomNavigationView);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView3.getResources().getResourceName(i3)));
            // The root is cast to CoordinatorLayout only after adContainer is found. A missing
            // adContainer is therefore reported ahead of a root type mismatch, while any later
            // missing child comes after the cast.
            case 7:
                Intrinsics.checkNotNullParameter(activity, "activity");
                View rootView4 = UtilsKt.findRootView(activity);
                int i8 = R.id.adContainer;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView4, R.id.adContainer);
                if (frameLayout3 != null) {
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView4;
                    i8 = R.id.bottomNavigationLL;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView4, R.id.bottomNavigationLL);
                    if (linearLayout4 != null) {
                        i8 = R.id.btnBack;
                        MaterialButton materialButton7 = (MaterialButton) ViewBindings.findChildViewById(rootView4, R.id.btnBack);
                        if (materialButton7 != null) {
                            i8 = R.id.btnCreate;
                            MaterialButton materialButton8 = (MaterialButton) ViewBindings.findChildViewById(rootView4, R.id.btnCreate);
                            if (materialButton8 != null) {
                                i8 = R.id.draggableView;
                                // draggableView is required but not passed to CoordinatorBinding.
                                if (((FrameLayout) ViewBindings.findChildViewById(rootView4, R.id.draggableView)) != null) {
                                    i8 = R.id.mainFrame;
                                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView4, R.id.mainFrame);
                                    if (frameLayout4 != null) {
                                        i8 = R.id.mainLL;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView4, R.id.mainLL);
                                        if (linearLayout5 != null) {
                                            // The argument order is root, adContainer,
                                            // bottomNavigationLL, btnBack, btnCreate, mainFrame,
                                            // mainLL, which follows the lookup order minus
                                            // draggableView.
                                            return new CoordinatorBinding(coordinatorLayout, frameLayout3, linearLayout4, materialButton7, materialButton8, frameLayout4, linearLayout5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView4.getResources().getResourceName(i8)));
            // Handles 11 through invoke, and any id other than 0, 1, 2 or 7 when bindActivity is
            // called directly. That includes fragment ids, which here would be checked against the
            // activity's views.
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                View rootView5 = UtilsKt.findRootView(activity);
                int i12 = R.id.mainFrame;
                // mainFrame is only checked for presence; the binding holds the root and the
                // toolbar.
                if (((FrameLayout) ViewBindings.findChildViewById(rootView5, R.id.mainFrame)) != null) {
                    i12 = R.id.toolbar;
                    MaterialToolbar materialToolbar2 = (MaterialToolbar) ViewBindings.findChildViewById(rootView5, R.id.toolbar);
                    if (materialToolbar2 != null) {
                        return new ToolbarBinding((LinearLayout) rootView5, materialToolbar2);
                    }
                }
                // Names mainFrame or toolbar.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView5.getResources().getResourceName(i12)));
        }
    }

    /**
     * Builds the binding for a fragment from the view that fragment.requireView() returns, following the
     * same pattern as bindActivity. Lookups run in a fixed order, the first null stops the chain,
     * and the exception names that view. Ids 0, 1, 2, 7 and 11 have no branch here and would fall
     * into the ThemeModeBinding default if passed directly.
     */
    public final ViewBinding bindFragment(Fragment fragment) {
        switch (this.classId) {
            // The root must be a FrameLayout. tvWhenCharging is required but not kept, so
            // MainBinding receives the root and eight children.
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView = fragment.requireView();
                int i4 = R.id.btnOpenSettings;
                MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(fragmentView, R.id.btnOpenSettings);
                if (materialButton4 != null) {
                    i4 = R.id.fabAddAlarm;
                    FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(fragmentView, R.id.fabAddAlarm);
                    if (floatingActionButton != null) {
                        i4 = R.id.mcvBatteryAlarmEnabled;
                        MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView, R.id.mcvBatteryAlarmEnabled);
                        if (materialCardView2 != null) {
                            i4 = R.id.mcvNotificationEnabled;
                            MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView, R.id.mcvNotificationEnabled);
                            if (materialCardView3 != null) {
                                i4 = R.id.rvAlarmList;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(fragmentView, R.id.rvAlarmList);
                                if (recyclerView != null) {
                                    i4 = R.id.switchServiceEnabled;
                                    RMSwitch rMSwitch = (RMSwitch) ViewBindings.findChildViewById(fragmentView, R.id.switchServiceEnabled);
                                    if (rMSwitch != null) {
                                        i4 = R.id.toolbar;
                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(fragmentView, R.id.toolbar);
                                        if (materialToolbar != null) {
                                            i4 = R.id.tvNotificationInfo;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(fragmentView, R.id.tvNotificationInfo);
                                            if (textView6 != null) {
                                                i4 = R.id.tvWhenCharging;
                                                // This is a presence-only check at the end of the
                                                // chain. It runs after all eight kept views have
                                                // been found.
                                                if (((TextView) ViewBindings.findChildViewById(fragmentView, R.id.tvWhenCharging)) != null) {
                                                    return new MainBinding((FrameLayout) fragmentView, materialButton4, floatingActionButton, materialCardView2, materialCardView3, recyclerView, rMSwitch, materialToolbar, textView6);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first of the nine ids above that was missing.
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView.getResources().getResourceName(i4)));
            // btnBattery and btnTime are checked first and only for presence. A missing one is
            // reported before llPermissionRequired, even though neither button reaches
            // BatteryUsageBinding.
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView2 = fragment.requireView();
                int i5 = R.id.btnBattery;
                if (((MaterialButton) ViewBindings.findChildViewById(fragmentView2, R.id.btnBattery)) != null) {
                    i5 = R.id.btnTime;
                    if (((MaterialButton) ViewBindings.findChildViewById(fragmentView2, R.id.btnTime)) != null) {
                        i5 = R.id.llPermissionRequired;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(fragmentView2, R.id.llPermissionRequired);
                        if (linearLayout3 != null) {
                            i5 = R.id.mbAskPermission;
                            MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(fragmentView2, R.id.mbAskPermission);
                            if (materialButton5 != null) {
                                i5 = R.id.rvBatteryUsage;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(fragmentView2, R.id.rvBatteryUsage);
                                if (recyclerView2 != null) {
                                    // The binding holds the root cast to LinearLayout,
                                    // llPermissionRequired, mbAskPermission and rvBatteryUsage.
                                    return new BatteryUsageBinding((LinearLayout) fragmentView2, linearLayout3, materialButton5, recyclerView2);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView2.getResources().getResourceName(i5)));
            // SettingsBinding needs thirteen lookups and keeps twelve children; the toolbar is
            // only checked.
            case 5:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView3 = fragment.requireView();
                int i6 = R.id.btnPremium;
                MaterialButton materialButton6 = (MaterialButton) ViewBindings.findChildViewById(fragmentView3, R.id.btnPremium);
                if (materialButton6 != null) {
                    i6 = R.id.mcvAbout;
                    MaterialCardView materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView3, R.id.mcvAbout);
                    if (materialCardView4 != null) {
                        i6 = R.id.mcvAdditionalSettings;
                        MaterialCardView materialCardView5 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView3, R.id.mcvAdditionalSettings);
                        if (materialCardView5 != null) {
                            i6 = R.id.mcvAppLanguage;
                            MaterialCardView materialCardView6 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView3, R.id.mcvAppLanguage);
                            if (materialCardView6 != null) {
                                i6 = R.id.mcvContactUs;
                                MaterialCardView materialCardView7 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView3, R.id.mcvContactUs);
                                if (materialCardView7 != null) {
                                    i6 = R.id.mcvRateApp;
                                    MaterialCardView materialCardView8 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView3, R.id.mcvRateApp);
                                    if (materialCardView8 != null) {
                                        i6 = R.id.mcvShareApp;
                                        MaterialCardView materialCardView9 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView3, R.id.mcvShareApp);
                                        if (materialCardView9 != null) {
                                            i6 = R.id.mcvTemperature;
                                            MaterialCardView materialCardView10 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView3, R.id.mcvTemperature);
                                            if (materialCardView10 != null) {
                                                i6 = R.id.mcvTheme;
                                                MaterialCardView materialCardView11 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView3, R.id.mcvTheme);
                                                if (materialCardView11 != null) {
                                                    i6 = R.id.spinnerTemperature;
                                                    AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(fragmentView3, R.id.spinnerTemperature);
                                                    if (appCompatSpinner != null) {
                                                        // Unlike every other lookup, this one runs without
                                                        // first moving i6 to the toolbar id. At this point
                                                        // i6 still holds spinnerTemperature, the last id
                                                        // assigned.
                                                        if (((MaterialToolbar) ViewBindings.findChildViewById(fragmentView3, R.id.toolbar)) != null) {
                                                            i6 = R.id.tvTemperatureUnit;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(fragmentView3, R.id.tvTemperatureUnit);
                                                            if (textView7 != null) {
                                                                i6 = R.id.tvVersion;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(fragmentView3, R.id.tvVersion);
                                                                if (textView8 != null) {
                                                                    // The twelve children are passed in lookup order,
                                                                    // with the toolbar skipped.
                                                                    return new SettingsBinding((LinearLayout) fragmentView3, materialButton6, materialCardView4, materialCardView5, materialCardView6, materialCardView7, materialCardView8, materialCardView9, materialCardView10, materialCardView11, appCompatSpinner, textView7, textView8);
                                                                }
                                                            }
                                                        } else {
                                                            // If this assignment is dropped, a missing toolbar
                                                            // would be reported as a missing spinnerTemperature.
                                                            // Any rewrite of the toolbar check must still put
                                                            // the toolbar id into i6 before the throw.
                                                            i6 = R.id.toolbar;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Depending on the failing step, this names one of the thirteen ids, including
                // toolbar via the else branch above.
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView3.getResources().getResourceName(i6)));
            // This is the longest chain, with 25 lookups. batteryCV and nativeAdContainer are only
            // checked for presence, so BatteryInfoBinding gets the root plus 23 children, 24
            // arguments in all. If both tvBatteryType and tvDuration were missing, only
            // tvBatteryType would be named, because it comes first.
            case 6:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView4 = fragment.requireView();
                int i7 = R.id.batteryCV;
                // batteryCV must be present even though no reference to it is kept.
                if (((CardView) ViewBindings.findChildViewById(fragmentView4, R.id.batteryCV)) != null) {
                    i7 = R.id.batteryWaveView;
                    WaveView waveView2 = (WaveView) ViewBindings.findChildViewById(fragmentView4, R.id.batteryWaveView);
                    if (waveView2 != null) {
                        i7 = R.id.currentChart;
                        LineChart lineChart = (LineChart) ViewBindings.findChildViewById(fragmentView4, R.id.currentChart);
                        if (lineChart != null) {
                            i7 = R.id.ivChargingIndicator;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(fragmentView4, R.id.ivChargingIndicator);
                            if (appCompatImageView2 != null) {
                                i7 = R.id.ivDurationIndicator;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(fragmentView4, R.id.ivDurationIndicator);
                                if (imageView5 != null) {
                                    i7 = R.id.nativeAdContainer;
                                    // nativeAdContainer is checked here but not stored. Its
                                    // absence stops the chain before any of the text views are
                                    // looked up.
                                    if (((FrameLayout) ViewBindings.findChildViewById(fragmentView4, R.id.nativeAdContainer)) != null) {
                                        i7 = R.id.tvBatteryCapacity;
                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvBatteryCapacity);
                                        if (textView9 != null) {
                                            i7 = R.id.tvBatteryCapacityUnit;
                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvBatteryCapacityUnit);
                                            if (textView10 != null) {
                                                i7 = R.id.tvBatteryCurrent;
                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvBatteryCurrent);
                                                if (textView11 != null) {
                                                    i7 = R.id.tvBatteryCurrentMinus;
                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvBatteryCurrentMinus);
                                                    if (textView12 != null) {
                                                        i7 = R.id.tvBatteryCurrentPlus;
                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvBatteryCurrentPlus);
                                                        if (textView13 != null) {
                                                            i7 = R.id.tvBatteryHealth;
                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvBatteryHealth);
                                                            if (textView14 != null) {
                                                                i7 = R.id.tvBatteryLevel;
                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvBatteryLevel);
                                                                if (textView15 != null) {
                                                                    i7 = R.id.tvBatteryTemperature;
                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvBatteryTemperature);
                                                                    if (textView16 != null) {
                                                                        i7 = R.id.tvBatteryTemperatureMinus;
                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvBatteryTemperatureMinus);
                                                                        if (textView17 != null) {
                                                                            i7 = R.id.tvBatteryTemperaturePlus;
                                                                            TextView textView18 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvBatteryTemperaturePlus);
                                                                            if (textView18 != null) {
                                                                                i7 = R.id.tvBatteryType;
                                                                                TextView textView19 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvBatteryType);
                                                                                if (textView19 != null) {
                                                                                    i7 = R.id.tvBatteryVoltage;
                                                                                    TextView textView20 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvBatteryVoltage);
                                                                                    if (textView20 != null) {
                                                                                        i7 = R.id.tvBatteryWatts;
                                                                                        TextView textView21 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvBatteryWatts);
                                                                                        if (textView21 != null) {
                                                                                            i7 = R.id.tvCurrentBatteryCapacity;
                                                                                            TextView textView22 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvCurrentBatteryCapacity);
                                                                                            if (textView22 != null) {
                                                                                                i7 = R.id.tvCurrentBatteryCapacityUnit;
                                                                                                TextView textView23 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvCurrentBatteryCapacityUnit);
                                                                                                if (textView23 != null) {
                                                                                                    i7 = R.id.tvDuration;
                                                                                                    TextView textView24 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvDuration);
                                                                                                    if (textView24 != null) {
                                                                                                        i7 = R.id.tvDurationIndicator;
                                                                                                        TextView textView25 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvDurationIndicator);
                                                                                                        if (textView25 != null) {
                                                                                                            i7 = R.id.tvMeasuredBatteryCapacity;
                                                                                                            TextView textView26 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvMeasuredBatteryCapacity);
                                                                                                            if (textView26 != null) {
                                                                                                                i7 = R.id.tvMeasuredBatteryCapacityUnit;
                                                                                                                TextView textView27 = (TextView) ViewBindings.findChildViewById(fragmentView4, R.id.tvMeasuredBatteryCapacityUnit);
                                                                                                                if (textView27 != null) {
                                                                                                                    // The root is cast to LinearLayout only here, so a
                                                                                                                    // wrong root type shows up only after all 25 lookups
                                                                                                                    // have passed.
                                                                                                                    return new BatteryInfoBinding((LinearLayout) fragmentView4, waveView2, lineChart, appCompatImageView2, imageView5, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, textView27);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the earliest of the 25 ids that came back null.
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView4.getResources().getResourceName(i7)));
            // The root of this layout must be a NestedScrollView. mainContentLL is the only
            // presence-only view, so AlarmSettingsBinding receives the root and nineteen children.
            case 8:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView5 = fragment.requireView();
                int i9 = R.id.btnDelete;
                MaterialButton materialButton9 = (MaterialButton) ViewBindings.findChildViewById(fragmentView5, R.id.btnDelete);
                if (materialButton9 != null) {
                    i9 = R.id.etPercentage;
                    EditText editText = (EditText) ViewBindings.findChildViewById(fragmentView5, R.id.etPercentage);
                    if (editText != null) {
                        i9 = R.id.ivIsCharging;
                        // ivIsCharging must be a SwitchIconView in this layout. Case 10 casts the
                        // same id to ImageView, so each layout has to supply the type its own
                        // branch expects.
                        SwitchIconView switchIconView = (SwitchIconView) ViewBindings.findChildViewById(fragmentView5, R.id.ivIsCharging);
                        if (switchIconView != null) {
                            i9 = R.id.mainContentLL;
                            // This is a presence-only check. A layout without mainContentLL fails
                            // here before any of the cards are looked up.
                            if (((LinearLayout) ViewBindings.findChildViewById(fragmentView5, R.id.mainContentLL)) != null) {
                                i9 = R.id.mcvAlarmTone;
                                MaterialCardView materialCardView12 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView5, R.id.mcvAlarmTone);
                                if (materialCardView12 != null) {
                                    i9 = R.id.mcvAlarmType;
                                    MaterialCardView materialCardView13 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView5, R.id.mcvAlarmType);
                                    if (materialCardView13 != null) {
                                        i9 = R.id.mcvDuration;
                                        MaterialCardView materialCardView14 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView5, R.id.mcvDuration);
                                        if (materialCardView14 != null) {
                                            i9 = R.id.mcvIsCharging;
                                            MaterialCardView materialCardView15 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView5, R.id.mcvIsCharging);
                                            if (materialCardView15 != null) {
                                                i9 = R.id.mcvVibration;
                                                MaterialCardView materialCardView16 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView5, R.id.mcvVibration);
                                                if (materialCardView16 != null) {
                                                    i9 = R.id.npMinutes;
                                                    NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(fragmentView5, R.id.npMinutes);
                                                    if (numberPicker != null) {
                                                        i9 = R.id.npSeconds;
                                                        NumberPicker numberPicker2 = (NumberPicker) ViewBindings.findChildViewById(fragmentView5, R.id.npSeconds);
                                                        if (numberPicker2 != null) {
                                                            i9 = R.id.progressSeekBar;
                                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(fragmentView5, R.id.progressSeekBar);
                                                            if (seekBar != null) {
                                                                i9 = R.id.switchAlarmTone;
                                                                RMSwitch rMSwitch2 = (RMSwitch) ViewBindings.findChildViewById(fragmentView5, R.id.switchAlarmTone);
                                                                if (rMSwitch2 != null) {
                                                                    i9 = R.id.switchVibration;
                                                                    RMSwitch rMSwitch3 = (RMSwitch) ViewBindings.findChildViewById(fragmentView5, R.id.switchVibration);
                                                                    if (rMSwitch3 != null) {
                                                                        i9 = R.id.tvAlarmTone;
                                                                        TextView textView28 = (TextView) ViewBindings.findChildViewById(fragmentView5, R.id.tvAlarmTone);
                                                                        if (textView28 != null) {
                                                                            i9 = R.id.tvAlarmType;
                                                                            TextView textView29 = (TextView) ViewBindings.findChildViewById(fragmentView5, R.id.tvAlarmType);
                                                                            if (textView29 != null) {
                                                                                i9 = R.id.tvBatteryHealth;
                                                                                TextView textView30 = (TextView) ViewBindings.findChildViewById(fragmentView5, R.id.tvBatteryHealth);
                                                                                if (textView30 != null) {
                                                                                    i9 = R.id.tvDuration;
                                                                                    TextView textView31 = (TextView) ViewBindings.findChildViewById(fragmentView5, R.id.tvDuration);
                                                                                    if (textView31 != null) {
                                                                                        i9 = R.id.tvVibration;
                                                                                        TextView textView32 = (TextView) ViewBindings.findChildViewById(fragmentView5, R.id.tvVibration);
                                                                                        if (textView32 != null) {
                                                                                            i9 = R.id.tvWhenCharging;
                                                                                            TextView textView33 = (TextView) ViewBindings.findChildViewById(fragmentView5, R.id.tvWhenCharging);
                                                                                            if (textView33 != null) {
                                                                                                // The argument order follows the lookup order with
                                                                                                // mainContentLL left out.
                                                                                                return new AlarmSettingsBinding((NestedScrollView) fragmentView5, materialButton9, editText, switchIconView, materialCardView12, materialCardView13, materialCardView14, materialCardView15, materialCardView16, numberPicker, numberPicker2, seekBar, rMSwitch2, rMSwitch3, textView28, textView29, textView30, textView31, textView32, textView33);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first missing view of the twenty checked in this case.
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView5.getResources().getResourceName(i9)));
            // All eleven children found here are kept. fabPickFile and fabPickTone are cast to
            // MaterialButton, so the layout must use that type for those ids or the cast throws
            // ClassCastException.
            case 9:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView6 = fragment.requireView();
                int i10 = R.id.btnPlay;
                MaterialButton materialButton10 = (MaterialButton) ViewBindings.findChildViewById(fragmentView6, R.id.btnPlay);
                if (materialButton10 != null) {
                    i10 = R.id.fabPickFile;
                    MaterialButton materialButton11 = (MaterialButton) ViewBindings.findChildViewById(fragmentView6, R.id.fabPickFile);
                    if (materialButton11 != null) {
                        i10 = R.id.fabPickTone;
                        MaterialButton materialButton12 = (MaterialButton) ViewBindings.findChildViewById(fragmentView6, R.id.fabPickTone);
                        if (materialButton12 != null) {
                            i10 = R.id.mcvDefaultTone;
                            MaterialCardView materialCardView17 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView6, R.id.mcvDefaultTone);
                            if (materialCardView17 != null) {
                                i10 = R.id.mcvTextToSpeech;
                                MaterialCardView materialCardView18 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView6, R.id.mcvTextToSpeech);
                                if (materialCardView18 != null) {
                                    i10 = R.id.rbDefaultTone;
                                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(fragmentView6, R.id.rbDefaultTone);
                                    if (radioButton != null) {
                                        i10 = R.id.rbTextToSpeech;
                                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(fragmentView6, R.id.rbTextToSpeech);
                                        if (radioButton2 != null) {
                                            i10 = R.id.rvAlarmTones;
                                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(fragmentView6, R.id.rvAlarmTones);
                                            if (recyclerView3 != null) {
                                                i10 = R.id.tvSelectedTone;
                                                TextView textView34 = (TextView) ViewBindings.findChildViewById(fragmentView6, R.id.tvSelectedTone);
                                                if (textView34 != null) {
                                                    i10 = R.id.volumeSeekBar;
                                                    SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(fragmentView6, R.id.volumeSeekBar);
                                                    if (seekBar2 != null) {
                                                        i10 = R.id.volumeSwitchIcon;
                                                        SwitchIconView switchIconView2 = (SwitchIconView) ViewBindings.findChildViewById(fragmentView6, R.id.volumeSwitchIcon);
                                                        if (switchIconView2 != null) {
                                                            // The root is cast to LinearLayout;
                                                            // AlarmTonesBinding receives it plus eleven
                                                            // children.
                                                            return new AlarmTonesBinding((LinearLayout) fragmentView6, materialButton10, materialButton11, materialButton12, materialCardView17, materialCardView18, radioButton, radioButton2, recyclerView3, textView34, seekBar2, switchIconView2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first of the eleven ids that was missing.
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView6.getResources().getResourceName(i10)));
            // mcvIsCharging is only checked for presence. VibrationsBinding keeps ivIsCharging as
            // a plain ImageView, plus the list and the repeat switch.
            case 10:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView7 = fragment.requireView();
                int i11 = R.id.ivIsCharging;
                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(fragmentView7, R.id.ivIsCharging);
                if (imageView6 != null) {
                    i11 = R.id.mcvIsCharging;
                    if (((MaterialCardView) ViewBindings.findChildViewById(fragmentView7, R.id.mcvIsCharging)) != null) {
                        i11 = R.id.rvVibrations;
                        RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(fragmentView7, R.id.rvVibrations);
                        if (recyclerView4 != null) {
                            i11 = R.id.switchRepeatVibration;
                            RMSwitch rMSwitch4 = (RMSwitch) ViewBindings.findChildViewById(fragmentView7, R.id.switchRepeatVibration);
                            if (rMSwitch4 != null) {
                                // The root cast to LinearLayout happens after all four lookups.
                                return new VibrationsBinding((LinearLayout) fragmentView7, imageView6, recyclerView4, rMSwitch4);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView7.getResources().getResourceName(i11)));
            // The root must be a NestedScrollView. appInfoCV, packageNameTV and privacyCV are
            // presence-only, so AppInfoBinding gets just the root, the icon and two text views.
            case 12:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView8 = fragment.requireView();
                int i13 = R.id.appInfoCV;
                // The first lookup keeps no reference. A missing appInfoCV is reported before the
                // icon is even looked up.
                if (((MaterialCardView) ViewBindings.findChildViewById(fragmentView8, R.id.appInfoCV)) != null) {
                    i13 = R.id.iconIV;
                    ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(fragmentView8, R.id.iconIV);
                    if (imageFilterView != null) {
                        i13 = R.id.packageNameTV;
                        if (((TextView) ViewBindings.findChildViewById(fragmentView8, R.id.packageNameTV)) != null) {
                            i13 = R.id.privacyCV;
                            if (((MaterialCardView) ViewBindings.findChildViewById(fragmentView8, R.id.privacyCV)) != null) {
                                i13 = R.id.tvInformation;
                                TextView textView35 = (TextView) ViewBindings.findChildViewById(fragmentView8, R.id.tvInformation);
                                if (textView35 != null) {
                                    i13 = R.id.tvVersion;
                                    TextView textView36 = (TextView) ViewBindings.findChildViewById(fragmentView8, R.id.tvVersion);
                                    if (textView36 != null) {
                                        // The three presence-only views are not part of this
                                        // constructor call.
                                        return new AppInfoBinding((NestedScrollView) fragmentView8, imageFilterView, textView35, textView36);
                                    }
                                }
                            }
                        }
                    }
                }
                // Names whichever of the six ids failed first.
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView8.getResources().getResourceName(i13)));
            // Every one of the thirteen children is kept. NotificationSettingsBinding receives the
            // root cast to LinearLayout followed by these children in lookup order.
            case 13:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView9 = fragment.requireView();
                int i14 = R.id.adContainer;
                FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(fragmentView9, R.id.adContainer);
                if (frameLayout5 != null) {
                    i14 = R.id.mcvAlarmOnPC;
                    MaterialCardView materialCardView19 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView9, R.id.mcvAlarmOnPC);
                    if (materialCardView19 != null) {
                        i14 = R.id.mcvAutoRunAfterBoot;
                        MaterialCardView materialCardView20 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView9, R.id.mcvAutoRunAfterBoot);
                        if (materialCardView20 != null) {
                            i14 = R.id.mcvMeasureBatteryCapacity;
                            MaterialCardView materialCardView21 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView9, R.id.mcvMeasureBatteryCapacity);
                            if (materialCardView21 != null) {
                                i14 = R.id.mcvNotificationIcon;
                                MaterialCardView materialCardView22 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView9, R.id.mcvNotificationIcon);
                                if (materialCardView22 != null) {
                                    i14 = R.id.mcvNotificationSettings;
                                    MaterialCardView materialCardView23 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView9, R.id.mcvNotificationSettings);
                                    if (materialCardView23 != null) {
                                        i14 = R.id.mcvNotificationStyle;
                                        MaterialCardView materialCardView24 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView9, R.id.mcvNotificationStyle);
                                        if (materialCardView24 != null) {
                                            i14 = R.id.spinnerNotificationIcon;
                                            AppCompatSpinner appCompatSpinner2 = (AppCompatSpinner) ViewBindings.findChildViewById(fragmentView9, R.id.spinnerNotificationIcon);
                                            if (appCompatSpinner2 != null) {
                                                i14 = R.id.spinnerNotificationStyle;
                                                AppCompatSpinner appCompatSpinner3 = (AppCompatSpinner) ViewBindings.findChildViewById(fragmentView9, R.id.spinnerNotificationStyle);
                                                if (appCompatSpinner3 != null) {
                                                    i14 = R.id.switchAlarmOnPC;
                                                    RMSwitch rMSwitch5 = (RMSwitch) ViewBindings.findChildViewById(fragmentView9, R.id.switchAlarmOnPC);
                                                    if (rMSwitch5 != null) {
                                                        i14 = R.id.switchAlarmTone;
                                                        // switchAlarmTone is also required by case 8. The
                                                        // two lookups are independent, since each runs
                                                        // against its own fragment's view.
                                                        RMSwitch rMSwitch6 = (RMSwitch) ViewBindings.findChildViewById(fragmentView9, R.id.switchAlarmTone);
                                                        if (rMSwitch6 != null) {
                                                            i14 = R.id.tvNotificationIcon;
                                                            TextView textView37 = (TextView) ViewBindings.findChildViewById(fragmentView9, R.id.tvNotificationIcon);
                                                            if (textView37 != null) {
                                                                i14 = R.id.tvNotificationStyle;
                                                                TextView textView38 = (TextView) ViewBindings.findChildViewById(fragmentView9, R.id.tvNotificationStyle);
                                                                if (textView38 != null) {
                                                                    return new NotificationSettingsBinding((LinearLayout) fragmentView9, frameLayout5, materialCardView19, materialCardView20, materialCardView21, materialCardView22, materialCardView23, materialCardView24, appCompatSpinner2, appCompatSpinner3, rMSwitch5, rMSwitch6, textView37, textView38);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first missing id among the thirteen.
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView9.getResources().getResourceName(i14)));
            // bottomNavigationLL is checked for presence but not passed. AppLanguageBinding
            // receives the root, adContainer, btnApply, btnBack, rvAppLanguage and
            // tvLanguageNotice.
            case 14:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView10 = fragment.requireView();
                int i15 = R.id.adContainer;
                FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(fragmentView10, R.id.adContainer);
                if (frameLayout6 != null) {
                    i15 = R.id.bottomNavigationLL;
                    // This is a presence-only check, so the navigation container must exist even
                    // though the binding never references it.
                    if (((LinearLayout) ViewBindings.findChildViewById(fragmentView10, R.id.bottomNavigationLL)) != null) {
                        i15 = R.id.btnApply;
                        MaterialButton materialButton13 = (MaterialButton) ViewBindings.findChildViewById(fragmentView10, R.id.btnApply);
                        if (materialButton13 != null) {
                            i15 = R.id.btnBack;
                            MaterialButton materialButton14 = (MaterialButton) ViewBindings.findChildViewById(fragmentView10, R.id.btnBack);
                            if (materialButton14 != null) {
                                i15 = R.id.rvAppLanguage;
                                RecyclerView recyclerView5 = (RecyclerView) ViewBindings.findChildViewById(fragmentView10, R.id.rvAppLanguage);
                                if (recyclerView5 != null) {
                                    i15 = R.id.tvLanguageNotice;
                                    TextView textView39 = (TextView) ViewBindings.findChildViewById(fragmentView10, R.id.tvLanguageNotice);
                                    if (textView39 != null) {
                                        return new AppLanguageBinding((LinearLayout) fragmentView10, frameLayout6, materialButton13, materialButton14, recyclerView5, textView39);
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first missing of the six ids.
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView10.getResources().getResourceName(i15)));
            // Handles classId values that have no explicit case, in practice anything outside 3–6,
            // 8–10 and 12–14. The view is then expected to be a theme screen, and
            // bottomNavigationLL is again checked only for presence.
            default:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView11 = fragment.requireView();
                int i16 = R.id.adContainer;
                FrameLayout frameLayout7 = (FrameLayout) ViewBindings.findChildViewById(fragmentView11, R.id.adContainer);
                if (frameLayout7 != null) {
                    i16 = R.id.bottomNavigationLL;
                    // This presence-only check comes before btnApply, so its absence is reported
                    // first.
                    if (((LinearLayout) ViewBindings.findChildViewById(fragmentView11, R.id.bottomNavigationLL)) != null) {
                        i16 = R.id.btnApply;
                        MaterialButton materialButton15 = (MaterialButton) ViewBindings.findChildViewById(fragmentView11, R.id.btnApply);
                        if (materialButton15 != null) {
                            i16 = R.id.btnBack;
                            MaterialButton materialButton16 = (MaterialButton) ViewBindings.findChildViewById(fragmentView11, R.id.btnBack);
                            if (materialButton16 != null) {
                                i16 = R.id.mcvMode;
                                MaterialCardView materialCardView25 = (MaterialCardView) ViewBindings.findChildViewById(fragmentView11, R.id.mcvMode);
                                if (materialCardView25 != null) {
                                    i16 = R.id.rvThemes;
                                    RecyclerView recyclerView6 = (RecyclerView) ViewBindings.findChildViewById(fragmentView11, R.id.rvThemes);
                                    if (recyclerView6 != null) {
                                        i16 = R.id.spinnerMode;
                                        AppCompatSpinner appCompatSpinner4 = (AppCompatSpinner) ViewBindings.findChildViewById(fragmentView11, R.id.spinnerMode);
                                        if (appCompatSpinner4 != null) {
                                            i16 = R.id.tvMode;
                                            TextView textView40 = (TextView) ViewBindings.findChildViewById(fragmentView11, R.id.tvMode);
                                            if (textView40 != null) {
                                                // Seven children are passed, which is every lookup
                                                // except bottomNavigationLL.
                                                return new ThemeModeBinding((LinearLayout) fragmentView11, frameLayout7, materialButton15, materialButton16, materialCardView25, recyclerView6, appCompatSpinner4, textView40);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first of the eight ids that was missing.
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView11.getResources().getResourceName(i16)));
        }
    }

    /**
     * The argument is cast before any binding work starts. Passing the wrong kind of host for this
     * classId throws ClassCastException here, so no view lookups run.
     */
    @Override
    public final ViewBinding invoke(Object obj) {
        // Activity bindings take the activity, all others take the fragment
        switch (this.classId) {
            case 0:
            case 1:
            case 2:
            case 7:
            // 11 has no case of its own in bindActivity. It is routed there and handled by that
            // method's default branch, which builds ToolbarBinding.
            case 11:
                return bindActivity((ComponentActivity) obj);
            // Every other id goes to bindFragment. Ids without a case there, such as 15 or a
            // negative value, end up in its ThemeModeBinding default.
            default:
                return bindFragment((Fragment) obj);
        }
    }
}
