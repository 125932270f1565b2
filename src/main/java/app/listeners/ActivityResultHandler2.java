/*
 * Routes two kinds of activity result back into the owning activity, chosen by the kind given at
 * construction. Kind 0 handles a multiple-permission request on a BasePermissionActivity: if any
 * entry is denied, it raises the ask counter and then either asks again or shows the settings
 * dialog. Any other kind handles a picker result on a SignatureHomeActivity. On success it takes
 * the PDFSelectActivity.resultPdfs list, selects the first entry and opens AddSignatureActivity
 * with that entry's path. Each branch casts the owner, so the owner must be of the class that
 * matches the kind.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AddSignatureActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.SignatureHomeActivity;

import java.util.Map;

public final class ActivityResultHandler2 implements ActivityResultCallback {
    public final int kind;
    public final AppCompatActivity owner;

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                // The cast only holds because BasePermissionActivity registers this handler with
                // kind 0 for its RequestMultiplePermissions contract, whose result is a
                // permission-to-granted map.
                BasePermissionActivity activity = (BasePermissionActivity) owner;
                Map<String, Boolean> perms = (Map<String, Boolean>) result;

                // check whether every requested permission was granted
                boolean allGranted = true;
                // A single false value marks the whole request as denied. An empty map leaves
                // allGranted true, so no retry and no dialog follow.
                for (Map.Entry<String, Boolean> e : perms.entrySet()) {
                    if (!e.getValue()) {
                        allGranted = false;
                    }
                }

                Log.e("TAG", ":granted " + allGranted + " | Should show: "
                        + activity.shouldShowRequestPermissionRationale(activity.requiredPermissions[0]));

                if (!allGranted) {
                    activity.permissionAskCount++;
                    Log.e("TAG", "askCount: " + activity.permissionAskCount);
                    // The rationale check reads only requiredPermissions[0], the read-storage
                    // permission. The write permission's state does not affect this choice.
                    if (activity.shouldShowRequestPermissionRationale(activity.requiredPermissions[0])) {
                        // retry only when system rationale says we can
                        activity.requestStoragePermissions();
                    } else {
                        // otherwise point the user to the settings
                        activity.showPermissionDialog();
                    }
                }

                return;
            }
            default: {
                SignatureHomeActivity activity2 = (SignatureHomeActivity) owner;
                ActivityResult activityResult = (ActivityResult) result;

                // -1 is Activity.RESULT_OK, so a cancelled or null result leaves the screen
                // unchanged.
                if (activityResult != null && activityResult.getResultCode() == -1) {
                    activity2.recentList = PDFSelectActivity.resultPdfs;
                    activity2.selectedRecent = activity2.recentList.get(0);
                    Recents recents = activity2.selectedRecent;
                    String fileUri = recents != null ? recents.getFileUri() : null;
                    if (fileUri != null) {
                        Uri uri = Uri.parse(fileUri);
                        Intent intent = new Intent(activity2, AddSignatureActivity.class);
                        Recents recents2 = activity2.selectedRecent;
                        String filePath;
                        // A missing entry or path falls back to an empty string, so the pdfPath
                        // extra is always present on the intent.
                        if (recents2 == null || (filePath = recents2.getFilePath()) == null) {
                            filePath = "";
                        }
                        activity2.startActivity(intent.putExtra("pdfPath", filePath));
                    }
                }

                return;
            }
        }
    }

    public ActivityResultHandler2(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
