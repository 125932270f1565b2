/*
 * Turns the drawing on the signature pad into a sticker on the signature screen. It takes the
 * pad's transparent-background bitmap, finds the smallest rectangle holding every non-transparent
 * pixel, and crops to it. When strokes exist, the dialog is closed, the cropped bitmap is added to
 * the sticker view and kept in activity.signatureBitmap; a blank pad changes nothing and leaves
 * the dialog open.
 */
package app.pdf.tasks;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.viewbinding.ActivityAddSignatureBinding;
import app.viewbinding.SignaturePadBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;
import com.shashi.mysticker.ImageSticker;
import com.shashi.mysticker.StickerView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;

public final class SignatureCropClickListener implements View.OnClickListener {
    public final AddSignatureActivity activity;
    public final SignaturePadBinding binding;
    public final AlertDialog alertDialog;

    public SignatureCropClickListener(AddSignatureActivity activity, SignaturePadBinding binding, AlertDialog alertDialog) {
        this.activity = activity;
        this.binding = binding;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialogSignature");

        Bitmap signatureBitmap = null;
        SignaturePad signaturePad = binding.signaturePad;

        Bitmap signatureSource = signaturePad.getTransparentSignatureBitmap();
        int imageHeight = signatureSource.getHeight();
        int imageWidth = signatureSource.getWidth();

        // Trim the transparent border: find the left, top, right and bottom edges of the strokes
        int startX = Integer.MAX_VALUE;
        boolean contentFound = false;

        // Scans column by column from the left; the first column with any non-transparent pixel
        // gives startX, and if none is found the pad is blank.
        for (int i = 0; i < imageWidth; i++) {
            for (int j = 0; j < imageHeight; j++) {
                if (signatureSource.getPixel(i, j) != Color.TRANSPARENT) {
                    startX = i;
                    contentFound = true;
                    break;
                }
            }
            if (contentFound) {
                break;
            }
        }

        if (contentFound) {
            int startY = Integer.MAX_VALUE;
            int endX = Integer.MIN_VALUE;
            int endY = Integer.MIN_VALUE;

            contentFound = false;
            // Scans rows from the top, only from startX rightwards since columns left of it hold
            // no strokes; the first hit gives startY.
            for (int i = 0; i < imageHeight; i++) {
                for (int j = startX; j < imageWidth; j++) {
                    if (signatureSource.getPixel(j, i) != Color.TRANSPARENT) {
                        startY = i;
                        contentFound = true;
                        break;
                    }
                }
                if (contentFound) {
                    break;
                }
            }

            contentFound = false;
            // Scans columns from the right back to startX over rows from startY down, giving endX
            // as the rightmost stroke column.
            for (int i = imageWidth - 1; i >= startX; i--) {
                for (int j = startY; j < imageHeight; j++) {
                    if (signatureSource.getPixel(i, j) != Color.TRANSPARENT) {
                        endX = i;
                        contentFound = true;
                        break;
                    }
                }
                if (contentFound) {
                    break;
                }
            }

            contentFound = false;
            // Scans rows from the bottom up to startY, checking only columns startX to endX,
            // giving endY.
            for (int i = imageHeight - 1; i >= startY; i--) {
                for (int j = startX; j <= endX; j++) {
                    if (signatureSource.getPixel(j, i) != Color.TRANSPARENT) {
                        endY = i;
                        contentFound = true;
                        break;
                    }
                }
                if (contentFound) {
                    break;
                }
            }

            // Edges are inclusive, hence the +1: strokes spanning x 2..5 and y 3..6 give width 4
            // and height 4, and the crop starts at (2, 3).
            int width = endX - startX + 1;
            int height = endY - startY + 1;
            signatureBitmap = Bitmap.createBitmap(signatureSource, startX, startY, width, height);
        }

        if (signatureBitmap != null) {
            alertDialog.dismiss();

            ActivityAddSignatureBinding activityBinding = activity.getBinding();
            ImageSticker sticker = new ImageSticker(new BitmapDrawable(activity.getResources(), signatureBitmap));
            StickerView stickerView = activityBinding.stickerView;
            Objects.requireNonNull(stickerView);

            // If the sticker view has not been laid out yet, the add is posted so it runs after
            // layout rather than against a view with no size.
            if (ViewCompat.isLaidOut(stickerView)) {
                stickerView.addSticker(sticker, 1);
            } else {
                stickerView.post(() -> stickerView.addSticker(sticker, 1));
            }

            // Stored only on success, so a blank pad keeps whatever bitmap the activity held
            // before.
            activity.signatureBitmap = signatureBitmap;
        }
    }
}
