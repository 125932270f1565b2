package app.pdf.util;

import android.animation.Animator;

/**
 * Calls invoke() on onEnd once the animation ends. A cancelled animation is reported as ended as well,
 * so a cancel triggers it too.
 */
public final class ActionAnimatorListenerB implements Animator.AnimatorListener {
  public final kotlin.jvm.functions.Function0 onEnd;

  public ActionAnimatorListenerB(kotlin.jvm.functions.Function0 action) {
    this.onEnd = action;
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    this.onEnd.invoke();
  }

  @Override
  public final void onAnimationRepeat(Animator animator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
  }
}
