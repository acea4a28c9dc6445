/*
 * Exercises the Settings tab as a user would. Each test starts the app, switches the bottom
 * navigation to Settings, and clicks rows. The started-activity queue is then followed into
 * SettingFragmentsActivity, which is built from the queued intent the way the system would. The
 * tests check the stored prefs, the shown labels, local broadcasts and the actions of the started
 * services. The queues of started activities and services are drained after the tab opens, so each
 * check sees only the starts caused by the step under test. Night mode and app locales are global,
 * so they are put back after every test.
 */
package com.rensario.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.battery.ui.SettingsFragment;
import app.settings.AboutFragment;
import app.settings.LanguageFragment;
import app.settings.ThemeFragment;
import app.ui.Language;
import app.ui.PrefsHelper;
import app.ui.Theme;
import app.ui.ThemeHelper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rensario.battery.services.BatteryAlarmService;
import com.rensario.battery.ui.home.HomeActivity;
import com.rensario.battery.ui.setting_fragments.SettingFragmentsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings tab and the screens its rows open, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetProcessWideChoices() {
        // AppCompatDelegate keeps these choices in static state, so without this reset a dark-mode
        // or language test would carry over into the tests after it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    private static void idle() {
        // Advances the main looper by half a second, so spinner selections, clicks and the tasks
        // they post settle before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Starts the app from the launcher and shows the Settings tab. */
    private SettingsFragment openSettingsTab() throws Exception {
        HomeActivity home = (HomeActivity) StartTest.launch();
        BottomNavigationView navigation = home.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.action_settings);
        idle();
        SettingsFragment settings = null;
        // The tab's fragment is found among everything the home activity holds; if several were
        // present, the last SettingsFragment wins.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment) {
                settings = (SettingsFragment) fragment;
            }
        }
        assertNotNull(settings);
        assertTrue(settings.isVisible());
        // Launching queues activities and services of its own; clearing them leaves later queue
        // reads to the test's own actions.
        drainStarted();
        return settings;
    }

    /** Forgets the activities and services started so far. */
    private void drainStarted() {
        // The loops have empty bodies: each call pops one queued start until the queue is empty.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        while (shadowOf(app).getNextStartedService() != null) {
        }
    }

    /** The actions of the services started since the last drain. */
    private List<String> startedServiceActions(Class<?> service) {
        // Drains the whole service queue, keeping the actions only of intents aimed at the given
        // service; intents with no component are dropped.
        List<String> actions = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(service.getName())) {
                actions.add(intent.getAction());
            }
        }
        return actions;
    }

    /** Clicks a row of the Settings tab and opens the settings screen it starts. */
    private SettingFragmentsActivity openRow(View row, String action) {
        // The click must queue exactly the next activity, an explicit SettingFragmentsActivity
        // start whose action selects the screen to show.
        row.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SettingFragmentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(action, next.getAction());
        // setup runs create, start and resume, as a real start would.
        SettingFragmentsActivity screen = Robolectric.buildActivity(SettingFragmentsActivity.class, next).setup().get();
        idle();
        return screen;
    }

    private static Fragment shownScreen(Activity activity) {
        return ((SettingFragmentsActivity) activity).getSupportFragmentManager().findFragmentById(R.id.mainFrame);
    }

    private static void clickRow(RecyclerView list, int position) {
        // Returns null for a row that has not been laid out, hence the assert before clicking.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.performClick();
        idle();
    }

    @Test
    public void fahrenheitIsStoredBroadcastAndSentToTheService() throws Exception {
        SettingsFragment settings = openSettingsTab();
        assertEquals("°C", settings.getBinding().temperatureValue.getText().toString());
        assertEquals("v3.8.1", settings.getBinding().tvVersion.getText().toString());
        // A one-element array so the anonymous receiver can record the broadcast.
        boolean[] broadcast = {false};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast[0] = true;
            }
        }, new IntentFilter("broadcast_temperature_unit_changed"));

        // Position 1 is Fahrenheit; the selection stores 1, changes the label, sends the local
        // broadcast and starts the service with "temp_unit_changed".
        settings.getBinding().temperatureSpinner.setSelection(1);
        idle();

        assertEquals(1, PrefsHelper.getIntPref("temperature_unit"));
        assertEquals("°F", settings.getBinding().temperatureValue.getText().toString());
        assertTrue(broadcast[0]);
        // List.of equality means exactly one start of the service, with that one action.
        assertEquals(List.of("temp_unit_changed"), startedServiceActions(BatteryAlarmService.class));
    }

    @Test
    public void aStoredUnitOutOfRangeShowsCelsiusAndReselectingTheShownUnitSendsNothing() throws Exception {
        // Stores 7, outside the units the spinner offers, before the tab reads it.
        PrefsHelper.putIntPref(7, "temperature_unit");
        SettingsFragment settings = openSettingsTab();
        assertEquals("°C", settings.getBinding().temperatureValue.getText().toString());

        // Reselects Celsius, the unit already shown; the stored 7 stays untouched and the service
        // gets no start.
        settings.getBinding().temperatureSpinner.setSelection(0);
        idle();

        assertEquals(7, PrefsHelper.getIntPref("temperature_unit"));
        assertTrue(startedServiceActions(BatteryAlarmService.class).isEmpty());
    }

    @Test
    public void themeScreenStoresTheChosenThemeAndRestartsTheScreensInIt() throws Exception {
        SettingsFragment settings = openSettingsTab();
        SettingFragmentsActivity screen = openRow(settings.getBinding().themeButton, "theme");
        ThemeFragment theme = (ThemeFragment) shownScreen(screen);
        // A fresh install starts with the default theme selected in the list.
        assertSame(Theme.DEFAULT, theme.adapter.selected);

        // Clicks the row at GREEN's ordinal, which requires the list to follow the enum's order.
        clickRow(theme.getBinding().rvThemes, Theme.GREEN.ordinal());
        assertSame(Theme.GREEN, theme.adapter.selected);
        theme.getBinding().btnApply.performClick();
        idle();

        // The theme is stored as its ordinal.
        assertEquals(Theme.GREEN.ordinal(), ThemeHelper.sharedPref.getInt("theme", 0));
        // The theme change restarts the themed screens; the restarted one wears the new theme.
        assertTrue(screen.isFinishing());
        Intent restarted = null;
        Intent intent;
        // Scans every queued activity, keeping the last SettingFragmentsActivity start, which is
        // the restarted theme screen.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(SettingFragmentsActivity.class.getName())) {
                restarted = intent;
            }
        }
        assertNotNull(restarted);
        assertEquals("theme", restarted.getAction());
        Activity again = Robolectric.buildActivity(SettingFragmentsActivity.class, restarted).setup().get();
        // The rebuilt screen resolves colorPrimary to the green theme's color, showing that the
        // stored theme is applied on creation.
        assertEquals(ContextCompat.getColor(app, R.color.themeGreen), ThemeHelper.resolveAttributeData(R.attr.colorPrimary, again));
    }

    @Test
    public void themeScreenStoresAndAppliesTheChosenDarkMode() throws Exception {
        SettingsFragment settings = openSettingsTab();
        SettingFragmentsActivity screen = openRow(settings.getBinding().themeButton, "theme");
        ThemeFragment theme = (ThemeFragment) shownScreen(screen);
        // The label follows the spinner; position 1 reads "On".
        assertEquals("System", theme.getBinding().tvDarkMode.getText().toString());

        theme.getBinding().spinnerDarkMode.setSelection(1);
        idle();
        assertEquals("On", theme.getBinding().tvDarkMode.getText().toString());
        theme.getBinding().btnApply.performClick();
        idle();

        // Apply both stores the dark-mode index and switches AppCompat to MODE_NIGHT_YES.
        assertEquals(1, ThemeHelper.sharedPref.getInt("dark_mode", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void themeScreenStoresNothingWithoutApply() throws Exception {
        SettingsFragment settings = openSettingsTab();
        SettingFragmentsActivity screen = openRow(settings.getBinding().themeButton, "theme");
        ThemeFragment theme = (ThemeFragment) shownScreen(screen);
        // Changes both the dark mode and the theme, then leaves with Back instead of Apply.
        theme.getBinding().spinnerDarkMode.setSelection(2);
        idle();
        clickRow(theme.getBinding().rvThemes, Theme.RED.ordinal());

        theme.getBinding().btnBack.performClick();
        idle();

        assertTrue(screen.isFinishing());
        // Both values are still at their defaults, so leaving without Apply stores neither choice.
        assertEquals(0, ThemeHelper.sharedPref.getInt("dark_mode", 0));
        assertEquals(0, ThemeHelper.getThemeIndex());
    }

    @Test
    public void languageScreenStoresAndAppliesTheChosenLanguage() throws Exception {
        SettingsFragment settings = openSettingsTab();
        SettingFragmentsActivity screen = openRow(settings.getBinding().languageButton, "language");
        LanguageFragment language = (LanguageFragment) shownScreen(screen);
        assertSame(Language.DEFAULT, language.languageAdapter.selected);

        // Clicks the row at ITALIAN's ordinal, which relies on the list order matching the enum.
        clickRow(language.getBinding().rvLanguages, Language.ITALIAN.ordinal());
        language.getBinding().btnApply.performClick();
        idle();

        // The stored tag is read with a "-" fallback, so a missing value cannot pass as "it".
        assertEquals("it", PrefsHelper.prefs.getString("language", "-"));
        assertEquals("it", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void languageScreenShowsTheStoredLanguage() throws Exception {
        SettingsFragment settings = openSettingsTab();
        // Written after the tab is open but before the screen is opened; commit writes
        // synchronously, so the screen reads "de" when it is created.
        PrefsHelper.prefs.edit().putString("language", "de").commit();
        SettingFragmentsActivity screen = openRow(settings.getBinding().languageButton, "language");
        LanguageFragment language = (LanguageFragment) shownScreen(screen);
        assertSame(Language.GERMAN, language.languageAdapter.selected);
    }

    @Test
    public void additionalSettingsStoreTheNotificationStyleAndTheAutoRunSwitch() throws Exception {
        SettingsFragment settings = openSettingsTab();
        SettingFragmentsActivity screen = openRow(settings.getBinding().additionalSettingsButton, "additional_settings");
        app.settings.AdditionalSettingsFragment additional = (app.settings.AdditionalSettingsFragment) shownScreen(screen);
        assertTrue(additional.getBinding().switchAutoRun.isChecked());
        // Opening this screen may start services; draining here isolates the start caused by the
        // style change.
        drainStarted();

        // Position 1 is the "Modern" style; choosing it stores 1 and starts the service with
        // "style_type_changed" only.
        additional.getBinding().spinnerNotificationStyle.setSelection(1);
        idle();
        assertEquals(1, PrefsHelper.getIntPref("notification_style"));
        assertEquals("Modern", additional.getBinding().tvNotificationStyle.getText().toString());
        assertEquals(List.of("style_type_changed"), startedServiceActions(BatteryAlarmService.class));

        // Each card click toggles its pref from the default true to false, and the auto-run switch
        // follows.
        additional.getBinding().mcvAutoRunAfterBoot.performClick();
        assertFalse(PrefsHelper.getBooleanPref("auto_run_after_boot", true));
        assertFalse(additional.getBinding().switchAutoRun.isChecked());
        additional.getBinding().mcvAlarmOnPC.performClick();
        assertFalse(PrefsHelper.getBooleanPref("alarm_on_pc", true));
    }

    @Test
    public void aboutScreenShowsItsTitleVersion381AndALink() throws Exception {
        SettingsFragment settings = openSettingsTab();
        SettingFragmentsActivity screen = openRow(settings.getBinding().aboutButton, "about");
        // The toolbar title comes from the "about" action.
        assertEquals("About", String.valueOf(((Toolbar) screen.findViewById(R.id.toolbar)).getTitle()));
        AboutFragment about = (AboutFragment) shownScreen(screen);
        TextView version = about.requireView().findViewById(R.id.tvVersion);
        assertTrue(version.getText().toString().contains("3.8.1"));
        TextView information = about.requireView().findViewById(R.id.tvInformation);
        // The information text carries exactly one link span.
        assertEquals(1, ((Spanned) information.getText()).getSpans(0, information.length(), URLSpan.class).length);
        // Recreated, the screen holds its one About page, not a second over the first.
        SettingFragmentsActivity turned = Robolectric.buildActivity(SettingFragmentsActivity.class, screen.getIntent()).setup().recreate().get();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void rateShareAndContactRowsOpenTheStoreShareAndMail() throws Exception {
        SettingsFragment settings = openSettingsTab();

        // Each row queues one activity: the store page as ACTION_VIEW, the share text inside a
        // chooser, and the mail inside a chooser.
        settings.getBinding().rateButton.performClick();
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.rensario.battery", rate.getDataString());

        settings.getBinding().shareButton.performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.rensario.battery"));

        settings.getBinding().feedbackButton.performClick();
        Intent contact = shadowOf(app).getNextStartedActivity();
        // The chooser wraps an ACTION_SENDTO with a bare "mailto:" URI, with the recipient passed
        // in EXTRA_EMAIL.
        Intent mail = contact.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Nothing else was started by the three clicks.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
