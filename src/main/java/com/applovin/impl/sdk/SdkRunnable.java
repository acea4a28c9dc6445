package com.applovin.impl.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import alarm.AlarmDataDaoImpl;

import app.alarm.data.AlarmDataHolder;

import com.rensario.battery.services.BatteryAlarmService;

/**
 * The app's own runnable that the shrinker named here, entry 8 of a merged group (kind, the only
 * entry the app builds; its boolean argument is always false and unused by this entry). Stores a
 * new alarm, then broadcasts ACTION_ALARM_CHANGE and sends alarm_changed to the battery alarm
 * service, as AlarmDataTask does after a change or a deletion.
 */
public final class SdkRunnable implements Runnable {
    public final AlarmDataDaoImpl owner;
    public final AlarmDataHolder dataHolder;
    public final Context context;

    public SdkRunnable(AlarmDataDaoImpl owner, AlarmDataHolder dataHolder, boolean unused, Context context, int kind) {
        this.owner = owner;
        this.dataHolder = dataHolder;
        this.context = context;
    }

    @Override
    public final void run() {
        // The editor's duplicate check and this insert are apart in time: a second save of the
        // same new alarm (a double tap) can pass the check before the first one is stored, so
        // the check is made again here, in one step with the insert.
        synchronized (SdkRunnable.class) {
            if (owner.hasDuplicate(dataHolder.percentage, dataHolder.whenCharging)) {
                return;
            }
            owner.insert(dataHolder);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.rensario.battery.ACTION_ALARM_CHANGE"));
        BatteryAlarmService.changeState(context, "alarm_changed");
    }
}
