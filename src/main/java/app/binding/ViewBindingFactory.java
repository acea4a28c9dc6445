/*
 * Builds a view-binding object for a screen by looking up each required child view by resource id
 * under a root view and passing the found views to that screen's binding constructor. The classId
 * given at construction decides which binding is built and, through invoke, whether the Object
 * argument is cast to a ComponentActivity (ids 0, 1, 2, 7 and 11) or to a Fragment (every other
 * id). Activity branches get their root from ViewLookup.findRootView, and fragment branches get it
 * from requireView, so fragment ids only work while the fragment's view exists. Each branch stops
 * at the first lookup that returns null and throws a NullPointerException that names that id's
 * resource name.
 */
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

import kotlin.jvm.internal.Intrinsics;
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
import util.ViewLookup;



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
 * Serves as a one-argument Kotlin function that maps a host object to a ViewBinding, so it can be
 * passed wherever a Function1 of that shape is expected. One class covers all screens, and the int
 * field picks the layout. An instance keeps no state beyond that field, so it can be invoked many
 * times; each call repeats every lookup and constructs a new binding object.
 */
public final class ViewBindingFactory extends Lambda<ViewBinding> implements Function1<Object, ViewBinding> {

    // Selects which view binding this function creates
    public final int classId;

    /**
     * No range check is made here. Values with their own branch are 0, 1, 2 and 7 in bindActivity
     * and 3, 4, 5, 6, 8, 9, 10, 12, 13 and 14 in bindFragment. Value 11 reaches bindActivity's
     * ToolbarBinding default through invoke. Any other value goes through invoke's fragment path
     * into bindFragment's ThemeModeBinding default.
     */
    public ViewBindingFactory(int classId) {
        // Passes 1 as the Lambda arity, which matches the single parameter that invoke accepts.
        super(1);
        // Assigned once and final. bindActivity, bindFragment and invoke all switch on it at every
        // call, so another binding kind needs another instance.
        this.classId = classId;
    }

