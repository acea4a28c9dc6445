/*
 * Quick Settings tile that toggles the alarmsON flag in the "prefs" store, treating a missing
 * value as on. It shows an active alarm icon or an inactive silent icon to match the flag, and
 * removing the tile resets the flag to on.
 */
package com.rensario.battery.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.rensario.battery.R;

public class AlarmTileService extends TileService {

    @Override
    public void onClick() {
        super.onClick();
        Tile tile = getQsTile();
        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        boolean alarmsOn = prefs.getBoolean("alarmsON", true);
        //toggle alarms has been clicked
        SharedPreferences.Editor editor = getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        // Writes the flipped value with apply, which saves asynchronously, then sets the tile
        // state and icon. updateTile pushes both to the system UI.
        if (alarmsOn)
        {
            editor.putBoolean("alarmsON", false).apply();
            tile.setState(Tile.STATE_INACTIVE);
            tile.setIcon(Icon.createWithResource(getApplicationContext(), R.drawable.ic_notification_silent));
        }else{
            editor.putBoolean("alarmsON", true).apply();
            tile.setState(Tile.STATE_ACTIVE);
            tile.setIcon(Icon.createWithResource(getApplicationContext(), R.drawable.ic_battery_alarm));
        }
        tile.updateTile();
    }

    @Override
    public void onTileAdded() {
        Tile tile = getQsTile();
        // A newly added tile always starts as active, whatever the stored flag holds.
        tile.setState(Tile.STATE_ACTIVE);
        tile.setIcon(Icon.createWithResource(getApplicationContext(), R.drawable.ic_battery_alarm));
        tile.updateTile();
        super.onTileAdded();
    }

    @Override
    public void onTileRemoved() {
        super.onTileRemoved();
        SharedPreferences.Editor editor = getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        // Leaves alarms on once the tile is gone, so they cannot stay silenced with no tile left
        // to turn them back on.
        editor.putBoolean("alarmsON", true).apply();
    }
}
