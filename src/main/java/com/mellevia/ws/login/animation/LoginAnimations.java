package com.mellevia.ws.login.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class LoginAnimations {
    public static void shrinkUp(final View view) {
        int height = view.getHeight();
        ObjectAnimator o1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, .5f);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, .5f);
        ObjectAnimator o3 = ObjectAnimator.ofFloat(view, "translationY", 0, -height);
        AnimatorSet s = new AnimatorSet();
        s.play(o1).with(o2);
        s.play(o2).with(o3);

        s.setDuration(300);
        s.start();
    }

    public static void expandDown(final View view) {
        int height = view.getHeight();
        ObjectAnimator o1 = ObjectAnimator.ofFloat(view, "scaleX", .5f, 1f);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(view, "scaleY", .5f, 1f);
        ObjectAnimator o3 = ObjectAnimator.ofFloat(view, "translationY", -height, 0);
        AnimatorSet s = new AnimatorSet();
        s.play(o1).with(o2);
        s.play(o2).with(o3);

        s.setDuration(300);
        s.start();
    }

    public static void pressShrink(final View view) {
        ObjectAnimator o1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, .7f);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, .7f);
        AnimatorSet s = new AnimatorSet();
        s.play(o1).with(o2);
        s.play(o2);

        s.setDuration(300);
        s.start();
    }

    public static void pressRelease(final View view) {
        ObjectAnimator o1 = ObjectAnimator.ofFloat(view, "scaleX", .7f, 1f);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(view, "scaleY", .7f, 1f);
        AnimatorSet s = new AnimatorSet();
        s.play(o1).with(o2);
        s.play(o2);

        s.setDuration(300);
        s.start();
    }

    public static void slideUp(final View view, int distance) {
        final ObjectAnimator o = ObjectAnimator.ofInt(view, "myTranslate", 0, -distance).setDuration(300);
        o.start();
        o.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                view.setTranslationY(value);
            }
        });
    }

    public static void slideDown(final View view, int distance) {
        final ObjectAnimator o = ObjectAnimator.ofInt(view, "myTranslate", -distance, 0).setDuration(300);
        o.start();
        o.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                view.setTranslationY(value);
            }
        });
    }
}
