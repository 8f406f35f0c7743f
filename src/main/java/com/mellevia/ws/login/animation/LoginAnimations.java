/*
 * Scale, move and slide animations for the login screen, each run once for 300 ms on the view
 * passed in. The activity pairs them on keyboard changes: pressShrink with slideUp when the
 * keyboard opens, and pressRelease with slideDown when it closes. Each pair runs in opposite
 * directions, so calling one and then the other returns the view to full size and zero
 * translation.
 */
package com.mellevia.ws.login.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class LoginAnimations {
    /**
     * Shrinks the view to half size while lifting it by its own current height, with all three
     * animators running together. For a 200 px tall view, it ends at 0.5 scale and translationY
     * -200. If the view is not laid out yet, its height is 0 and it only scales.
     */
    public static void shrinkUp(final View view) {
        int height = view.getHeight();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, .5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, .5f);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY", 0, -height);
        AnimatorSet set = new AnimatorSet();
        // The two play().with() calls chain scaleX, scaleY and moveY into one group that starts at
        // the same moment.
        set.play(scaleX).with(scaleY);
        set.play(scaleY).with(moveY);

        set.setDuration(300);
        set.start();
    }

    /**
     * Reverses shrinkUp, going from half size and -height back to full size and zero offset, using
     * the height read at the time of this call.
     */
    public static void expandDown(final View view) {
        int height = view.getHeight();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", .5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", .5f, 1f);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY", -height, 0);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY);
        set.play(scaleY).with(moveY);

        set.setDuration(300);
        set.start();
    }

    /**
     * Scales both axes from 1 to 0.7 together, with no translation; pressRelease undoes it.
     */
    public static void pressShrink(final View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, .7f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, .7f);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY);
        set.play(scaleY);

        set.setDuration(300);
        set.start();
    }

    /**
     * Scales both axes from 0.7 back to 1, so it is meant to follow pressShrink on the same view.
     */
    public static void pressRelease(final View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", .7f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", .7f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY);
        set.play(scaleY);

        set.setDuration(300);
        set.start();
    }

    /**
     * Animates an int from 0 to -distance, and the update listener copies each value into
     * translationY; the listener, not the "myTranslate" name, is what moves the view. With
     * distance 106 the view ends 106 px above its layout position.
     */
    public static void slideUp(final View view, int distance) {
        final ObjectAnimator animator = ObjectAnimator.ofInt(view, "myTranslate", 0, -distance).setDuration(300);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                view.setTranslationY(value);
            }
        });
    }

    /**
     * Mirrors slideUp, moving from -distance back to 0, so the view must already be offset by the
     * same distance for the motion to start where slideUp ended.
     */
    public static void slideDown(final View view, int distance) {
        final ObjectAnimator animator = ObjectAnimator.ofInt(view, "myTranslate", -distance, 0).setDuration(300);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                view.setTranslationY(value);
            }
        });
    }
}
