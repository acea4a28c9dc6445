/*
 * A Quick Settings tile that switches the battery alarm service on and off and keeps the
 * "service_status" preference in step with it. A click reads the tile's own active state, stores
 * the opposite in the preference and sends BatteryAlarmService a stop or start action. It then
 * redraws the tile and sends a local "BROADCAST_ALARM_SERVICE_CHANGED" broadcast. Adding the tile,
 * or starting the service with ACTION_TILE_CHANGE, redraws the tile from the preference instead,
 * counting a missing value as on.
 */
package com.rensario.battery.services;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rensario.battery.R;

import app.ui.PrefsHelper;

public final class AlarmTileService extends TileService {
    public static final class Companion {
        /**
         * Makes the tile show service_status again (onStartCommand handles ACTION_TILE_CHANGE).
         */
        public static void start(Context context) {
            context.startService(new Intent(context, AlarmTileService.class).setAction("ACTION_TILE_CHANGE"));
        }
    }

    /**
     * Does nothing while getQsTile() is null. Otherwise the state and icon change together (active
     * gets the battery-alarm icon, inactive the silent one), and updateTile() pushes both at once.
     */
    public final void updateTileState(boolean enabled) {
        Tile qsTile = getQsTile();
        if (qsTile == null) {
            return;
        }
        if (enabled) {
            qsTile.setState(Tile.STATE_ACTIVE);
            qsTile.setIcon(Icon.createWithResource(getApplicationContext(), R.drawable.ic_battery_alarm));
        } else {
            qsTile.setState(Tile.STATE_INACTIVE);
            qsTile.setIcon(Icon.createWithResource(getApplicationContext(), R.drawable.ic_alarm_silent));
        }
        qsTile.updateTile();
    }
    @Override // android.service.quicksettings.TileService
    public final void onClick() {
        super.onClick();
        // The toggle starts from what the tile currently shows, not from the preference, so the
        // tile decides the new value if the two ever differ.
        boolean wasActive = getQsTile().getState() == Tile.STATE_ACTIVE;
        boolean nowActive = !wasActive;
        // The preference is written before the service is told to change, so both sides already
        // hold the new value when BatteryAlarmService acts.
        PrefsHelper.putBooleanPref("service_status", nowActive);
        if (wasActive) {
            BatteryAlarmService.changeState(this, "stop_service");
        } else {
            BatteryAlarmService.changeState(this, BatteryAlarmService.ACTION_START);
        }
        updateTileState(nowActive);
        // Sent after the preference and the tile are updated, so in-app listeners that re-read
        // "service_status" see the new value.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("BROADCAST_ALARM_SERVICE_CHANGED"));
    }
    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null action, and then no redraw happens.
        if ("ACTION_TILE_CHANGE".equals(intent != null ? intent.getAction() : null)) {
            updateTileState(PrefsHelper.getBooleanPref("service_status", true));
        }
        return super.onStartCommand(intent, flags, startId);
    }
    @Override // android.service.quicksettings.TileService
    public final void onTileAdded() {
        // Same default as onStartCommand: with no stored value the tile first shows as active.
        updateTileState(PrefsHelper.getBooleanPref("service_status", true));
        super.onTileAdded();
    }
}
