/*
 * A click handler for the settings screen. SettingsFragment creates one for each row with kinds 0
 * to 8, and each click runs exactly one branch. Kinds 1, 2, 4 and the default branch leave the
 * screen: the store listing, a share chooser, an email chooser or GoPremiumActivity. Kinds 3, 5, 6
 * and 7 open a named sub-screen in SettingFragmentsActivity. Kind 0 forwards the row click to the
 * temperature spinner.
 */
package app.battery.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.rensario.battery.R;
import com.rensario.battery.ui.go_premium.GoPremiumActivity;
import com.rensario.battery.ui.setting_fragments.SettingFragmentsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SettingsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A Spinner's performClick opens its dropdown, so tapping anywhere on the
                // temperature row acts like tapping the spinner.
                fragment.getBinding().temperatureSpinner.performClick();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets the store page open in its own task rather than on this app's back
                // stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.rensario.battery"));
                fragment.startActivity(intent);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setType("text/plain");
                intent2.putExtra(Intent.EXTRA_SUBJECT, "Battery Alarm");
                intent2.putExtra(Intent.EXTRA_TEXT, "Hey try this app: https://play.google.com/store/apps/details?id=com.rensario.battery");
                // Wrapping the intent in a chooser makes the user pick the target app each time,
                // even if a default handler for ACTION_SEND exists.
                fragment.startActivity(Intent.createChooser(intent2, "Share via"));
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingFragmentsActivity.Companion.openScreen(fragment.requireContext(), "additional_settings");
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent3 = new Intent(Intent.ACTION_SENDTO);
                // A bare mailto: URI with ACTION_SENDTO limits matches to email apps. The
                // recipient is supplied through EXTRA_EMAIL instead of the URI.
                intent3.setData(Uri.parse("mailto:"));
                intent3.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                intent3.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
                // trimIndent drops the blank first and last lines and the shared leading spaces.
                // That leaves four lines, from "Brand: ..." down to a line such as "SDK: 34".
                intent3.putExtra(Intent.EXTRA_TEXT, StringsKt.trimIndent("\n                    Brand: " + Build.BRAND + "\n                    Device: " + Build.DEVICE + "\n                    Model: " + Build.MODEL + "\n                    SDK: " + Build.VERSION.SDK_INT + "\n                    "));
                // If no activity can handle the chooser, a short toast is shown instead of letting
                // ActivityNotFoundException escape.
                try {
                    fragment.startActivity(Intent.createChooser(intent3, "Choose Email Client"));
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(fragment.requireContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingFragmentsActivity.Companion.openScreen(fragment.requireContext(), "theme");
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingFragmentsActivity.Companion.openScreen(fragment.requireContext(), "about");
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingFragmentsActivity.Companion.openScreen(fragment.requireContext(), "language");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reached by kind 8 and by any kind not listed above.
                fragment.startActivity(new Intent(fragment.requireContext(), GoPremiumActivity.class));
                return;
            }
        }
    }
}
