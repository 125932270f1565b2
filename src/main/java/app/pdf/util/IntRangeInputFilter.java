/*
 * Input filter that keeps an edit only when the resulting whole text parses as an int between min
 * and max inclusive, in whichever order the bounds were given; non-numeric text and int overflow
 * are rejected.
 */
package app.pdf.util;

import android.text.InputFilter;
import android.text.Spanned;

public final class IntRangeInputFilter implements InputFilter {
  public final int max;

  public final int min;

  public IntRangeInputFilter(int min, int max) {
    this.min = min;
    this.max = max;
  }

  @Override
  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "dest");
    try {
      String prefix = String.valueOf(dest.subSequence(0, dstart));
      String inserted = source.toString();
      String suffix = String.valueOf(dest.subSequence(dend, dest.length()));
      StringBuilder sb = new StringBuilder();
      sb.append(prefix);
      sb.append(inserted);
      sb.append(suffix);
      // With min 1 and max 100, dest "5" plus typed "0" gives "50", which is kept (null); typed
      // "00" gives "500", which is replaced by "" and dropped.
      int value = Integer.parseInt(sb.toString());
      int lower = this.min;
      int upper = this.max;
      boolean inRange = upper > lower ? lower <= value && value <= upper : upper <= value && value <= lower;
      return inRange ? null : "";
    } catch (NumberFormatException e) {
      e.printStackTrace();
      return "";
    }
  }
}
