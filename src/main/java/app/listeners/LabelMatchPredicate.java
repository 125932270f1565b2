/*
 * Predicate over Labels that is true when an item's label equals the string given at construction.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.evvalio.pdfeditor.models.Labels;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LabelMatchPredicate extends Lambda<Boolean> implements Function1<Labels, Boolean> {
    public final String label;

    public LabelMatchPredicate(String str) {
        super(1);
        this.label = str;
    }

    @Override
    public final Boolean invoke(Labels labels) {
        Labels it = labels;
        Intrinsics.checkNotNullParameter(it, "it");
        // areEqual compares with equals and treats two nulls as equal, so the match is
        // case-sensitive.
        return Boolean.valueOf(Intrinsics.areEqual(it.getLabel(), this.label));
    }
}
