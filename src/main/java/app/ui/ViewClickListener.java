/*
 * Dispatches clicks by kind and casts owner to the type that kind expects. The owner and kind must
 * be paired as the class comment lists, or the cast throws ClassCastException on click. Any kind
 * other than 7, 8 or 9 makes a click do nothing.
 */
package app.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.alarm.data.AlarmDataHolder;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.rensario.battery.ui.go_premium.GoPremiumActivity;
import com.rensario.battery.ui.modify_alarm.ModifyAlarmActivity;

/**
 * One click listener shared by several screens; kind picks what the owner is and what a click
 * does. 7: the premium screen's watch-ad button, shows the rewarded ad when it is ready, else
 * loads it. 8: an alarm row, opens the editor on that alarm. 9: the battery usage screen's grant
 * button, opens the system's usage access settings.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ViewClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7:
                // The holder may give null, and then the click does nothing.
                MaxRewardedAd ad = (MaxRewardedAd) ((GoPremiumActivity) this.owner).rewardedAdHolder.getValue();
                if (ad != null) {
                    if (ad.isReady()) {
                        ad.showAd((GoPremiumActivity) this.owner);
                    } else {
                        // When the ad is not ready the click only starts a load, and nothing is
                        // shown until a later tap finds it ready.
                        ad.loadAd();
                    }
                }
                return;
            case 8:
                // The editor is started from the clicked view's context, since owner here is the
                // alarm and not a screen.
                ModifyAlarmActivity.Companion.start(view.getContext(), (AlarmDataHolder) this.owner);
                return;
            case 9:
                ((Fragment) this.owner).startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                return;
        }
    }
}
