package app.listeners;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import com.evvalio.pdfeditor.ui.activities.HomeActivity;

/**
 * kind 0 handles an activity result; any other kind handles a picked Uri, and owner must then be a
 * HomeActivity or the cast fails.
 */
public final class ActivityResultHandler implements androidx.activity.result.a_2 {
    public final int kind;
    public final BaseStoragePermissionActivity owner;

    @Override
    public final void a(Object resultObj) {
        switch (kind) {
            case 0:
                ActivityResult result = (ActivityResult) resultObj;
                p4.o_2.e(owner, "this$0");
                p4.o_2.e(result, "result");
                // Only -1 (Activity.RESULT_OK) shows the toast; any other result is ignored
                // silently.
                if (result.p == -1) {
                    Toast.makeText(owner, "Permission granted!", 0).show();
                }
                break;
            default:
                HomeActivity activity = (HomeActivity) owner;
                Uri pdfUri = (Uri) resultObj;
                HomeActivity.Companion companion = HomeActivity.Companion;
                p4.o_2.e(activity, "this$0");
                // A null Uri ends handling with no toast.
                if (pdfUri == null) break;
                try {
                    Log.e("TAG", "pdfUri: " + pdfUri);
                    String path = String.valueOf(d.a_2.d(activity, pdfUri));
                    androidx.lifecycle.k_2 scope = o.b_2.f(activity);
                    ba.c_2 dispatcher = x9.h0.a;
                    j0.d_2.f(scope, aa.n_2.a, new OpenPdfJob(activity, path, null), 2);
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
