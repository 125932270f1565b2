package app.pdf.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
  public final p9.m uriHolder;

  public final o9.l_2 onScanned;

  public MediaScanCompletedListener(p9.m uriHolder, o9.l_2 onScanned) {
    this.uriHolder = uriHolder;
    this.onScanned = onScanned;
  }

  @Override
  public final void onScanCompleted(String path, Uri uri) {
    final p9.m $uriFinal = this.uriHolder;
    final o9.l_2 $finalUri = this.onScanned;
    p4.o_2.e($uriFinal, "$uriFinal");
    p4.o_2.e($finalUri, "$finalUri");
    // Set before the callback, so the callback sees the new value in uriHolder.p. uri is null when
    // the scan failed.
    $uriFinal.p = uri;
    $finalUri.invoke(uri);
  }
}
