/*
 * Runs as a test but acts as a launcher. It builds the launch activity from the package's launch
 * intent, lets it run, and then builds whatever activity that one started. It repeats this until a
 * screen starts nothing more. The last screen is then measured, laid out and drawn into a bitmap,
 * which is written as a PNG. The text of that screen's visible TextViews is printed, depth first.
 */
package com.rensario.battery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start command (README): starts the app the way a launcher does, follows the screens it
 * opens, then leaves target/start-screen.png and prints the shown screen's visible text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The loop ends when no further activity is queued, or when the next intent names no
        // component, as an implicit intent would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Frames come every 16 ms as on a device, so a screen that redraws each frame (the splash
        // keeps itself on screen that way) lets the clock move on.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Activity shown = null;
        while (intent != null && intent.getComponent() != null) {
            // Loads the class named by the intent; asSubclass throws if that class is not an
            // Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Starting " + screen.getName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // The screen's worker threads run in real time while the main looper's clock is moved.
            Thread.sleep(500);
            // Two seconds of main-looper time then run the posted and delayed work of the screen,
            // such as a splash timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            shown = activity;
            // shown keeps the last built screen; the next started activity, if any, becomes the
            // next step.
            intent = shadowOf(app).getNextStartedActivity();
        }
        View root = shown.getWindow().getDecorView();
        // Frames are paused, so the screen is laid out once more for what arrived meanwhile.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // Bitmap.createBitmap rejects a zero width or height, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Marks a screen that finished itself, to show it would not be the one left on display.
        System.out.println("Shown: " + shown.getClass().getName() + (shown.isFinishing() ? " (finished)" : ""));
        printText(root);
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    private static void printText(View view) {
        // An invisible or gone view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses are printed too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
