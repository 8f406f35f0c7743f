/*
 * Animates login-screen views with property animators that each run for 300 ms and start at once.
 * contractionAnim and enlargeAnim mirror each other: one shrinks a view to half size while sliding
 * it up by its own height, and the other restores full size and zero offset. The login pair scales
 * between full size and 0.7 without moving the view. toTopAnim and toBottomAnim slide a view by a
 * distance the caller passes in. Nothing is kept between calls, so a restoring animation assumes
 * the view already sits at the matching end state.
 */
package com.mellevia.ws.login.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**登录退出动画
 */
public class LoginAnimation {
    /**登录界面控件退出时动画
     * @param view*/
    public static void contractionAnim(View view){
        // Height is read at call time, and a view not yet laid out reports 0, so then only the
        // scale changes. For a 200 px view the end state is scale 0.5 at translationY -200.
        float height = view.getHeight();
        ObjectAnimator scaleX,scaleY,moveY;
        scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.5f);
        scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.5f);
        moveY = ObjectAnimator.ofFloat(view, "translationY", 0, -height);
        AnimatorSet animatorSet = new AnimatorSet();
        // Chaining scaleY with moveY makes all three start together. The 300 ms duration
        // applies to every child.
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.play(scaleY).with(moveY);
        animatorSet.setDuration(300);
        animatorSet.start();
    }
    /**登录界面控件恢复时动画
     * @param view*/
    public static void enlargeAnim(View view){
        float height = view.getHeight();
        ObjectAnimator scaleX,scaleY,moveY;
        scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f);
        scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f);
        // The animation starts from minus the current height, so the view jumps if its height has
        // changed since it was contracted.
        moveY = ObjectAnimator.ofFloat(view, "translationY", -height, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.play(scaleY).with(moveY);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    //登录收起
    public static void loginContractionAnim(View view){
        ObjectAnimator scaleX,scaleY;
        scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.7f);
        scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.7f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        // Only the two scale animators are in the set, so the view shrinks in place about its
        // pivot.
        animatorSet.play(scaleY);
        animatorSet.setDuration(300);
        animatorSet.start();
    }
    //登录展开
    public static void loginEnlargeAnim(View view){
        ObjectAnimator scaleX,scaleY;
        scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.7f, 1f);
        scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.7f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.play(scaleY);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    public static void toTopAnim(final View view, int height){
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "myTranslate", 0, -height)
                .setDuration(300);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields Integer values running from 0 to -height, and each one is copied
                // into translationY, so a height of 300 leaves the view 300 px above its laid-out
                // position.
                Integer value = (Integer) animation.getAnimatedValue();
                view.setTranslationY(value);
            }
        });
    }
    public static void toBottomAnim(final View view, int height){
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "myTranslate", -height, 0)
                .setDuration(300);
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
