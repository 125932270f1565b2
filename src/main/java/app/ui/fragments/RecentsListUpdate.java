/*
 * No-argument callback that deletes the fragment's currently selected row by wrapping it in a
 * one-item mutable list and passing that list to deleteMultiple.
 */
package app.ui.fragments;

import com.evvalio.pdfeditor.models.recents_dao.Recents;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecentsListUpdate extends Lambda implements Function0 {
        public final PDFRecentsFragment fragment;

        public RecentsListUpdate(PDFRecentsFragment recentsFragment) {
            super(0);
            this.fragment = recentsFragment;
        }

        @Override
        public final Object invoke() {
            PDFRecentsFragment recentsFragment = fragment;
            Recents[] recentsArr = new Recents[1];
            Recents selected = recentsFragment.selectedRecents;
            // selectedRecents must be set before invoke; if it is null, this throws instead of
            // deleting nothing.
            Intrinsics.checkNotNull(selected);
            recentsArr[0] = selected;
            recentsFragment.deleteMultiple(CollectionsKt.mutableListOf(recentsArr));
            return Unit.INSTANCE;
        }
    }
