package app.pdf.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
  public final kotlin.jvm.internal.Ref.ObjectRef uriHolder;

  public final kotlin.jvm.functions.Function1 onScanned;

  public MediaScanCompletedListener(kotlin.jvm.internal.Ref.ObjectRef uriHolder, kotlin.jvm.functions.Function1 onScanned) {
    this.uriHolder = uriHolder;
    this.onScanned = onScanned;
  }

  @Override
  public final void onScanCompleted(String path, Uri uri) {
    final kotlin.jvm.internal.Ref.ObjectRef $uriFinal = this.uriHolder;
    final kotlin.jvm.functions.Function1 $finalUri = this.onScanned;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($uriFinal, "$uriFinal");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($finalUri, "$finalUri");
    // Set before the callback, so the callback sees the new value in uriHolder.element. uri is null when
    // the scan failed.
    $uriFinal.element = uri;
    $finalUri.invoke(uri);
  }
}
