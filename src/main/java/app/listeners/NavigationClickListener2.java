/*
 * Routes a click to a navigation step chosen by mode, casting the stored activity to the screen
 * that mode belongs to. Modes 0 and 1 close their screen. Mode 2 opens PDFSelectActivity through
 * the merge screen's launcher. Any other mode sends a back press to the text extractor screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evvalio.pdfeditor.ui.activities.FilesPermissionActivity;
import com.evvalio.pdfeditor.ui.activities.PolicyActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFMergeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.TextExtractorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener2 implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as AppCompatActivity, but every branch casts it further. A mismatched mode and
     * activity fails with a ClassCastException on click.
     */
    public final AppCompatActivity owner;

    public NavigationClickListener2(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Activity activity = (FilesPermissionActivity) this.owner;
                int flag = FilesPermissionActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();

                break;
            }
            case 1: {
                Activity activity = (PolicyActivity) this.owner;
                int flag = PolicyActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 2: {
                PDFMergeActivity activity = (PDFMergeActivity) this.owner;
                int flag = PDFMergeActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, PDFSelectActivity.class);
                // selectionType 0 travels to the picker as an intent extra.
                intent.putExtra("selectionType", 0);
                // Because it launches through the registered launcher, the picked result comes
                // back to the merge activity's launcher callback.
                activity.pickFileLauncher.launch(intent);
                break;
            }
            default: {

                TextExtractorActivity activity = (TextExtractorActivity) this.owner;
                int flag = TextExtractorActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
            }
        }
    }
}
