/*
 * A singleton of helpers that build process records for crash reports and gate log output by
 * level. getCurrentProcesses keeps the running processes that share this app's uid and turns each
 * into a ProcessInfo, marking as default the one whose name matches the app's process name.
 * AlarmStore(19) serves as the builder for every ProcessInfo built here. The log methods all use
 * one tag and pass through isLoggable.
 */
package crashreport;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import alarm.AlarmStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionHelpers;
import collections.CollectionUtils;
import collections.EmptyLists;

import report.ProcessInfo;

public final class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger();

    /**
     * Records built here always have isDefault set to false.
     */
    public static ProcessInfo createProcessInfo(String name, int pid, int importance, int mask) {
        // Bits 2 and 4 of the mask leave pid and importance at 0.
        int resolvedImportance = 0;
        int resolvedPid = (mask & 2) != 0 ? 0 : pid;
        if ((mask & 4) == 0) {
            resolvedImportance = importance;
        }
        AlarmStore builder = new AlarmStore(19);
        builder.name = name;
        builder.pid = resolvedPid;
        builder.importance = resolvedImportance;
        builder.isDefault = false;
        return builder.build();
    }

    public static ArrayList getCurrentProcesses(Context context) {
        List runningAppProcesses;
        Intrinsics.checkNotNullParameter(context, "context");
        // The uid filters the process list, and the app's process name picks the default record.
        int uid = context.getApplicationInfo().uid;
        String current = context.getApplicationInfo().processName;
        // "activity" is the ACTIVITY_SERVICE name. If no ActivityManager comes back, the process
        // list is treated as empty.
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        if (activityManager != null) {
            runningAppProcesses = activityManager.getRunningAppProcesses();
        } else {
            runningAppProcesses = null;
        }
        // A null result from getRunningAppProcesses becomes an empty list, so the method then
        // returns an empty list.
        List processInfos = CollectionHelpers.toMutableList((Iterable) (runningAppProcesses == null ? EmptyLists.INSTANCE : runningAppProcesses));
        ArrayList arrayList = new ArrayList();
        for (Object process : processInfos) {
            // Keeps only processes running under this app's uid.
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                arrayList.add(process);
            }
        }
        // The capacity hint is taken from the filtered list, since it gets one record per entry.
        ArrayList processInfos2 = new ArrayList(CollectionUtils.sizeHint(arrayList));
        for (Object process : arrayList) {
            AlarmStore builder = new AlarmStore(19);
            String str = ((ActivityManager.RunningAppProcessInfo) process).processName;
            if (str != null) {
                builder.name = str;
                builder.pid = ((ActivityManager.RunningAppProcessInfo) process).pid;
                builder.importance = ((ActivityManager.RunningAppProcessInfo) process).importance;
                builder.isDefault = Intrinsics.areEqual(((ActivityManager.RunningAppProcessInfo) process).processName, current);
                processInfos2.add(builder.build());
            } else {
                // A single process with a null name aborts the whole list with this exception.
                throw new NullPointerException("Null processName");
            }
        }
        return processInfos2;
    }

    public boolean isLoggable(int level) {
        // Level 4 and above always pass. Lower levels pass only when the tag is enabled for that
        // level, so debug at level 3 logs only when the tag allows DEBUG.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void debug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void verbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void warning(String message, Exception exception) {
        // Level 5 is at least 4, so warnings always log.
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }
}
