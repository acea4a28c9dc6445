/*
 * Works out once, at construction, whether Firebase data collection is enabled by default, and
 * stores the answer as a final flag. A value saved in the per-session shared preferences wins.
 * Failing that, the app manifest's meta-data entry with the same key is used. Every gap in that
 * chain ends in true: no package manager, no application info, no meta-data bundle, an absent key
 * or an unknown package name.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import compat.ContextUtils;
import compat.ResourceHolder;

public final class DataCollectionConfig {
    public final boolean enabled;

    public DataCollectionConfig(Context context, String sessionName) {
        boolean dataCollectionEnabled;
        Object lock = ResourceHolder.LOCK;
        Context applicationContext = ContextUtils.applicationContext(context);
        // The preference file name ends with sessionName, so each named session keeps its own
        // saved setting. Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.google.firebase.common.prefs:" + sessionName, 0);
        // contains() is checked first because the default passed to getBoolean cannot tell a
        // stored true from an absent key, and only an absent key should fall back to the manifest.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            dataCollectionEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager == null) {
                    dataCollectionEnabled = true;
                } else {
                    // 128 is PackageManager.GET_META_DATA. Without that flag, metaData would not
                    // be filled in and the manifest setting could never be read.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                    if (applicationInfo == null) {
                        dataCollectionEnabled = true;
                    } else {
                        BaseBundle bundle = applicationInfo.metaData;
                        if (bundle == null) {
                            dataCollectionEnabled = true;
                        } else {
                            // The manifest value is used only when the key is present, because
                            // getBoolean on a missing key would give false, not the true default.
                            if (bundle.containsKey("firebase_data_collection_default_enabled")) {
                                dataCollectionEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                            } else {
                                dataCollectionEnabled = true;
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                // An unresolvable package name counts as enabled, the same default as every other
                // missing source.
                dataCollectionEnabled = true;
            }
        }
        this.enabled = dataCollectionEnabled;
    }
}
