/*
 * Validates the name typed into the rename row of the home editor and, when it passes, hands the
 * trimmed name to the action callback. It hides the keyboard and the rename row first, then checks
 * in order. An empty or "." name, a name starting with a dot, and a name equal to an existing
 * file's name without ".pdf" each end in a toast instead.
 */
package app.listeners;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import app.pdf.util.PdfAppUtils;
import app.viewbinding.MainEditorBinding;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.recents_dao.Recents;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class RenameDialogClickListener2 implements View.OnClickListener {
    public final MainEditorBinding binding;
    public final HomeActivity activity;
    public final List<Recents> allNamesList;
    public final Function1<? super String, Unit> action;

    public RenameDialogClickListener2(MainEditorBinding mainEditorBinding, HomeActivity homeActivity, List<Recents> list, Function1<? super String, Unit> function1) {
        this.binding = mainEditorBinding;
        this.activity = homeActivity;
        this.allNamesList = list;
        this.action = function1;
    }

    @Override
    public final void onClick(View it) {
        PdfAppUtils.hideKeyboard(it);
        View dialogRename = this.binding.rowFour;
        dialogRename.setVisibility(8);

        Resources resources;
        int messageId;
        // The trimmed text is tested, so "  " and " . " are both rejected here with
        // enter_proper_name.
        if (!StringsKt.trim((CharSequence) String.valueOf(this.binding.nameInput.getText())).toString().equals("")
                && !StringsKt.trim((CharSequence) String.valueOf(this.binding.nameInput.getText())).toString().equals(".")) {
            String typedName = String.valueOf(this.binding.nameInput.getText());
            // This dot test uses the untrimmed text, so " x" passes it while ".x" is rejected with
            // enter_proper_name_dot.
            if (typedName.length() > 0 && typedName.charAt(0) == '.') {
                resources = this.activity.getResources();
                messageId = R.string.enter_proper_name_dot;
            } else {
                try {
                    // the new name must differ from every existing file name without its .pdf extension
                    int size = this.allNamesList.size();
                    boolean checkingName = false;
                    // The loop stops at the first matching name. With files "a.pdf" and "b.pdf",
                    // "b" matches and gives the same-name toast, while "c" leaves checkingName
                    // true and is accepted. An empty list, or one with only empty file names,
                    // leaves checkingName false and also gives the same-name toast.
                    for (int i = 0; i < size; i++) {
                        String fileName = this.allNamesList.get(i).getFileName();
                        String newName = StringsKt.trim((CharSequence) String.valueOf(this.binding.nameInput.getText())).toString();
                        if (fileName.length() > 0) {
                            // For a non-empty name without ".pdf", lastIndexOf returns -1 and
                            // substring throws. The catch below turns that into the
                            // enter_proper_name toast.
                            String name = fileName.substring(0, fileName.lastIndexOf(".pdf"));
                            checkingName = !name.equals(newName);
                            if (!checkingName) {
                                break;
                            }
                        }
                    }

                    if (checkingName) {
                        this.action.invoke(StringsKt.trim((CharSequence) String.valueOf(this.binding.nameInput.getText())).toString());
                        return;
                    }
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.name_same_issue), 0).show();
                    return;
                } catch (Exception e) {
                }
                resources = this.activity.getResources();
                messageId = R.string.enter_proper_name;
            }
        } else {
            resources = this.activity.getResources();
            messageId = R.string.enter_proper_name;
        }
        Toast.makeText(this.activity, resources.getString(messageId), 0).show();
    }

}
