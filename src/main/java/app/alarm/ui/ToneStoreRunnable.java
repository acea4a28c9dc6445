/*
 * Stores a picked tone on a worker thread with a MediaPlayer the caller has already prepared. The
 * player is released on every path, so the caller must not use it afterwards. The result code goes
 * to ToneMessageRunnable on the UI thread, through the activity captured at the start.
 */
package app.alarm.ui;

import android.app.Activity;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import alarm.ToneDao;

import app.alarm.data.ToneListDataHolder;

import database.AppDatabase;

/**
 * Stores a picked tone, off the main thread, with its name and length (ms) from the prepared
 * player, then tells the tone screen: 0 when the tone was already stored, 1 when it was added, 2
 * when it failed. fromFile says the tone came from the file picker (named by its file name)
 * rather than the ringtone picker (named by its title).
 */
public final class ToneStoreRunnable implements Runnable {
    public final AlarmSoundFragment owner;
    public final Uri uri;
    public final boolean fromFile;
    public final MediaPlayer mediaPlayer;

    public ToneStoreRunnable(AlarmSoundFragment alarmSoundFragment, Uri uri, boolean fromFile, MediaPlayer mediaPlayer) {
        this.owner = alarmSoundFragment;
        this.uri = uri;
        this.fromFile = fromFile;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void run() {
        AlarmSoundFragment alarmSoundFragment = this.owner;
        Activity activity = alarmSoundFragment.getActivity();
        // Without an activity there is no database to write or UI to report to, but the player is
        // still released.
        if (activity == null) {
            mediaPlayer.release();
            return;
        }
        int message;
        try {
            ToneDao dao = AppDatabase.getInstance(activity).toneDao();
            // Duplicates are found by URI, so picking the same tone twice keeps a single row and
            // reports 0.
            if (dao.hasTone(uri)) {
                message = 0;
            } else {
                // getDuration is read here, before the finally block releases the player.
                dao.insert(new ToneListDataHolder(0, toneName(activity), uri, mediaPlayer.getDuration()));
                message = 1;
            }
        } catch (Exception e) {
            // Any exception from the lookup, the naming or the insert reports 2; the player is
            // still released.
            message = 2;
        } finally {
            mediaPlayer.release();
        }
        activity.runOnUiThread(new ToneMessageRunnable(alarmSoundFragment, message));
    }

    private String toneName(Activity activity) {
        String name = null;
        String column = fromFile ? OpenableColumns.DISPLAY_NAME : MediaStore.MediaColumns.TITLE;
        // try-with-resources closes the cursor on every path, and skips closing when query returns
        // null.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            // A failed query falls back to the path segment, as a missing column does.
            name = null;
        }
        // A source without the column (a file:// URI, say) is named by its last path segment.
        if (name == null || name.isEmpty()) {
            name = String.valueOf(uri.getLastPathSegment());
        }
        return name;
    }
}
