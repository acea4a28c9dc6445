/*
 * A RecyclerView adapter that serves three kinds of list, fixed by viewType when it is built:
 * battery alarm cards (0), app language choices (1) and theme choices (2). One untyped list holds
 * the rows and setEntries replaces it wholesale. The field selected does double duty: for alarms
 * it holds the ViewMode that picks the list or grid layout when holders are created, and for the
 * other two it holds the current Language or Theme, which binding compares against each row to
 * check its radio button. onCreateViewHolder inflates the layout and looks up every required
 * child, failing fast if one is absent. onBindViewHolder then fills those views and attaches click
 * and switch listeners that carry the row's item.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.data.AlarmDataHolder;
import app.alarm.data.ToneDataHolder;
import androidx.core.content.ContextCompat;
import util.ViewLookup;

import app.ui.ViewClickListener;
import app.model.ViewMode;
import app.ui.Language;
import app.ui.Theme;

import com.github.zagum.switchicon.SwitchIconView;
import com.google.android.material.card.MaterialCardView;
import com.rensario.battery.R;
import com.rm.rmswitch.RMSwitch;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.AlarmGridBinding;
import ui.binding.AlarmListBinding;
import ui.binding.CardHolderBinding;
import ui.binding.RadioCardBinding;

public final class AlarmListAdapter extends RecyclerView.Adapter {

    /**
     * Element type depends on viewType (AlarmDataHolder, Language or Theme) and is only checked by
     * the cast in onBindViewHolder, so an entry of the wrong kind fails with ClassCastException
     * when its row is bound, not when it is added.
     */
    public final ArrayList items;
    /**
     * Read in onCreateViewHolder as a ViewMode and in onBindViewHolder as a Language or Theme. A
     * new value reaches rows only as they are created or rebound.
     */
    public Enum selected;
    // 0: alarms, 1: app languages, 2: themes
    public final int viewType;

    /**
     * Clears and refills the list, then notifies a full data change, so every visible row is
     * rebound. A null argument throws from the parameter check before the list is touched, leaving
     * the old rows in place. Both branches do the same work.
     */
    public void setEntries(List entries) {
        switch (viewType) {
            case 1:
                Intrinsics.checkNotNullParameter(entries, "entries");
                items.clear();
                items.addAll(entries);
                notifyDataSetChanged();
                break;
            default:
                Intrinsics.checkNotNullParameter(entries, "entries");
                items.clear();
                items.addAll(entries);
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * The row count is the list size for every viewType.
     */
    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Alarm adapter: viewType is 0, and the given mode later decides which layout each new holder
     * inflates.
     */
    public AlarmListAdapter(ViewMode viewMode) {
        viewType = 0;
        selected = viewMode;
        items = new ArrayList();
    }

    /**
     * Choice adapter: 2 starts with Theme.DEFAULT selected, and any other value starts with
     * Language.DEFAULT.
     */
    public AlarmListAdapter(int viewType) {
        this.viewType = viewType;
        if (viewType != 2) {
            items = new ArrayList();
            selected = Language.DEFAULT;
        } else {
            items = new ArrayList();
            selected = Theme.DEFAULT;
        }
    }

    /**
     * Binds by viewType rather than by position, so all rows in one adapter share a holder class
     * and a layout.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ArrayList arrayList = items;
        int type = viewType;
        switch (type) {
            case 0:
                AlarmViewHolder alarmViewHolder = (AlarmViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(alarmViewHolder, "holder");
                AlarmDataHolder alarm = (AlarmDataHolder) arrayList.get(position);
                // Each holder field is checked before use. A null one throws
                // UninitializedPropertyAccessException carrying the field's name, so a holder
                // whose views were never assigned fails at the first view it touches.
                View view = alarmViewHolder.rootCard;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mcvRoot");
                    throw null;
                }
                // A new listener is set on every bind, replacing the one a recycled card held for
                // its previous alarm, so a click always carries the alarm now shown.
                ViewClickListener clickListener = new ViewClickListener(alarm, 8);
                view.setOnClickListener(clickListener);
                ImageView imageView = alarmViewHolder.toneIcon;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivIsTone");
                    throw null;
                }
                // GONE rather than INVISIBLE lets the tone and vibration icons collapse, so the
                // remaining icons close up.
                imageView.setVisibility(alarm.toneDataHolder.isEnabled ? View.VISIBLE : View.GONE);
                SwitchIconView switchIconView = alarmViewHolder.chargingIcon;
                if (switchIconView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivIsCharging");
                    throw null;
                }
                // The charging icon is switched on or off instead of hidden, so it keeps its place
                // in the row either way.
                switchIconView.setIconEnabled(alarm.whenCharging, false);
                ImageView imageView2 = alarmViewHolder.vibrateIcon;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivIsVibrate");
                    throw null;
                }
                imageView2.setVisibility(alarm.vibrationDataHolder.isEnabled ? View.VISIBLE : View.GONE);
                // An alarm with neither tone nor vibration shows the zero_seconds string, whatever
                // its stored duration. The string is looked up through the tone-name view's
                // context, which any view in the row would provide.
                if (!alarm.toneDataHolder.isEnabled && !alarm.vibrationDataHolder.isEnabled) {
                    TextView textView = alarmViewHolder.durationText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivTvDurationTime");
                        throw null;
                    }
                    TextView textView2 = alarmViewHolder.toneNameText;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvToneName");
                        throw null;
                    }
                    textView.setText(textView2.getContext().getString(R.string.zero_seconds));
                } else {
                    TextView textView3 = alarmViewHolder.durationText;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivTvDurationTime");
                        throw null;
                    }
                    // The stored duration is in seconds and each nonzero unit is appended in turn.
                    // For example, 3725 gives 1 hour, 125 / 60 = 2 minutes and 3725 % 60 = 5
                    // seconds, shown as "1h2m5s". 3600 gives "1h" because zero units are skipped.
                    int totalSeconds = alarm.duration;
                    int hours = totalSeconds / 3600;
                    int minutes = (totalSeconds % 3600) / 60;
                    int seconds = totalSeconds % 60;
                    StringBuilder sb = new StringBuilder();
                    if (hours > 0) {
                        sb.append(hours);
                        sb.append("h");
                    }
                    if (minutes > 0) {
                        sb.append(minutes);
                        sb.append("m");
                    }
                    if (seconds > 0) {
                        sb.append(seconds);
                        sb.append("s");
                    } else if (sb.length() == 0) {
                        sb.append("0s");
                    }
                    String durationString = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(durationString, "toString(...)");
                    textView3.setText(durationString);
                }
                TextView textView4 = alarmViewHolder.percentageText;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvPercentage");
                    throw null;
                }
                // The percentage is shown as a bare number, with no unit added here.
                textView4.setText(String.valueOf(alarm.percentage));
                TextView textView5 = alarmViewHolder.alarmTypeText;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvAlarmType");
                    throw null;
                }
                textView5.setText(alarm.alarmType.title);
                ToneDataHolder toneDataHolder = alarm.toneDataHolder;
                // A disabled tone shows the silent string in place of a name, so the tone name is
                // read only when a tone is enabled.
                if (!toneDataHolder.isEnabled) {
                    TextView textView6 = alarmViewHolder.toneNameText;
                    if (textView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvToneName");
                        throw null;
                    }
                    textView6.setText(textView6.getContext().getString(R.string.silent));
                } else {
                    TextView textView7 = alarmViewHolder.toneNameText;
                    if (textView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvToneName");
                        throw null;
                    }
                    textView7.setText(toneDataHolder.toneName);
                }
                RMSwitch rMSwitch = alarmViewHolder.enabledSwitch;
                if (rMSwitch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("enabledSwitch");
                    throw null;
                }
                // A recycled row drops the observers of the alarm it showed before, so neither this
                // nor a later toggle saves that alarm.
                rMSwitch.removeSwitchObservers();
                rMSwitch.setChecked(alarm.isEnabled);
                RMSwitch rMSwitch2 = alarmViewHolder.enabledSwitch;
                if (rMSwitch2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("enabledSwitch");
                    throw null;
                }
                // Registered after the checked state is set, so the listener built for this alarm
                // is in place only for changes made after binding.
                rMSwitch2.addSwitchObserver(new AlarmSwitchListener(alarm, alarmViewHolder));
                break;
            case 1:
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
                // Identity comparison with selected checks at most one row: the one whose enum
                // constant is selected, or none if that constant is not in the list.
                Language item = (Language) arrayList.get(position);
                CardHolderBinding cardHolderBinding = languageViewHolder.binding;
                ((RadioButton) cardHolderBinding.radioButton).setText(item.label);
                boolean isLanguageSelected = false;
                if (item == selected) {
                    isLanguageSelected = true;
                }
                ((RadioButton) cardHolderBinding.radioButton).setChecked(isLanguageSelected);
                MaterialCardView materialCardView = (MaterialCardView) cardHolderBinding.card;
                // The listener gets this adapter, the row's language and the kind 1, matching the
                // language viewType.
                SelectionClickListener languageClickListener = new SelectionClickListener(this, item, 1);
                materialCardView.setOnClickListener(languageClickListener);
                break;
            default:
                ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(themeViewHolder, "holder");
                // Theme rows bind like language rows and also tint a colour swatch.
                Theme theme = (Theme) arrayList.get(position);
                RadioCardBinding radioCardBinding = themeViewHolder.binding;
                radioCardBinding.radio.setText(theme.label);
                boolean isThemeSelected = false;
                if (theme == selected) {
                    isThemeSelected = true;
                }
                radioCardBinding.radio.setChecked(isThemeSelected);
                View tintView = radioCardBinding.swatch;
                Context context = tintView.getContext();
                // The colour resource is resolved through the swatch's own context, so it is read
                // under whatever configuration that view carries.
                tintView.setBackgroundTintList(ContextCompat.getColorStateList(context, theme.colorRes));
                // Kind 2 matches the theme viewType, as kind 1 does for languages.
                SelectionClickListener themeClickListener = new SelectionClickListener(this, theme, 2);
                radioCardBinding.card.setOnClickListener(themeClickListener);
                break;
        }
    }

    /**
     * itemType is ignored: the layout depends only on viewType and, for alarms, on selected at the
     * moment the holder is created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        int type = viewType;
        // Updated before each lookup, so when a lookup returns null this still holds the id that
        // failed, and the exception names it.
        int missingId;
        View view;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                ViewMode mode = (ViewMode) selected;
                ViewMode listMode = ViewMode.LIST;
                // Only LIST picks the list layout; every other mode falls through to the grid
                // layout.
                if (mode == listMode) {
                    View listView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_alarm_list, viewGroup, false);
                    missingId = R.id.enabledSwitch;
                    // The lookups are nested so that the first null skips the rest and drops to
                    // the throw below. For example, a layout without ivIsTone throws naming
                    // ivIsTone, and ivIsVibrate and the views after it are never searched for.
                    RMSwitch rMSwitch = (RMSwitch) ViewLookup.findChildView(missingId, listView);
                    if (rMSwitch != null) {
                        missingId = R.id.ivIsCharging;
                        SwitchIconView switchIconView = (SwitchIconView) ViewLookup.findChildView(missingId, listView);
                        if (switchIconView != null) {
                            missingId = R.id.ivIsTone;
                            ImageView imageView = (ImageView) ViewLookup.findChildView(missingId, listView);
                            if (imageView != null) {
                                missingId = R.id.ivIsVibrate;
                                ImageView imageView2 = (ImageView) ViewLookup.findChildView(missingId, listView);
                                if (imageView2 != null) {
                                    missingId = R.id.ivTvDurationTime;
                                    TextView textView = (TextView) ViewLookup.findChildView(missingId, listView);
                                    if (textView != null) {
                                        // The inflated root is the card itself. It is passed
                                        // twice, as the binding's root and as its card view.
                                        MaterialCardView materialCardView = (MaterialCardView) listView;
                                        missingId = R.id.tvAlarmType;
                                        TextView textView2 = (TextView) ViewLookup.findChildView(missingId, listView);
                                        if (textView2 != null) {
                                            missingId = R.id.tvPercentage;
                                            TextView textView3 = (TextView) ViewLookup.findChildView(missingId, listView);
                                            if (textView3 != null) {
                                                missingId = R.id.tvToneName;
                                                TextView textView4 = (TextView) ViewLookup.findChildView(missingId, listView);
                                                if (textView4 != null) {
                                                    AlarmListBinding alarmListBinding = new AlarmListBinding(materialCardView, rMSwitch, switchIconView, imageView, imageView2, textView, materialCardView, textView2, textView3, textView4);
                                                    return new AlarmViewHolder(alarmListBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // getResourceName turns the failing id into its package:type/name form, so the
                    // message names the view that is missing.
                    throw new NullPointerException("Missing required view with ID: ".concat(listView.getResources().getResourceName(missingId)));
                }
                // The grid path checks the same ids in the same order and differs from the list
                // path only in layout and binding class. Both produce an AlarmViewHolder, so
                // binding treats them alike.
                View gridView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_alarm_grid, viewGroup, false);
                missingId = R.id.enabledSwitch;
                RMSwitch rMSwitch2 = (RMSwitch) ViewLookup.findChildView(missingId, gridView);
                if (rMSwitch2 != null) {
                    missingId = R.id.ivIsCharging;
                    SwitchIconView switchIconView2 = (SwitchIconView) ViewLookup.findChildView(missingId, gridView);
                    if (switchIconView2 != null) {
                        missingId = R.id.ivIsTone;
                        ImageView imageView3 = (ImageView) ViewLookup.findChildView(missingId, gridView);
                        if (imageView3 != null) {
                            missingId = R.id.ivIsVibrate;
                            ImageView imageView4 = (ImageView) ViewLookup.findChildView(missingId, gridView);
                            if (imageView4 != null) {
                                missingId = R.id.ivTvDurationTime;
                                TextView textView5 = (TextView) ViewLookup.findChildView(missingId, gridView);
                                if (textView5 != null) {
                                    MaterialCardView materialCardView2 = (MaterialCardView) gridView;
                                    missingId = R.id.tvAlarmType;
                                    TextView textView6 = (TextView) ViewLookup.findChildView(missingId, gridView);
                                    if (textView6 != null) {
                                        missingId = R.id.tvPercentage;
                                        TextView textView7 = (TextView) ViewLookup.findChildView(missingId, gridView);
                                        if (textView7 != null) {
                                            missingId = R.id.tvToneName;
                                            TextView textView8 = (TextView) ViewLookup.findChildView(missingId, gridView);
                                            if (textView8 != null) {
                                                AlarmGridBinding alarmGridBinding = new AlarmGridBinding(materialCardView2, rMSwitch2, switchIconView2, imageView3, imageView4, textView5, materialCardView2, textView6, textView7, textView8);
                                                return new AlarmViewHolder(alarmGridBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(gridView.getResources().getResourceName(missingId)));
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View languageView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_app_languages, viewGroup, false);
                MaterialCardView materialCardView3 = (MaterialCardView) languageView;
                int radioId = R.id.radioButton;
                // The language row needs only its radio button. The card is the inflated root.
                RadioButton radioButton = (RadioButton) ViewLookup.findChildView(radioId, languageView);
                if (radioButton != null) {
                    CardHolderBinding cardHolderBinding = new CardHolderBinding(materialCardView3, materialCardView3, radioButton, 1);
                    return new LanguageViewHolder(cardHolderBinding);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(languageView.getResources().getResourceName(radioId)));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View themeView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_themes, viewGroup, false);
                MaterialCardView materialCardView4 = (MaterialCardView) themeView;
                // The theme root is kept under a second name so that the throw at the end can read
                // resources from it whichever lookup failed.
                view = themeView;
                missingId = R.id.radioButton;
                RadioButton radioButton2 = (RadioButton) ViewLookup.findChildView(missingId, themeView);
                if (radioButton2 != null) {
                    // The child with id view is the colour swatch that binding tints.
                    missingId = R.id.view;
                    View tintView = ViewLookup.findChildView(missingId, view);
                    if (tintView != null) {
                        RadioCardBinding radioCardBinding = new RadioCardBinding(materialCardView4, materialCardView4, radioButton2, tintView);
                        return new ThemeViewHolder(radioCardBinding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
