/*
 * Three clicks picked by mode. Mode 0 hides the home screen's label panel and its keyboard and
 * clears the typed name. Mode 1 submits the rating dialog and resets the stored star count after
 * use. Any other mode opens the labels dialog for a single favorite file.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import app.ui.fragments.EmptyStringLambda;
import app.ui.fragments.FavoritesFragment;
import app.viewbinding.MainEditorBinding;

import java.util.Arrays;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;

public final class RatingOrLabelClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int mode;

    public RatingOrLabelClickListener(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                HomeActivity this$0 = (HomeActivity) first;
                MainEditorBinding $this$run = (MainEditorBinding) second;
                RelativeLayout relativeLayout = $this$run.llDialogLabels;
                // The keyboard is hidden through the panel view before the panel becomes GONE (8).
                this$0.hideKeyboard(relativeLayout);
                View view2 = $this$run.llDialogLabels;
                view2.setVisibility(8);
                Editable text = $this$run.edtLabelName.getText();
                // getText can return null, so the name is cleared only when present.
                if (text != null) {
                    text.clear();
                }
                break;
            case 1:
                HomeActivity this$02 = (HomeActivity) first;
                MainEditorBinding $this$run2 = (MainEditorBinding) second;
                // The star count is kept in backPressCount; 0 means none picked yet.
                int stars = this$02.backPressCount;
                if (stars == 0) {
                    Toast.makeText(this$02, this$02.getResources().getString(R.string.rate_us_star), 0).show();
                } else {
                    View view3 = $this$run2.llDialogRating;
                    view3.setVisibility(8);
                    // The shown stars and the stored count are both reset before branching, so the
                    // next rating starts from zero.
                    this$02.setRatingStars(-1);
                    this$02.backPressCount = 0;
                    // Top ratings open the store page, lower ones show the feedback dialog
                    if (stars > 4) {
                        String packageName = this$02.getPackageName();
                        String urlTemplate = this$02.getString(R.string.playstore_url);
                        // The template's single format slot is filled with this app's package
                        // name.
                        String url = String.format(urlTemplate, Arrays.copyOf(new Object[]{packageName}, 1));
                        Uri uri = Uri.parse(url);
                        this$02.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this$02, R.style.RoundedCornersDialog);
                        String feedbackText = this$02.getResources().getString(R.string.feedback_text);
                        builder.setMessage(feedbackText);
                        builder.setPositiveButton(this$02.getResources().getString(R.string.ok), HomeDialogClickListener.INSTANCE);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        // -1 is DialogInterface.BUTTON_POSITIVE; its colour is set after show()
                        // because the button exists only once the dialog is shown.
                        TextView textView = alertDialog.getButton(-1);
                        textView.setTextColor(ContextCompat.getColor(this$02, R.color.color_primary));
                    }
                }
                break;
            default:
                FavoritesFragment this$03 = (FavoritesFragment) first;
                Recents recent = (Recents) second;
                // The static isSearchOpen flag is set on every click in this mode, before the
                // sheet is dismissed.
                HomeActivity.isSearchOpen = true;
                Dialog alertDialog2 = this$03.bottomSheetSecondary;
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                }
                HomeActivity homeActivity = this$03.homeActivity;
                if (homeActivity != null) {
                    // The single file is wrapped in a mutable one-item list, the same list form
                    // used when labelling several files.
                    homeActivity.showLabelsDialog(CollectionsKt.mutableListOf(new Recents[]{recent}), EmptyStringLambda.INSTANCE);
                }
                break;
        }
    }

}
