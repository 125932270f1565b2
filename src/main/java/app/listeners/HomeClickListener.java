/*
 * Click listener shared by six buttons across several screens. caseId picks the branch, and target
 * is cast to that branch's type. Two branches reveal a hidden dialog row and attach fresh
 * listeners to its cells. The other branches dismiss a Snackbar, start PDF selection through a
 * result launcher, load an interstitial before opening the PDF-to-image screen, or set a brush
 * mode on the color picker sheet.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.evvalio.pdfeditor.ui.activities.HomeActivity;
import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.AnnotationHomeActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFSelectActivity;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.PDFToImageActivity;

import ads.AdsManager;
import app.adapters2.MultiActionClickListener;
import app.pdf.tasks.PasswordDialogClickListener;
import app.ui.annotation.ColorPickerSheet;
import app.ui.fragments.OpenPdfToImageCallback;
import app.ui.fragments.PdfToolsFragment;
import app.viewbinding.MainEditorBinding;
import app.viewbinding.MainScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * 0 home rating row, 1 labels delete row, 2 Snackbar, 3 PDF-to-image picker, 4 tools fragment
     * ad, anything above 4 color picker sheet.
     */
    public final int caseId;
    /**
     * Must have the type its caseId casts to, otherwise onClick throws ClassCastException.
     */
    public final Object target;

    public HomeClickListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                HomeActivity this$0 = (HomeActivity) this.target;
                HomeActivity.Companion companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MainEditorBinding binding = this$0.getBinding();
                View llDialogRating = binding.rowThree;
                Intrinsics.checkNotNullExpressionValue(llDialogRating, "llDialogRating");
                // rowThree is made visible (0 is View.VISIBLE) before its cells are wired, so the
                // row and its buttons appear together.
                llDialogRating.setVisibility(0);
                // Listeners are attached again on every click, replacing those from an earlier
                // click. Each one holds this activity, and cellNine's holds the binding as well.
                binding.cellTen.setOnClickListener(new HomeNavClickListener(this$0));
                binding.cellEleven.setOnClickListener(new ViewActionClickListener(this$0, 1));
                binding.cellTwelve.setOnClickListener(new PasswordDialogClickListener(this$0, 2));
                binding.cellThirteen.setOnClickListener(new HomeNavClickListener2(this$0, 1));
                binding.cellFourteen.setOnClickListener(new RatingOrSignatureClickListener(this$0, 1));
                binding.cellNine.setOnClickListener(new RatingOrLabelClickListener(this$0, binding, 1));
                return;
            case 1:
                PDFLabelsActivity this$02 = (PDFLabelsActivity) this.target;
                int i = PDFLabelsActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                MainScreenBinding binding2 = this$02.getBinding();
                View llDialogDelete = binding2.rowOne;
                Intrinsics.checkNotNullExpressionValue(llDialogDelete, "llDialogDelete");
                // The delete row is shown first, then its two cells are given new listeners on
                // every click.
                llDialogDelete.setVisibility(0);
                // cellSix's listener holds both the binding and the activity, while cellTwo's
                // holds only the binding.
                binding2.cellSix.setOnClickListener(new MultiActionClickListener(binding2, this$02, 1));
                binding2.cellTwo.setOnClickListener(new ViewActionClickListener(binding2, 2));
                return;
            case 2:
                BaseTransientBottomBar snackbar = (Snackbar) this.target;
                int i2 = AnnotationHomeActivity.DEFAULT_VALUE;
                // target must be a Snackbar. It is typed as BaseTransientBottomBar here only to
                // call dismiss.
                Intrinsics.checkNotNullParameter(snackbar, "$snackbar");
                snackbar.dismiss();
                return;
            case 3:
                PDFToImageActivity this$03 = (PDFToImageActivity) this.target;
                int i3 = PDFToImageActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // PDFSelectActivity is started through resultLauncher, so whatever callback that
                // launcher was registered with receives the picked result.
                this$03.resultLauncher.launch(new Intent(this$03, PDFSelectActivity.class));
                return;
            case 4:
                PdfToolsFragment this$04 = (PdfToolsFragment) this.target;
                PdfToolsFragment.Companion companion2 = PdfToolsFragment.companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                AdsManager.AdLoader adsLoadManager = AdsManager.loader;
                // The PDF-to-image screen is opened by OpenPdfToImageCallback once the
                // interstitial load finishes, not directly by the click. requireActivity throws
                // IllegalStateException if the fragment is no longer attached.
                adsLoadManager.loadInterstitial(this$04.requireActivity(), new OpenPdfToImageCallback(this$04));
                return;
            default:
                ColorPickerSheet this$05 = (ColorPickerSheet) this.target;
                ColorPickerSheet.ColorPickerSheetFactory colorPickerSheetFactory = ColorPickerSheet.FACTORY;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Reached for every caseId above 4.
                this$05.setBrushMode(4);
                return;
        }
    }
}
