/*
 * Runnable that starts a given animation on one of the alarm screen's two arrow images. It reads
 * the activity's binding only when it runs, so it can be created early and run later.
 */
package alarmscreen;

import android.view.animation.Animation;

import com.rensario.battery.ui.alarm.AlarmActivity;

/**
 * Starts one of the alarm screen's side arrows: 0 the left one, 1 the right one.
 */
public final class AnimationStarter implements Runnable {
    public final AlarmActivity activity;
    public final Animation animation;
    public final int side;

    public AnimationStarter(AlarmActivity activity, Animation animation, int side) {
        this.activity = activity;
        this.animation = animation;
        this.side = side;
    }

    @Override
    public final void run() {
        switch (this.side) {
            case 0:
                this.activity.getBinding().ivAnimationLeft.startAnimation(this.animation);
                return;
            // Any side other than 0 is treated as the right arrow.
            default:
                this.activity.getBinding().ivAnimationRight.startAnimation(this.animation);
                return;
        }
    }
}
