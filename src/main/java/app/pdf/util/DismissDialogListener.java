/*
 * Stateless click handler that only dismisses the dialog; its single INSTANCE serves as the Cancel
 * button of showOpenWebPageDialog.
 */
package app.pdf.util;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener INSTANCE = new DismissDialogListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    int defaultValue = PdfUtilsKt.DEFAULT_VALUE;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    dialogInterface.dismiss();
  }
}
