/*
 * Positive-button handler for the open-web-page dialog: it dismisses the dialog, then asks the
 * system to view uri with an ACTION_VIEW intent started from pdfView's context.
 */
package app.pdf.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;

public final class OpenUriDialogClickListener implements DialogInterface.OnClickListener {
  public final String uri;

  public final PDFView pdfView;

  public OpenUriDialogClickListener(PDFView $pdfView, String $uri) {
    this.pdfView = $pdfView;
    this.uri = $uri;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    final View $pdfView = this.pdfView;
    final String $uri = this.uri;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($pdfView, "$pdfView");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($uri, "$uri");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    dialogInterface.dismiss();
    // Uri.parse does not validate, so a malformed string still yields a Uri and is judged only by
    // resolveActivity.
    Uri parsedUri = Uri.parse($uri);
    Intent intent = new Intent("android.intent.action.VIEW", parsedUri);
    Context context = $pdfView.getContext();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "pdfView.context");
    // resolveActivity returns null when no installed app can handle the URI; starting the intent
    // then would throw ActivityNotFoundException, so that case only logs.
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(intent);
    } else {
      Log.e("TAG", "No activity found for URI: " + $uri);
    }
  }
}