    /**
     * Builds bindings for layouts hosted by an activity, with the root taken from
     * ViewLookup.findRootView. Each case records the id it is about to look up in a local int
     * before the lookup, so the single throw at the end of the case can name whichever id failed.
     * If called directly with a fragment id, this method falls into the default branch and tries
     * to build a ToolbarBinding from the activity.
     */
    public final ViewBinding bindActivity(ComponentActivity activity) {
        // Ids 0, 1, 2 and 7 have cases here; 11 and every other value take the default
        // ToolbarBinding branch.
        switch (this.classId) {
            case 0:
                // A null host is stopped here, naming the parameter "activity", before any view
                // work. This check matters because invoke's cast to ComponentActivity lets null
                // through unchanged.
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Every lookup in this case searches under this root. The same view is cast to
                // FrameLayout in the constructor call, so a root of another type throws
                // ClassCastException, but only after every child lookup has succeeded.
                View rootView = ViewLookup.findRootView(activity);
                // The local int always holds the id of the lookup in progress. Example: if
                // adContainer, batteryWaveView and bottomNavigationLL are found but
                // ivAnimationBottom comes back null, the value stays R.id.ivAnimationBottom when
                // control falls to the throw.
                int i = R.id.adContainer;
                FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildView(R.id.adContainer, rootView);
                // The nested ifs make the success path require every lookup to be non-null. After
                // the first null, no later ids are looked up and control drops straight to the
                // throw below.
                if (frameLayout != null) {
                    i = R.id.batteryWaveView;
                    WaveView waveView = (WaveView) ViewLookup.findChildView(R.id.batteryWaveView, rootView);
                    if (waveView != null) {
                        i = R.id.bottomNavigationLL;
                        // bottomNavigationLL is required to exist, yet this reference is not among
                        // the BatteryActivityBinding constructor arguments. The layout must still
                        // contain it, or binding fails here.
                        LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildView(R.id.bottomNavigationLL, rootView);
                        if (linearLayout != null) {
                            i = R.id.ivAnimationBottom;
                            // The four animation images are looked up in the order bottom, left,
                            // right, top. The constructor receives them in that same order, so
                            // changing one sequence without the other would swap fields in the
                            // binding.
                            ImageView imageView = (ImageView) ViewLookup.findChildView(R.id.ivAnimationBottom, rootView);
                            if (imageView != null) {
                                i = R.id.ivAnimationLeft;
                                ImageView imageView2 = (ImageView) ViewLookup.findChildView(R.id.ivAnimationLeft, rootView);
                                if (imageView2 != null) {
                                    i = R.id.ivAnimationRight;
                                    ImageView imageView3 = (ImageView) ViewLookup.findChildView(R.id.ivAnimationRight, rootView);
                                    if (imageView3 != null) {
                                        i = R.id.ivAnimationTop;
                                        ImageView imageView4 = (ImageView) ViewLookup.findChildView(R.id.ivAnimationTop, rootView);
                                        if (imageView4 != null) {
                                            i = R.id.ivChargingIndicator;
                                            // This cast is to AppCompatImageView, not plain
                                            // ImageView. A non-null view of another type throws
                                            // ClassCastException instead of the missing-view
                                            // exception; casting a null result never throws, so
                                            // absence still reaches the null check.
                                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewLookup.findChildView(R.id.ivChargingIndicator, rootView);
                                            if (appCompatImageView != null) {
                                                i = R.id.mbClose;
                                                MaterialButton materialButton = (MaterialButton) ViewLookup.findChildView(R.id.mbClose, rootView);
                                                if (materialButton != null) {
                                                    i = R.id.mbStop;
                                                    // mbClose is looked up before mbStop and is passed
                                                    // before it too. Both are MaterialButton, so a swap
                                                    // in either order would compile silently.
                                                    MaterialButton materialButton2 = (MaterialButton) ViewLookup.findChildView(R.id.mbStop, rootView);
                                                    if (materialButton2 != null) {
                                                        i = R.id.tvBatteryLevel;
                                                        TextView textView = (TextView) ViewLookup.findChildView(R.id.tvBatteryLevel, rootView);
                                                        if (textView != null) {
                                                            i = R.id.tvChargingDifference;
                                                            TextView textView2 = (TextView) ViewLookup.findChildView(R.id.tvChargingDifference, rootView);
                                                            if (textView2 != null) {
                                                                i = R.id.tvSpeed;
                                                                TextView textView3 = (TextView) ViewLookup.findChildView(R.id.tvSpeed, rootView);
                                                                if (textView3 != null) {
                                                                    i = R.id.tvTemperature;
                                                                    TextView textView4 = (TextView) ViewLookup.findChildView(R.id.tvTemperature, rootView);
                                                                    if (textView4 != null) {
                                                                        i = R.id.tvTimeTaken;
                                                                        TextView textView5 = (TextView) ViewLookup.findChildView(R.id.tvTimeTaken, rootView);
                                                                        if (textView5 != null) {
                                                                            // Fifteen arguments: the root as FrameLayout, then
                                                                            // adContainer, the wave view, the four animation
                                                                            // images, the charging indicator, the two buttons
                                                                            // and the five text views, each in lookup order with
                                                                            // bottomNavigationLL left out.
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
                // Reached only after a miss. getResourceName turns the int into the full
                // "package:id/name" form for the message. If that id were absent from the root's
                // resources, getResourceName would throw Resources.NotFoundException instead.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            // Id 1 builds LinearMaterialButtonBinding from a two-view chain.
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                View rootView2 = ViewLookup.findRootView(activity);
                // The root is cast to LinearLayout before any child lookup. A root of another type
                // therefore throws ClassCastException even when both required children are
                // present, unlike case 0, where the root cast comes last.
                LinearLayout linearLayout2 = (LinearLayout) rootView2;
                int i2 = R.id.mbWatchAds;
                MaterialButton materialButton3 = (MaterialButton) ViewLookup.findChildView(R.id.mbWatchAds, rootView2);
                if (materialButton3 != null) {
                    i2 = R.id.mcvWatchAds;
                    // mcvWatchAds must exist, but only mbWatchAds is handed to the binding, so the
                    // card is a presence requirement only.
                    MaterialCardView materialCardView = (MaterialCardView) ViewLookup.findChildView(R.id.mcvWatchAds, rootView2);
                    if (materialCardView != null) {
                        return new LinearMaterialButtonBinding(linearLayout2, materialButton3);
                    }
                }
                // Only two ids can appear in this message: mbWatchAds, or mcvWatchAds once the
                // button has been found.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i2)));
            // Id 2 builds BottomNavBinding. It checks four children and keeps two of them,
            // adContainer and bottomNavigationView.
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                View rootView3 = ViewLookup.findRootView(activity);
                int i3 = R.id.adContainer;
                FrameLayout frameLayout2 = (FrameLayout) ViewLookup.findChildView(R.id.adContainer, rootView3);
                if (frameLayout2 != null) {
                    i3 = R.id.bottomNavigationView;
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewLookup.findChildView(R.id.bottomNavigationView, rootView3);
                    if (bottomNavigationView != null) {
                        i3 = R.id.mainFrame;
                        // The cast result is only compared with null and then dropped, so
                        // mainFrame, and tvInfo below, are required to exist but do not reach
                        // BottomNavBinding.
                        if (((FrameLayout) ViewLookup.findChildView(R.id.mainFrame, rootView3)) != null) {
                            i3 = R.id.tvInfo;
                            if (((TextView) ViewLookup.findChildView(R.id.tvInfo, rootView3)) != null) {
                                // The root is cast to LinearLayout only here, at construction,
                                // after all four lookups pass.
                                return new BottomNavBinding((LinearLayout) rootView3, frameLayout2, bottomNavigationView);
                            }
                        }
                    }
                }
                // Example: when adContainer and bottomNavigationView exist but mainFrame does not,
                // the local int is R.id.mainFrame, and that name is what the message reports.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView3.getResources().getResourceName(i3)));
            // Id 7 builds CoordinatorBinding. It makes seven lookups, keeps six, and uses a
            // CoordinatorLayout root.
            case 7:
                Intrinsics.checkNotNullParameter(activity, "activity");
                View rootView4 = ViewLookup.findRootView(activity);
                int i8 = R.id.adContainer;
                FrameLayout frameLayout3 = (FrameLayout) ViewLookup.findChildView(R.id.adContainer, rootView4);
                if (frameLayout3 != null) {
                    // The root cast comes after the adContainer check. A missing adContainer is
                    // therefore reported as the missing-view exception, while a wrong root type
                    // with adContainer present throws ClassCastException.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView4;
                    i8 = R.id.bottomNavigationLL;
                    LinearLayout linearLayout4 = (LinearLayout) ViewLookup.findChildView(R.id.bottomNavigationLL, rootView4);
                    if (linearLayout4 != null) {
                        i8 = R.id.btnBack;
                        MaterialButton materialButton7 = (MaterialButton) ViewLookup.findChildView(R.id.btnBack, rootView4);
                        if (materialButton7 != null) {
                            i8 = R.id.btnCreate;
                            MaterialButton materialButton8 = (MaterialButton) ViewLookup.findChildView(R.id.btnCreate, rootView4);
                            if (materialButton8 != null) {
                                i8 = R.id.draggableView;
                                // draggableView is only tested for presence; the binding gets no
                                // reference to it.
                                if (((FrameLayout) ViewLookup.findChildView(R.id.draggableView, rootView4)) != null) {
                                    i8 = R.id.mainFrame;
                                    FrameLayout frameLayout4 = (FrameLayout) ViewLookup.findChildView(R.id.mainFrame, rootView4);
                                    if (frameLayout4 != null) {
                                        i8 = R.id.mainLL;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewLookup.findChildView(R.id.mainLL, rootView4);
                                        if (linearLayout5 != null) {
                                            // Arguments follow lookup order: root, adContainer,
                                            // bottomNavigationLL, btnBack, btnCreate, mainFrame,
                                            // mainLL. draggableView is skipped.
                                            return new CoordinatorBinding(coordinatorLayout, frameLayout3, linearLayout4, materialButton7, materialButton8, frameLayout4, linearLayout5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // At this throw the local int holds whichever of the seven ids was last attempted,
                // from adContainer through mainLL.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView4.getResources().getResourceName(i8)));
            // Handles id 11 when reached through invoke, and any other value when bindActivity is
            // called directly.
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                View rootView5 = ViewLookup.findRootView(activity);
                // Example: when mainFrame is found and toolbar is not, the local int has already
                // moved to R.id.toolbar, so the message names toolbar.
                int i12 = R.id.mainFrame;
                if (((FrameLayout) ViewLookup.findChildView(R.id.mainFrame, rootView5)) != null) {
                    i12 = R.id.toolbar;
                    MaterialToolbar materialToolbar2 = (MaterialToolbar) ViewLookup.findChildView(R.id.toolbar, rootView5);
                    if (materialToolbar2 != null) {
                        // Only the toolbar is kept; mainFrame served as a presence check. The root
                        // must be a LinearLayout for the cast to succeed.
                        return new ToolbarBinding((LinearLayout) rootView5, materialToolbar2);
                    }
                }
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
        // Each fragment case checks the argument for null before calling requireView. requireView
        // throws IllegalStateException when the fragment has no view, either before its view is
        // created or after it is destroyed, and that exception surfaces instead of the
        // missing-view one.
        switch (this.classId) {
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // Every lookup below searches under the fragment's own root view, not the
                // activity's.
                View fragmentView = fragment.requireView();
                // Id 3 builds MainBinding with a FrameLayout root. tvWhenCharging, checked last,
                // is required but not kept.
                int i4 = R.id.btnOpenSettings;
                MaterialButton materialButton4 = (MaterialButton) ViewLookup.findChildView(R.id.btnOpenSettings, fragmentView);
                if (materialButton4 != null) {
                    i4 = R.id.fabAddAlarm;
                    FloatingActionButton floatingActionButton = (FloatingActionButton) ViewLookup.findChildView(R.id.fabAddAlarm, fragmentView);
                    if (floatingActionButton != null) {
                        i4 = R.id.mcvBatteryAlarmEnabled;
                        MaterialCardView materialCardView2 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvBatteryAlarmEnabled, fragmentView);
                        if (materialCardView2 != null) {
                            i4 = R.id.mcvNotificationEnabled;
                            MaterialCardView materialCardView3 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvNotificationEnabled, fragmentView);
                            if (materialCardView3 != null) {
                                i4 = R.id.rvAlarmList;
                                RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildView(R.id.rvAlarmList, fragmentView);
                                if (recyclerView != null) {
                                    i4 = R.id.switchServiceEnabled;
                                    // The service switch is the third-party RMSwitch type. A view
                                    // under this id of another class throws ClassCastException
                                    // rather than being treated as absent.
                                    RMSwitch rMSwitch = (RMSwitch) ViewLookup.findChildView(R.id.switchServiceEnabled, fragmentView);
                                    if (rMSwitch != null) {
                                        i4 = R.id.toolbar;
                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewLookup.findChildView(R.id.toolbar, fragmentView);
                                        if (materialToolbar != null) {
                                            i4 = R.id.tvNotificationInfo;
                                            TextView textView6 = (TextView) ViewLookup.findChildView(R.id.tvNotificationInfo, fragmentView);
                                            if (textView6 != null) {
                                                i4 = R.id.tvWhenCharging;
                                                if (((TextView) ViewLookup.findChildView(R.id.tvWhenCharging, fragmentView)) != null) {
                                                    // Nine arguments: the root plus eight views in
                                                    // lookup order. tvWhenCharging passed its null check
                                                    // but is not among them.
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
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView.getResources().getResourceName(i4)));
            // Id 4 builds BatteryUsageBinding. btnBattery and btnTime must exist, yet only the
            // permission layout, the ask-permission button and the list are kept.
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView2 = fragment.requireView();
                int i5 = R.id.btnBattery;
                if (((MaterialButton) ViewLookup.findChildView(R.id.btnBattery, fragmentView2)) != null) {
                    i5 = R.id.btnTime;
                    if (((MaterialButton) ViewLookup.findChildView(R.id.btnTime, fragmentView2)) != null) {
                        i5 = R.id.llPermissionRequired;
                        LinearLayout linearLayout3 = (LinearLayout) ViewLookup.findChildView(R.id.llPermissionRequired, fragmentView2);
                        if (linearLayout3 != null) {
                            i5 = R.id.mbAskPermission;
                            MaterialButton materialButton5 = (MaterialButton) ViewLookup.findChildView(R.id.mbAskPermission, fragmentView2);
                            if (materialButton5 != null) {
                                i5 = R.id.rvBatteryUsage;
                                RecyclerView recyclerView2 = (RecyclerView) ViewLookup.findChildView(R.id.rvBatteryUsage, fragmentView2);
                                if (recyclerView2 != null) {
                                    // The binding receives the LinearLayout root,
                                    // llPermissionRequired, mbAskPermission and rvBatteryUsage, in
                                    // that order.
                                    return new BatteryUsageBinding((LinearLayout) fragmentView2, linearLayout3, materialButton5, recyclerView2);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView2.getResources().getResourceName(i5)));
            // Id 5 builds SettingsBinding from a LinearLayout root. It checks thirteen children
            // and keeps all but the toolbar.
            case 5:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView3 = fragment.requireView();
                int i6 = R.id.btnPremium;
                MaterialButton materialButton6 = (MaterialButton) ViewLookup.findChildView(R.id.btnPremium, fragmentView3);
                if (materialButton6 != null) {
                    i6 = R.id.mcvAbout;
                    MaterialCardView materialCardView4 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvAbout, fragmentView3);
                    if (materialCardView4 != null) {
                        i6 = R.id.mcvAdditionalSettings;
                        MaterialCardView materialCardView5 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvAdditionalSettings, fragmentView3);
                        if (materialCardView5 != null) {
                            i6 = R.id.mcvAppLanguage;
                            MaterialCardView materialCardView6 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvAppLanguage, fragmentView3);
                            if (materialCardView6 != null) {
                                i6 = R.id.mcvContactUs;
                                MaterialCardView materialCardView7 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvContactUs, fragmentView3);
                                if (materialCardView7 != null) {
                                    i6 = R.id.mcvRateApp;
                                    MaterialCardView materialCardView8 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvRateApp, fragmentView3);
                                    if (materialCardView8 != null) {
                                        i6 = R.id.mcvShareApp;
                                        MaterialCardView materialCardView9 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvShareApp, fragmentView3);
                                        if (materialCardView9 != null) {
                                            i6 = R.id.mcvTemperature;
                                            MaterialCardView materialCardView10 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvTemperature, fragmentView3);
                                            if (materialCardView10 != null) {
                                                i6 = R.id.mcvTheme;
                                                MaterialCardView materialCardView11 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvTheme, fragmentView3);
                                                if (materialCardView11 != null) {
                                                    i6 = R.id.spinnerTemperature;
                                                    // The temperature selector must be an
                                                    // AppCompatSpinner. This is the last lookup before
                                                    // the toolbar check.
                                                    AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewLookup.findChildView(R.id.spinnerTemperature, fragmentView3);
                                                    if (appCompatSpinner != null) {
                                                        // Unlike every other step, the local int is not
                                                        // updated before this lookup. While it runs, the int
                                                        // still holds R.id.spinnerTemperature; the else
                                                        // branch below corrects it only on a miss.
                                                        if (((MaterialToolbar) ViewLookup.findChildView(R.id.toolbar, fragmentView3)) != null) {
                                                            i6 = R.id.tvTemperatureUnit;
                                                            TextView textView7 = (TextView) ViewLookup.findChildView(R.id.tvTemperatureUnit, fragmentView3);
                                                            if (textView7 != null) {
                                                                i6 = R.id.tvVersion;
                                                                TextView textView8 = (TextView) ViewLookup.findChildView(R.id.tvVersion, fragmentView3);
                                                                if (textView8 != null) {
                                                                    // Thirteen arguments: the root, the premium button,
                                                                    // eight cards, the spinner and two text views. The
                                                                    // toolbar is required but not kept.
                                                                    return new SettingsBinding((LinearLayout) fragmentView3, materialButton6, materialCardView4, materialCardView5, materialCardView6, materialCardView7, materialCardView8, materialCardView9, materialCardView10, materialCardView11, appCompatSpinner, textView7, textView8);
                                                                }
                                                            }
                                                        } else {
                                                            // This assignment runs only when the toolbar lookup
                                                            // returns null. It makes the message name toolbar
                                                            // instead of spinnerTemperature, which the int would
                                                            // otherwise still hold.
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
                // Reachable from any of the thirteen lookups. Thanks to the else branch above, the
                // message still matches the view that was absent.
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView3.getResources().getResourceName(i6)));
            // Id 6 builds BatteryInfoBinding, the longest chain here: twenty-five lookups, of
            // which batteryCV and nativeAdContainer are presence checks only.
            case 6:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView4 = fragment.requireView();
                int i7 = R.id.batteryCV;
                if (((CardView) ViewLookup.findChildView(R.id.batteryCV, fragmentView4)) != null) {
                    i7 = R.id.batteryWaveView;
                    WaveView waveView2 = (WaveView) ViewLookup.findChildView(R.id.batteryWaveView, fragmentView4);
                    if (waveView2 != null) {
                        i7 = R.id.currentChart;
                        // The chart is the third-party LineChart type. It and the wave view are
                        // the only non-framework views in this chain.
                        LineChart lineChart = (LineChart) ViewLookup.findChildView(R.id.currentChart, fragmentView4);
                        if (lineChart != null) {
                            i7 = R.id.ivChargingIndicator;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewLookup.findChildView(R.id.ivChargingIndicator, fragmentView4);
                            if (appCompatImageView2 != null) {
                                i7 = R.id.ivDurationIndicator;
                                ImageView imageView5 = (ImageView) ViewLookup.findChildView(R.id.ivDurationIndicator, fragmentView4);
                                if (imageView5 != null) {
                                    i7 = R.id.nativeAdContainer;
                                    // nativeAdContainer must exist but is not passed on; the next
                                    // kept view is tvBatteryCapacity.
                                    if (((FrameLayout) ViewLookup.findChildView(R.id.nativeAdContainer, fragmentView4)) != null) {
                                        i7 = R.id.tvBatteryCapacity;
                                        TextView textView9 = (TextView) ViewLookup.findChildView(R.id.tvBatteryCapacity, fragmentView4);
                                        if (textView9 != null) {
                                            i7 = R.id.tvBatteryCapacityUnit;
                                            TextView textView10 = (TextView) ViewLookup.findChildView(R.id.tvBatteryCapacityUnit, fragmentView4);
                                            if (textView10 != null) {
                                                i7 = R.id.tvBatteryCurrent;
                                                // The current reading uses three text views, for the
                                                // value, the minus indicator and the plus indicator,
                                                // looked up consecutively. The temperature trio
                                                // further down follows the same pattern.
                                                TextView textView11 = (TextView) ViewLookup.findChildView(R.id.tvBatteryCurrent, fragmentView4);
                                                if (textView11 != null) {
                                                    i7 = R.id.tvBatteryCurrentMinus;
                                                    TextView textView12 = (TextView) ViewLookup.findChildView(R.id.tvBatteryCurrentMinus, fragmentView4);
                                                    if (textView12 != null) {
                                                        i7 = R.id.tvBatteryCurrentPlus;
                                                        TextView textView13 = (TextView) ViewLookup.findChildView(R.id.tvBatteryCurrentPlus, fragmentView4);
                                                        if (textView13 != null) {
                                                            i7 = R.id.tvBatteryHealth;
                                                            TextView textView14 = (TextView) ViewLookup.findChildView(R.id.tvBatteryHealth, fragmentView4);
                                                            if (textView14 != null) {
                                                                i7 = R.id.tvBatteryLevel;
                                                                TextView textView15 = (TextView) ViewLookup.findChildView(R.id.tvBatteryLevel, fragmentView4);
                                                                if (textView15 != null) {
                                                                    i7 = R.id.tvBatteryTemperature;
                                                                    TextView textView16 = (TextView) ViewLookup.findChildView(R.id.tvBatteryTemperature, fragmentView4);
                                                                    if (textView16 != null) {
                                                                        i7 = R.id.tvBatteryTemperatureMinus;
                                                                        TextView textView17 = (TextView) ViewLookup.findChildView(R.id.tvBatteryTemperatureMinus, fragmentView4);
                                                                        if (textView17 != null) {
                                                                            i7 = R.id.tvBatteryTemperaturePlus;
                                                                            TextView textView18 = (TextView) ViewLookup.findChildView(R.id.tvBatteryTemperaturePlus, fragmentView4);
                                                                            if (textView18 != null) {
                                                                                i7 = R.id.tvBatteryType;
                                                                                TextView textView19 = (TextView) ViewLookup.findChildView(R.id.tvBatteryType, fragmentView4);
                                                                                if (textView19 != null) {
                                                                                    i7 = R.id.tvBatteryVoltage;
                                                                                    TextView textView20 = (TextView) ViewLookup.findChildView(R.id.tvBatteryVoltage, fragmentView4);
                                                                                    if (textView20 != null) {
                                                                                        i7 = R.id.tvBatteryWatts;
                                                                                        TextView textView21 = (TextView) ViewLookup.findChildView(R.id.tvBatteryWatts, fragmentView4);
                                                                                        if (textView21 != null) {
                                                                                            i7 = R.id.tvCurrentBatteryCapacity;
                                                                                            TextView textView22 = (TextView) ViewLookup.findChildView(R.id.tvCurrentBatteryCapacity, fragmentView4);
                                                                                            if (textView22 != null) {
                                                                                                i7 = R.id.tvCurrentBatteryCapacityUnit;
                                                                                                TextView textView23 = (TextView) ViewLookup.findChildView(R.id.tvCurrentBatteryCapacityUnit, fragmentView4);
                                                                                                if (textView23 != null) {
                                                                                                    i7 = R.id.tvDuration;
                                                                                                    TextView textView24 = (TextView) ViewLookup.findChildView(R.id.tvDuration, fragmentView4);
                                                                                                    if (textView24 != null) {
                                                                                                        i7 = R.id.tvDurationIndicator;
                                                                                                        TextView textView25 = (TextView) ViewLookup.findChildView(R.id.tvDurationIndicator, fragmentView4);
                                                                                                        if (textView25 != null) {
                                                                                                            i7 = R.id.tvMeasuredBatteryCapacity;
                                                                                                            TextView textView26 = (TextView) ViewLookup.findChildView(R.id.tvMeasuredBatteryCapacity, fragmentView4);
                                                                                                            if (textView26 != null) {
                                                                                                                i7 = R.id.tvMeasuredBatteryCapacityUnit;
                                                                                                                TextView textView27 = (TextView) ViewLookup.findChildView(R.id.tvMeasuredBatteryCapacityUnit, fragmentView4);
                                                                                                                if (textView27 != null) {
                                                                                                                    // Twenty-four arguments: the LinearLayout root, the
                                                                                                                    // wave view, the chart, the two indicator images,
                                                                                                                    // then nineteen text views from tvBatteryCapacity to
                                                                                                                    // tvMeasuredBatteryCapacityUnit, all in lookup
                                                                                                                    // order. A change to either list must keep both in
                                                                                                                    // step.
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
                // Example: if every view through tvBatteryVoltage exists and tvBatteryWatts does
                // not, the int is R.id.tvBatteryWatts here.
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView4.getResources().getResourceName(i7)));
            // Id 8 builds AlarmSettingsBinding with a NestedScrollView root. mainContentLL is the
            // only checked view that is not kept.
            case 8:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView5 = fragment.requireView();
                int i9 = R.id.btnDelete;
                MaterialButton materialButton9 = (MaterialButton) ViewLookup.findChildView(R.id.btnDelete, fragmentView5);
                if (materialButton9 != null) {
                    i9 = R.id.etPercentage;
                    EditText editText = (EditText) ViewLookup.findChildView(R.id.etPercentage, fragmentView5);
                    if (editText != null) {
                        i9 = R.id.ivIsCharging;
                        // In this layout, ivIsCharging must be a SwitchIconView. Case 10 casts the
                        // same id to ImageView, so each layout fixes its own widget type for the
                        // shared name.
                        SwitchIconView switchIconView = (SwitchIconView) ViewLookup.findChildView(R.id.ivIsCharging, fragmentView5);
                        if (switchIconView != null) {
                            i9 = R.id.mainContentLL;
                            if (((LinearLayout) ViewLookup.findChildView(R.id.mainContentLL, fragmentView5)) != null) {
                                i9 = R.id.mcvAlarmTone;
                                MaterialCardView materialCardView12 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvAlarmTone, fragmentView5);
                                if (materialCardView12 != null) {
                                    i9 = R.id.mcvAlarmType;
                                    MaterialCardView materialCardView13 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvAlarmType, fragmentView5);
                                    if (materialCardView13 != null) {
                                        i9 = R.id.mcvDuration;
                                        MaterialCardView materialCardView14 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvDuration, fragmentView5);
                                        if (materialCardView14 != null) {
                                            i9 = R.id.mcvIsCharging;
                                            MaterialCardView materialCardView15 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvIsCharging, fragmentView5);
                                            if (materialCardView15 != null) {
                                                i9 = R.id.mcvVibration;
                                                MaterialCardView materialCardView16 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvVibration, fragmentView5);
                                                if (materialCardView16 != null) {
                                                    i9 = R.id.npMinutes;
                                                    // Minutes and seconds use two separate NumberPicker
                                                    // views, looked up minutes first. The constructor
                                                    // receives them in that order.
                                                    NumberPicker numberPicker = (NumberPicker) ViewLookup.findChildView(R.id.npMinutes, fragmentView5);
                                                    if (numberPicker != null) {
                                                        i9 = R.id.npSeconds;
                                                        NumberPicker numberPicker2 = (NumberPicker) ViewLookup.findChildView(R.id.npSeconds, fragmentView5);
                                                        if (numberPicker2 != null) {
                                                            i9 = R.id.progressSeekBar;
                                                            SeekBar seekBar = (SeekBar) ViewLookup.findChildView(R.id.progressSeekBar, fragmentView5);
                                                            if (seekBar != null) {
                                                                i9 = R.id.switchAlarmTone;
                                                                RMSwitch rMSwitch2 = (RMSwitch) ViewLookup.findChildView(R.id.switchAlarmTone, fragmentView5);
                                                                if (rMSwitch2 != null) {
                                                                    i9 = R.id.switchVibration;
                                                                    RMSwitch rMSwitch3 = (RMSwitch) ViewLookup.findChildView(R.id.switchVibration, fragmentView5);
                                                                    if (rMSwitch3 != null) {
                                                                        i9 = R.id.tvAlarmTone;
                                                                        TextView textView28 = (TextView) ViewLookup.findChildView(R.id.tvAlarmTone, fragmentView5);
                                                                        if (textView28 != null) {
                                                                            i9 = R.id.tvAlarmType;
                                                                            TextView textView29 = (TextView) ViewLookup.findChildView(R.id.tvAlarmType, fragmentView5);
                                                                            if (textView29 != null) {
                                                                                i9 = R.id.tvBatteryHealth;
                                                                                TextView textView30 = (TextView) ViewLookup.findChildView(R.id.tvBatteryHealth, fragmentView5);
                                                                                if (textView30 != null) {
                                                                                    i9 = R.id.tvDuration;
                                                                                    TextView textView31 = (TextView) ViewLookup.findChildView(R.id.tvDuration, fragmentView5);
                                                                                    if (textView31 != null) {
                                                                                        i9 = R.id.tvVibration;
                                                                                        TextView textView32 = (TextView) ViewLookup.findChildView(R.id.tvVibration, fragmentView5);
                                                                                        if (textView32 != null) {
                                                                                            i9 = R.id.tvWhenCharging;
                                                                                            TextView textView33 = (TextView) ViewLookup.findChildView(R.id.tvWhenCharging, fragmentView5);
                                                                                            if (textView33 != null) {
                                                                                                // Twenty arguments: the scroll root, then every kept
                                                                                                // view in lookup order, from btnDelete to
                                                                                                // tvWhenCharging, with mainContentLL omitted.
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
                // At this throw the local int holds whichever of the twenty lookups failed.
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView5.getResources().getResourceName(i9)));
            // Id 9 builds AlarmTonesBinding. It makes eleven lookups and keeps every result.
            case 9:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView6 = fragment.requireView();
                int i10 = R.id.btnPlay;
                MaterialButton materialButton10 = (MaterialButton) ViewLookup.findChildView(R.id.btnPlay, fragmentView6);
                if (materialButton10 != null) {
                    i10 = R.id.fabPickFile;
                    // Both pick controls are cast to MaterialButton, so the views under
                    // fabPickFile and fabPickTone must be MaterialButton instances or subclasses.
                    // Another type throws ClassCastException.
                    MaterialButton materialButton11 = (MaterialButton) ViewLookup.findChildView(R.id.fabPickFile, fragmentView6);
                    if (materialButton11 != null) {
                        i10 = R.id.fabPickTone;
                        MaterialButton materialButton12 = (MaterialButton) ViewLookup.findChildView(R.id.fabPickTone, fragmentView6);
                        if (materialButton12 != null) {
                            i10 = R.id.mcvDefaultTone;
                            MaterialCardView materialCardView17 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvDefaultTone, fragmentView6);
                            if (materialCardView17 != null) {
                                i10 = R.id.mcvTextToSpeech;
                                MaterialCardView materialCardView18 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvTextToSpeech, fragmentView6);
                                if (materialCardView18 != null) {
                                    i10 = R.id.rbDefaultTone;
                                    // The two radio buttons are looked up and passed in the same
                                    // order, default tone first.
                                    RadioButton radioButton = (RadioButton) ViewLookup.findChildView(R.id.rbDefaultTone, fragmentView6);
                                    if (radioButton != null) {
                                        i10 = R.id.rbTextToSpeech;
                                        RadioButton radioButton2 = (RadioButton) ViewLookup.findChildView(R.id.rbTextToSpeech, fragmentView6);
                                        if (radioButton2 != null) {
                                            i10 = R.id.rvAlarmTones;
                                            RecyclerView recyclerView3 = (RecyclerView) ViewLookup.findChildView(R.id.rvAlarmTones, fragmentView6);
                                            if (recyclerView3 != null) {
                                                i10 = R.id.tvSelectedTone;
                                                TextView textView34 = (TextView) ViewLookup.findChildView(R.id.tvSelectedTone, fragmentView6);
                                                if (textView34 != null) {
                                                    i10 = R.id.volumeSeekBar;
                                                    SeekBar seekBar2 = (SeekBar) ViewLookup.findChildView(R.id.volumeSeekBar, fragmentView6);
                                                    if (seekBar2 != null) {
                                                        i10 = R.id.volumeSwitchIcon;
                                                        SwitchIconView switchIconView2 = (SwitchIconView) ViewLookup.findChildView(R.id.volumeSwitchIcon, fragmentView6);
                                                        if (switchIconView2 != null) {
                                                            // Twelve arguments: the LinearLayout root followed
                                                            // by all eleven found views, in lookup order.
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
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView6.getResources().getResourceName(i10)));
            // Id 10 builds VibrationsBinding. mcvIsCharging must exist but is not kept.
            case 10:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView7 = fragment.requireView();
                int i11 = R.id.ivIsCharging;
                // Here ivIsCharging only needs to be an ImageView, unlike case 8, which requires a
                // SwitchIconView for the same id.
                ImageView imageView6 = (ImageView) ViewLookup.findChildView(R.id.ivIsCharging, fragmentView7);
                if (imageView6 != null) {
                    i11 = R.id.mcvIsCharging;
                    if (((MaterialCardView) ViewLookup.findChildView(R.id.mcvIsCharging, fragmentView7)) != null) {
                        i11 = R.id.rvVibrations;
                        RecyclerView recyclerView4 = (RecyclerView) ViewLookup.findChildView(R.id.rvVibrations, fragmentView7);
                        if (recyclerView4 != null) {
                            i11 = R.id.switchRepeatVibration;
                            RMSwitch rMSwitch4 = (RMSwitch) ViewLookup.findChildView(R.id.switchRepeatVibration, fragmentView7);
                            if (rMSwitch4 != null) {
                                // The binding receives the root, the charging image, the list and
                                // the repeat switch.
                                return new VibrationsBinding((LinearLayout) fragmentView7, imageView6, recyclerView4, rMSwitch4);
                            }
                        }
                    }
                }
                // The reported id is one of ivIsCharging, mcvIsCharging, rvVibrations or
                // switchRepeatVibration.
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView7.getResources().getResourceName(i11)));
            // Id 12 builds AppInfoBinding with a NestedScrollView root. Three of the six lookups,
            // appInfoCV, packageNameTV and privacyCV, are presence checks only.
            case 12:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView8 = fragment.requireView();
                int i13 = R.id.appInfoCV;
                if (((MaterialCardView) ViewLookup.findChildView(R.id.appInfoCV, fragmentView8)) != null) {
                    i13 = R.id.iconIV;
                    // The icon is cast to ImageFilterView from ConstraintLayout's utils, so a
                    // plain ImageView under this id would throw ClassCastException.
                    ImageFilterView imageFilterView = (ImageFilterView) ViewLookup.findChildView(R.id.iconIV, fragmentView8);
                    if (imageFilterView != null) {
                        i13 = R.id.packageNameTV;
                        if (((TextView) ViewLookup.findChildView(R.id.packageNameTV, fragmentView8)) != null) {
                            i13 = R.id.privacyCV;
                            if (((MaterialCardView) ViewLookup.findChildView(R.id.privacyCV, fragmentView8)) != null) {
                                i13 = R.id.tvInformation;
                                TextView textView35 = (TextView) ViewLookup.findChildView(R.id.tvInformation, fragmentView8);
                                if (textView35 != null) {
                                    i13 = R.id.tvVersion;
                                    TextView textView36 = (TextView) ViewLookup.findChildView(R.id.tvVersion, fragmentView8);
                                    if (textView36 != null) {
                                        // Only the icon and the two text views, tvInformation and
                                        // tvVersion, reach the binding along with the root.
                                        return new AppInfoBinding((NestedScrollView) fragmentView8, imageFilterView, textView35, textView36);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView8.getResources().getResourceName(i13)));
            // Id 13 builds NotificationSettingsBinding. All thirteen lookups are kept, so every
            // required view also becomes a binding field.
            case 13:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView9 = fragment.requireView();
                int i14 = R.id.adContainer;
                FrameLayout frameLayout5 = (FrameLayout) ViewLookup.findChildView(R.id.adContainer, fragmentView9);
                if (frameLayout5 != null) {
                    i14 = R.id.mcvAlarmOnPC;
                    MaterialCardView materialCardView19 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvAlarmOnPC, fragmentView9);
                    if (materialCardView19 != null) {
                        i14 = R.id.mcvAutoRunAfterBoot;
                        MaterialCardView materialCardView20 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvAutoRunAfterBoot, fragmentView9);
                        if (materialCardView20 != null) {
                            i14 = R.id.mcvMeasureBatteryCapacity;
                            MaterialCardView materialCardView21 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvMeasureBatteryCapacity, fragmentView9);
                            if (materialCardView21 != null) {
                                i14 = R.id.mcvNotificationIcon;
                                MaterialCardView materialCardView22 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvNotificationIcon, fragmentView9);
                                if (materialCardView22 != null) {
                                    i14 = R.id.mcvNotificationSettings;
                                    MaterialCardView materialCardView23 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvNotificationSettings, fragmentView9);
                                    if (materialCardView23 != null) {
                                        i14 = R.id.mcvNotificationStyle;
                                        MaterialCardView materialCardView24 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvNotificationStyle, fragmentView9);
                                        if (materialCardView24 != null) {
                                            i14 = R.id.spinnerNotificationIcon;
                                            AppCompatSpinner appCompatSpinner2 = (AppCompatSpinner) ViewLookup.findChildView(R.id.spinnerNotificationIcon, fragmentView9);
                                            if (appCompatSpinner2 != null) {
                                                i14 = R.id.spinnerNotificationStyle;
                                                AppCompatSpinner appCompatSpinner3 = (AppCompatSpinner) ViewLookup.findChildView(R.id.spinnerNotificationStyle, fragmentView9);
                                                if (appCompatSpinner3 != null) {
                                                    i14 = R.id.switchAlarmOnPC;
                                                    // switchAlarmOnPC and switchAlarmTone are both
                                                    // RMSwitch and are passed consecutively. Swapping
                                                    // their order in the constructor call would still
                                                    // compile but would mix up the fields.
                                                    RMSwitch rMSwitch5 = (RMSwitch) ViewLookup.findChildView(R.id.switchAlarmOnPC, fragmentView9);
                                                    if (rMSwitch5 != null) {
                                                        i14 = R.id.switchAlarmTone;
                                                        RMSwitch rMSwitch6 = (RMSwitch) ViewLookup.findChildView(R.id.switchAlarmTone, fragmentView9);
                                                        if (rMSwitch6 != null) {
                                                            i14 = R.id.tvNotificationIcon;
                                                            TextView textView37 = (TextView) ViewLookup.findChildView(R.id.tvNotificationIcon, fragmentView9);
                                                            if (textView37 != null) {
                                                                i14 = R.id.tvNotificationStyle;
                                                                TextView textView38 = (TextView) ViewLookup.findChildView(R.id.tvNotificationStyle, fragmentView9);
                                                                if (textView38 != null) {
                                                                    // Fourteen arguments: the LinearLayout root, then
                                                                    // all thirteen views in lookup order.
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
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView9.getResources().getResourceName(i14)));
            // Id 14 builds AppLanguageBinding. bottomNavigationLL must exist but is not kept.
            case 14:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView10 = fragment.requireView();
                int i15 = R.id.adContainer;
                FrameLayout frameLayout6 = (FrameLayout) ViewLookup.findChildView(R.id.adContainer, fragmentView10);
                if (frameLayout6 != null) {
                    i15 = R.id.bottomNavigationLL;
                    if (((LinearLayout) ViewLookup.findChildView(R.id.bottomNavigationLL, fragmentView10)) != null) {
                        i15 = R.id.btnApply;
                        MaterialButton materialButton13 = (MaterialButton) ViewLookup.findChildView(R.id.btnApply, fragmentView10);
                        if (materialButton13 != null) {
                            i15 = R.id.btnBack;
                            MaterialButton materialButton14 = (MaterialButton) ViewLookup.findChildView(R.id.btnBack, fragmentView10);
                            if (materialButton14 != null) {
                                i15 = R.id.rvAppLanguage;
                                RecyclerView recyclerView5 = (RecyclerView) ViewLookup.findChildView(R.id.rvAppLanguage, fragmentView10);
                                if (recyclerView5 != null) {
                                    i15 = R.id.tvLanguageNotice;
                                    TextView textView39 = (TextView) ViewLookup.findChildView(R.id.tvLanguageNotice, fragmentView10);
                                    if (textView39 != null) {
                                        // Arguments are the root, adContainer, btnApply, btnBack,
                                        // the language list and the notice text.
                                        // bottomNavigationLL is skipped.
                                        return new AppLanguageBinding((LinearLayout) fragmentView10, frameLayout6, materialButton13, materialButton14, recyclerView5, textView39);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView10.getResources().getResourceName(i15)));
            // Handles id 15 and any id not matched above, including the activity ids when
            // bindFragment is called directly. It always builds ThemeModeBinding.
            default:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                View fragmentView11 = fragment.requireView();
                // The first four ids, adContainer, bottomNavigationLL, btnApply and btnBack, match
                // case 14's chain. A layout that holds those four but lacks mcvMode fails with the
                // message naming mcvMode.
                int i16 = R.id.adContainer;
                FrameLayout frameLayout7 = (FrameLayout) ViewLookup.findChildView(R.id.adContainer, fragmentView11);
                if (frameLayout7 != null) {
                    i16 = R.id.bottomNavigationLL;
                    // bottomNavigationLL is again only a presence check, as in case 14.
                    if (((LinearLayout) ViewLookup.findChildView(R.id.bottomNavigationLL, fragmentView11)) != null) {
                        i16 = R.id.btnApply;
                        MaterialButton materialButton15 = (MaterialButton) ViewLookup.findChildView(R.id.btnApply, fragmentView11);
                        if (materialButton15 != null) {
                            i16 = R.id.btnBack;
                            MaterialButton materialButton16 = (MaterialButton) ViewLookup.findChildView(R.id.btnBack, fragmentView11);
                            if (materialButton16 != null) {
                                i16 = R.id.mcvMode;
                                MaterialCardView materialCardView25 = (MaterialCardView) ViewLookup.findChildView(R.id.mcvMode, fragmentView11);
                                if (materialCardView25 != null) {
                                    i16 = R.id.rvThemes;
                                    RecyclerView recyclerView6 = (RecyclerView) ViewLookup.findChildView(R.id.rvThemes, fragmentView11);
                                    if (recyclerView6 != null) {
                                        i16 = R.id.spinnerMode;
                                        AppCompatSpinner appCompatSpinner4 = (AppCompatSpinner) ViewLookup.findChildView(R.id.spinnerMode, fragmentView11);
                                        if (appCompatSpinner4 != null) {
                                            i16 = R.id.tvMode;
                                            TextView textView40 = (TextView) ViewLookup.findChildView(R.id.tvMode, fragmentView11);
                                            if (textView40 != null) {
                                                // Eight arguments: the LinearLayout root,
                                                // adContainer, both buttons, the mode card, the
                                                // themes list, the mode spinner and the mode text.
                                                return new ThemeModeBinding((LinearLayout) fragmentView11, frameLayout7, materialButton15, materialButton16, materialCardView25, recyclerView6, appCompatSpinner4, textView40);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The message names whichever of the eight lookups in this branch returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(fragmentView11.getResources().getResourceName(i16)));
        }
    }

    /**
     * Implements Function1.invoke. The argument is cast before either bind method runs, so a host
     * of the wrong type, such as a Fragment for id 0, throws ClassCastException here. A null
     * argument passes the cast and is rejected by the bind method's parameter check.
     */
    @Override
    public final ViewBinding invoke(Object obj) {
        // Activity bindings take the activity, all others take the fragment
        switch (this.classId) {
            // Activity-hosted ids. 0, 1, 2 and 7 have matching cases in bindActivity, while 11
            // relies on its ToolbarBinding default.
            case 0:
            case 1:
            case 2:
            case 7:
            case 11:
                // The cast requires a ComponentActivity. bindActivity then resolves the root from
                // it through ViewLookup.findRootView.
                return bindActivity((ComponentActivity) obj);
            default:
                // Every other id, including unknown ones, is treated as fragment-hosted. The
                // fragment's view must already exist, or requireView inside bindFragment throws.
                return bindFragment((Fragment) obj);
        }
    }
}
