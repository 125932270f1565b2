/*
 * Keeps AddSignatureActivity's signatureRect and signatureSticker in step with the sticker view.
 * Drag end, zoom end and touch-down record the sticker and its getMappedBound rectangle only while
 * the view holds at least one sticker, with drag and zoom end also turning the view's controls on;
 * a delete clears both fields to null. Touch-down and zoom end also log the sticker's top-left
 * corner as a percentage of the view's size.
 */
package app.pdf.tasks;

import android.util.Log;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;
import com.shashi.mysticker.Sticker;
import com.shashi.mysticker.StickerView;

import kotlin.jvm.internal.Intrinsics;

public final class StickerEventListener implements StickerView.OnStickerOperationListener {
    public final AddSignatureActivity activity;

    public StickerEventListener(AddSignatureActivity addSignatureActivity) {
        this.activity = addSignatureActivity;
    }

    @Override
    public final void onStickerAdded(Sticker sticker) {
        // onStickerAdded and onStickerClicked only check the sticker for null.
        Intrinsics.checkNotNullParameter(sticker, "sticker");
    }

    @Override
    public final void onStickerClicked(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
    }

    @Override
    public final void onStickerDeleted(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        // Clearing both fields means the activity holds neither a removed sticker nor its old
        // rectangle.
        this.activity.signatureRect = null;
        this.activity.signatureSticker = null;
    }

    @Override
    public final void onStickerDragFinished(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        if (this.activity.getBinding().stickerView.getStickerCount() > 0) {
            this.activity.getBinding().stickerView.setShowControls(true);
            // getMappedBound is read at the end of the gesture, so the stored rectangle is the
            // sticker's position after the drag.
            this.activity.signatureRect = sticker.getMappedBound();
            this.activity.signatureSticker = sticker;
        }
    }

    @Override
    public final void onStickerTouchedDown(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        if (this.activity.getBinding().stickerView.getStickerCount() > 0) {
            // Left edge as a percent of view width: left 270 in a 1080-wide view gives 270 * 100 /
            // 1080 = 25.
            float percentX = (sticker.getMappedBound().left * 100) / this.activity.getBinding().stickerView.getWidth();
            float percentY = (sticker.getMappedBound().top * 100) / this.activity.getBinding().stickerView.getHeight();
            // Touch-down stores the sticker but, unlike drag and zoom end, leaves the view's
            // controls setting unchanged.
            this.activity.signatureRect = sticker.getMappedBound();
            this.activity.signatureSticker = sticker;
            Log.e("TAG", "percentX: " + percentX);
            Log.e("TAG", "percentY: " + percentY);
        }
    }

    @Override
    public final void onStickerZoomFinished(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        if (this.activity.getBinding().stickerView.getStickerCount() > 0) {
            this.activity.getBinding().stickerView.setShowControls(true);
            // Zoom end stores the bounds after scaling, so signatureRect reflects the sticker's
            // new size.
            this.activity.signatureRect = sticker.getMappedBound();
            this.activity.signatureSticker = sticker;
            float percentX = (sticker.getMappedBound().left * 100) / this.activity.getBinding().stickerView.getWidth();
            float percentY = (sticker.getMappedBound().top * 100) / this.activity.getBinding().stickerView.getHeight();
            Log.e("TAG", "percentX: " + percentX);
            Log.e("TAG", "percentY: " + percentY);
        }
    }

    @Override
    public final void onStickerFlipped(Sticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        // Records the sticker even when the view holds no stickers, unlike the drag, touch and zoom callbacks.
        this.activity.signatureRect = sticker.getMappedBound();
        this.activity.signatureSticker = sticker;
    }
}
