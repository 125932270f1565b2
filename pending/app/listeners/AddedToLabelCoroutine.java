package app.listeners;

import android.widget.Toast;

import com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity;

/**
 * Coroutine body that hides the selection bar and reports which label the items went to.
 */
@j9.e_2(c = "com.evvalio.pdfeditor.ui.activities.PDFLabelsActivity$showCreateLabelSheet$1$1$2", f = "PDFLabelsActivity.kt", l = {}, m = "invokeSuspend")
public final class AddedToLabelCoroutine extends j9.h_2 implements o9.p_2 {
    public final PDFLabelsActivity activity;

    public final String labelName;

    @Override
    public final Object e(Object o, Object o1) {
        x9.x_2 scope = (x9.x_2) o;
        h9.d_2 completion = (h9.d_2) o1;
        AddedToLabelCoroutine coroutine = new AddedToLabelCoroutine(this.activity, this.labelName, completion);
        f9.h_2 unit = f9.h_2.a;
        // e calls g immediately with Unit instead of scheduling it.
        coroutine.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object result) {
        j0.d_2.i(result);
        this.activity.hideSelectionBar();
        // Showing a Toast needs a thread with a Looper, so this must run on such a thread,
        // normally main.
        Toast.makeText(this.activity, "Added to " + this.labelName, 0).show();
        return f9.h_2.a;
    }

    public AddedToLabelCoroutine(PDFLabelsActivity activity, String labelName, h9.d_2<? super AddedToLabelCoroutine> completion) {
        super(completion);
        this.activity = activity;
        this.labelName = labelName;
    }

    @Override
    public final h9.d_2<f9.h_2> a(Object value, h9.d_2<?> completion) {
        return (h9.d_2<f9.h_2>) (h9.d_2) new AddedToLabelCoroutine(this.activity, this.labelName, (h9.d_2) completion);
    }
}
