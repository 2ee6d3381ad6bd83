/*
 * Data-binding adapters that start view animations from layout attributes and stop them on a later
 * binding pass. The adapters built on Animation use view.getAnimation() to choose between starting
 * and cancelling. The adapters built on Animator use the view tag instead, set to Boolean.TRUE
 * when they start, as a started flag. Because of that shared flag, any non-null tag on a view,
 * from any source, stops every Animator adapter here from starting on it. Each start path switches
 * the view to a hardware layer, and where a listener is attached it switches back to no layer when
 * the animation ends. An id an adapter does not handle makes it return without starting anything.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import selrovik.zaldetec.com.remote20.R;

public class AnimationBindingAdapter {

    /**
     * Slides the text vertically with offsets relative to the view's own height. It starts one
     * full height below its layout position (Y factor 1.0) and stops at direction heights, so
     * direction 0 ends exactly in place and 0.5 ends half a height down. X stays at 0. The end
     * attribute supplies the duration in milliseconds.
     */
    @BindingAdapter(value = {"animation", "direction", "end"} )
    public static void setAnimation(final TextView view, int animation, float direction, int duration){
        Animation anim = view.getAnimation();
        // With no Animation on the view the call starts one. While getAnimation() returns one, the
        // call cancels and detaches it instead, so a second binding pass turns the slide off
        // rather than restarting it.
        if (anim == null) {
            if (animation == R.id.move_up) {
                anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, direction);
                anim.setDuration(duration);
                // Keeps the view at the end offset after the animation finishes instead of
                // returning it to its layout position.
                anim.setFillAfter(true);
            } else {
                return;
            }
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                            // Releases the hardware layer set just before the start, so the view
                            // holds the extra layer only while it moves.
                            view.setLayerType(View.LAYER_TYPE_NONE, null);
                }
            });
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            view.startAnimation(anim);
        }
        else
        {
            anim.cancel();
            view.setAnimation(null);

        }

    }

    /**
     * Starts an Animator built elsewhere on this view, once. Once the tag is set, later calls
     * leave the Animator alone; they only cancel and clear any view Animation attached to the
     * view.
     */
    @BindingAdapter(value = {"animator"} )
    public static void setAnimator(final View view, final Animator animator)
    {
        if (view.getTag() == null) {
            animator.setTarget(view);
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // The tag is set before start(), so any later binding call for this view takes the
            // cancel branch rather than starting the animator a second time.
            view.setTag(Boolean.TRUE);
            animator.start();
        }
        else
        {
            if (view.getAnimation() != null) {
                view.getAnimation().cancel();
            }
            view.setAnimation(null);
        }
    }

    /**
     * Works like the one-argument version, but animate must also be true. A false animate takes
     * the cancel branch and never clears the tag, so the animator cannot start again on this view.
     */
    @BindingAdapter(value = {"animator", "animate"})
    public static void setAnimator(final View view, final Animator animator, boolean animate)
    {
        if (view.getTag() == null && animate) {
            animator.setTarget(view);
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            view.setTag(Boolean.TRUE);
            animator.start();
        }
        else
        {
            if (view.getAnimation() != null) {
                view.getAnimation().cancel();
            }
            view.setAnimation(null);
        }
    }

    @BindingAdapter(value = {"animator"} )
    public static void setAnimator(final View view, int animator) {
        if (view.getTag() == null) {

            Animator anim = null;
            // rotate_in_place is the only id handled. The motion comes from the update listener
            // writing translations directly, not from an animated property.
            if (animator == R.id.rotate_in_place) {
                anim = ValueAnimator.ofFloat(0, 1);
                final ValueAnimator finalAnim = (ValueAnimator) anim;
                ((ValueAnimator) anim).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Moves the view round a circle of radius 40 px once per cycle: angle =
                        // 2π·fraction, dx = 40·cos(angle), dy = −40·sin(angle). Fraction 0 gives
                        // (+40, 0), 0.25 gives about (0, −40), which is upward because screen Y
                        // grows downward, and 0.5 gives (−40, 0). The offsets are added to the
                        // pivot coordinates, so the circle is centred pivotX, pivotY away from the
                        // layout position.
                        float v = finalAnim.getAnimatedFraction();
                        float radius = 40;
                        float angle = 6.2831855f * v;
                        float dx = (float) (radius * Math.cos((double) angle));
                        float dy = (float) -(radius * Math.sin((double) angle));
                        Log.d("ANIM:", String.format("%f, %f, %f", angle, dx, dy));
                        view.setTranslationX(view.getPivotX() + dx);
                        view.setTranslationY(view.getPivotY() + dy);
                    }
                });
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // Each revolution lasts 3000 ms, and the repeat count below makes it loop forever.
                anim.setDuration(3000);
                ((ValueAnimator) anim).setRepeatCount(ValueAnimator.INFINITE);
            } else {
                return;
            }
            anim.setTarget(view);
            final View finalView = view;
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    finalView.setLayerType(View.LAYER_TYPE_NONE, null);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            view.setTag(Boolean.TRUE);
            anim.start();
        }
        else
        {
            if (view.getAnimation() != null) {
                view.getAnimation().cancel();
            }
            view.setAnimation(null);
        }
    }


    /**
     * When animate is true and the view has no Animation, starts move_up or fade_in loaded from
     * res/anim. Otherwise it cancels and detaches whatever the view holds, so binding animate to
     * false stops a running animation.
     */
    @BindingAdapter(value = {"animation",  "animate"} )
    public static void setAnimation(final View view, int animation, boolean animate){
        Animation anim = view.getAnimation();
        if (anim == null && animate) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            switch (animation)
            {
                case R.id.move_up:
                    anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.move_up);
                break;

                case R.id.fade_in:
                    anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in);
                break;

                default:
                    return;
            }

            setAnimationListener(view, anim);
            view.startAnimation(anim);
        }
        else
        {
            if (view.getAnimation() != null) {
                view.getAnimation().cancel();
            }
            view.setAnimation(null);

        }

    }

    /**
     * The listener's only job is to drop the hardware layer when the animation ends. A null
     * animation is ignored.
     */
    private static void setAnimationListener(final View view, Animation anim) {
        if (anim != null) {
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                }
            });
        }
    }

    /**
     * Loops the background colour from the start value in the code to toColor. ArgbEvaluator
     * interpolates each ARGB channel on its own, so halfway between 0x00 and 0xFF a channel is
     * about 0x7F. The loop restarts forever after the initial startDelay.
     */
    @BindingAdapter(value = {"colorAnimator", "toColor", "startDelay"} )
    public static void setColorAnimation(final View view, int animator, int color, int startDelay){
        if (view.getTag() == null){
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            Animator anim = null;
            switch (animator){
                case R.id.color_animator:
                    anim = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), 0xFFFFFF, color);
                    // The tag is set only for a handled id. The default branch returns with the
                    // tag still null, so a later call can still start an animation on this view.
                    view.setTag(Boolean.TRUE);
                    ((ObjectAnimator) anim).setRepeatCount(ObjectAnimator.INFINITE);
                    anim.setStartDelay(startDelay);
                break;

                default:
                    return;
            }

            anim.start();
        }
        else
        {
               if (view.getAnimation() != null) {
                view.getAnimation().cancel();
            }
            view.setAnimation(null);
        }

    }

    /**
     * Fades alpha from 1 down to fromAlpha over 500 ms, jumps back to 1 and repeats forever, so
     * fromAlpha 0.2 gives a dip every half second. startDelay holds back only the first cycle, not
     * the repeats.
     */
    @BindingAdapter(value = {"alphaAnimator", "fromAlpha", "startDelay"} )
    public static void setAlphaAnimation(final View view, int animator, float from, int startDelay){
        if (view.getTag() == null){
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            Animator anim = null;
            switch (animator){
                case R.id.alpha_animator:
                    anim = ObjectAnimator.ofFloat(view, "alpha", 1.f, from);
                    view.setTag(Boolean.TRUE);
                    anim.setDuration(500);
                    ((ObjectAnimator) anim).setRepeatMode(ObjectAnimator.RESTART);
                    ((ObjectAnimator) anim).setRepeatCount(ObjectAnimator.INFINITE);
                    anim.setStartDelay(startDelay);
                break;

                default:
                    return;
            }

            anim.start();
        }
        else
        {
            if (view.getAnimation() != null) {
                view.getAnimation().cancel();
            }
            view.setAnimation(null);
        }
    }

}
