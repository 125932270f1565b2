package app.pdf.util;

import android.animation.Animator;

/**
 * Calls b() on onEnd once the animation ends. A cancelled animation is reported as ended as well,
 * so a cancel triggers it too.
 */
public final class ActionAnimatorListenerB implements Animator.AnimatorListener {
  public final o9.a_2 onEnd;

  public ActionAnimatorListenerB(o9.a_2 action) {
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
