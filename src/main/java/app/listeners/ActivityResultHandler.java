/*
 * Handles an activity result whose meaning depends on kind, which is fixed at construction. Kind 0
 * expects an ActivityResult and shows a "Permission granted!" toast when the result code is
 * RESULT_OK. Any other kind expects the owner to be a HomeActivity and the result to be a Uri of a
 * chosen PDF. That Uri is turned into a file path through UriPaths, and a RecentOpenJob for that
 * path is launched on the activity's lifecycle scope on the main dispatcher.
 */
package app.listeners;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import file.UriPaths;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult: 0 for a permission result, and any other value for a
     * picked PDF Uri.
     */
    public final int kind;
    public final BaseStoragePermissionActivity owner;

    @Override
    public final void onActivityResult(Object resultObj) {
        switch (kind) {
            case 0:
                ActivityResult result = (ActivityResult) resultObj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK; cancelled or other codes show nothing.
                if (result.getResultCode() == -1) {
                    Toast.makeText(owner, "Permission granted!", 0).show();
                }
                break;
            default:
                // The cast throws ClassCastException unless the owner is a HomeActivity, so a
                // non-zero kind only works for handlers built with a HomeActivity.
                HomeActivity activity = (HomeActivity) owner;
                Uri pdfUri = (Uri) resultObj;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null Uri ends the callback silently, with no toast and no job.
                if (pdfUri == null) break;
                try {
                    Log.e("TAG", "pdfUri: " + pdfUri);
                    // String.valueOf turns a null path into the text "null" instead of throwing,
                    // so the job always receives a non-null string.
                    String path = String.valueOf(UriPaths.getRealPathFromUri(activity, pdfUri));
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The lifecycle scope cancels this job when the activity is destroyed.
                    // Exceptions thrown inside the launched job are not caught by the catch below,
                    // which only covers the synchronous steps above.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, continuation) -> new RecentOpenJob(activity, path).run(continuation));
                    break;
                } catch (Exception e) {
                    Toast.makeText(activity, "Error Opening PDF...", 0).show();
                    break;
                }
        }
    }

    public ActivityResultHandler(BaseStoragePermissionActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
