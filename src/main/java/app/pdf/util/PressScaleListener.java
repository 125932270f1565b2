/*
 * Touch handler with a stronger version of PressAnimationListener's effect. ACTION_DOWN (0)
 * selects the view and shrinks it in 100 ms, and ACTION_UP (1) or ACTION_CANCEL (3) deselects it
 * and starts the grow-back. The end of that grow-back reaches releaseAction through
 * ActionAnimatorListenerB.
 */
package app.pdf.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that shrinks the view to 85% while pressed and grows it back to full size over
 * 500 ms on release, then calls invoke() on releaseAction.
 */
public final class PressScaleListener implements View.OnTouchListener {
  public final View pressedView;

  public final kotlin.jvm.functions.Function0 releaseAction;

  public PressScaleListener(View view, kotlin.jvm.functions.Function0 action) {
    this.pressedView = view;
    this.releaseAction = action;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    final View $this_pressAnimation1 = pressedView;
    final kotlin.jvm.functions.Function0 $action = releaseAction;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this_pressAnimation1, "$this_pressAnimation1");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($action, "$action");
    int action = motionEvent.getAction();
    if (action != 0) {
      // Cancel runs the same release path as up, so releaseAction still runs when the gesture is
      // cancelled.
      if (action == 1 || action == 3) {
        $this_pressAnimation1.setSelected(false);
        // Only end values are given, so a release mid-shrink animates from the current partial
        // scale back to 1.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat($this_pressAnimation1, "scaleX", 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat($this_pressAnimation1, "scaleY", 1.0f);
        scaleXAnimator.setDuration(500L);
        scaleYAnimator.setDuration(500L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
        animatorSet.addListener(new ActionAnimatorListenerB($action));
      }
    } else {
      $this_pressAnimation1.setSelected(true);
      ObjectAnimator pressScaleXAnimator = ObjectAnimator.ofFloat($this_pressAnimation1, "scaleX", 0.85f);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pressScaleXAnimator, "ofFloat(\n               …, 0.85f\n                )");
      ObjectAnimator pressScaleYAnimator = ObjectAnimator.ofFloat($this_pressAnimation1, "scaleY", 0.85f);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pressScaleYAnimator, "ofFloat(\n               …, 0.85f\n                )");
      // The press shrink takes 100 ms, a fifth of the release time.
      pressScaleXAnimator.setDuration(100L);
      pressScaleYAnimator.setDuration(100L);
      AnimatorSet pressAnimatorSet = new AnimatorSet();
      pressAnimatorSet.play(pressScaleXAnimator).with(pressScaleYAnimator);
      pressAnimatorSet.start();
    }
    // Every event is consumed, including moves, so touches never fall through to the view's
    // default handling.
    return true;
  }
}
