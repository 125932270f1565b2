package app.pdf.util;

import android.animation.Animator;

/**
 * Calls b() on onEnd when the animation ends. Android also reports a cancelled animation as ended,
 * so a cancel triggers it too.
 */
public final class ActionAnimatorListenerA implements Animator.AnimatorListener {
  public final o9.a_2 onEnd;

  public ActionAnimatorListenerA(o9.a_2 action) {
    this.onEnd = action;
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    p4.o_2.e(animator, "animator");
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    p4.o_2.e(animator, "animator");
    this.onEnd.b();
  }

  @Override
  public final void onAnimationRepeat(Animator animator) {
    p4.o_2.e(animator, "animator");
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    p4.o_2.e(animator, "animator");
  }
}
