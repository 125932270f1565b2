/*
 * Touch handler built by ViewUtils.setPressAnimation. A down event marks the view selected and
 * starts the shrink, while an up or cancel clears the selection and starts the grow-back. An
 * ActionAnimatorListenerA on that grow-back set runs releaseAction when it finishes, and every
 * event is consumed.
 */
package app.pdf.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Same press effect as PressScaleListener with a lighter shrink: 95% over 200 ms on press, back to
 * full size over 200 ms on release, then invoke() on releaseAction.
 */
public final class PressAnimationListener implements View.OnTouchListener {
  public final View pressedView;

  public final kotlin.jvm.functions.Function0 releaseAction;

  public PressAnimationListener(View view, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
    this.pressedView = view;
    this.releaseAction = action;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    final View $this_pressAnimation = pressedView;
    final kotlin.jvm.functions.Function0 $action = releaseAction;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this_pressAnimation, "$this_pressAnimation");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($action, "$action");
    int action = motionEvent.getAction();
    // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; moves and other actions
    // change nothing.
    if (action != 0) {
      if (action == 1 || action == 3) {
        $this_pressAnimation.setSelected(false);
        // Given a single value, ofFloat animates from the current scale, so a release during the
        // shrink grows back from wherever the shrink reached.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat($this_pressAnimation, "scaleX", 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat($this_pressAnimation, "scaleY", 1.0f);
        scaleXAnimator.setDuration(200L);
        scaleYAnimator.setDuration(200L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
        // Adding the listener after start() still catches the end because the set runs for 200 ms;
        // a cancelled touch invokes releaseAction too.
        animatorSet.addListener(new ActionAnimatorListenerA($action));
      }
    } else {
      $this_pressAnimation.setSelected(true);
      ObjectAnimator pressScaleXAnimator = ObjectAnimator.ofFloat($this_pressAnimation, "scaleX", 0.95f);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pressScaleXAnimator, "ofFloat(\n               …, 0.95f\n                )");
      ObjectAnimator pressScaleYAnimator = ObjectAnimator.ofFloat($this_pressAnimation, "scaleY", 0.95f);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pressScaleYAnimator, "ofFloat(\n               …, 0.95f\n                )");
      pressScaleXAnimator.setDuration(200L);
      pressScaleYAnimator.setDuration(200L);
      AnimatorSet pressAnimatorSet = new AnimatorSet();
      pressAnimatorSet.play(pressScaleXAnimator).with(pressScaleYAnimator);
      pressAnimatorSet.start();
    }
    // Returning true consumes each event, so the view's own click handling does not see these
    // touches.
    return true;
  }
}
