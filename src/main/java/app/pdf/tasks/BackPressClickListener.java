/*
 * Click handler on the signature screen that sends a tap through the activity's own back handling.
 * The tap then acts as the system back key does.
 */
package app.pdf.tasks;

import android.view.View;

import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressClickListener implements View.OnClickListener {
    public final AddSignatureActivity this$0;

    public BackPressClickListener(AddSignatureActivity addSignatureActivity) {
        this.this$0 = addSignatureActivity;
    }

    @Override
    public final void onClick(View view) {
        AddSignatureActivity activity = this.this$0;
        String path = AddSignatureActivity.pendingSignaturePath;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Calling onBackPressed keeps any back logic that the activity overrides.
        activity.onBackPressed();
    }
}
