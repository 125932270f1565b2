/*
 * Pairs a recents entry with a password string; both are non-null, and the second constructor
 * supplies an empty password when none is given.
 */
package com.evvalio.pdfeditor.models;

import com.evvalio.pdfeditor.models.recents_dao.Recents;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MergeModel {
    private Recents recents;
    private String passwordStr;

    public final String getPasswordStr() {
        return this.passwordStr;
    }

    public final Recents getRecents() {
        return this.recents;
    }

    public final void setPasswordStr(String passwordStr) {
        Intrinsics.checkNotNullParameter(passwordStr, "<set-?>");
        this.passwordStr = passwordStr;
    }

    public final void setRecents(Recents recents) {
        Intrinsics.checkNotNullParameter(recents, "<set-?>");
        this.recents = recents;
    }

    public MergeModel(Recents recents, String passwordStr) {
        Intrinsics.checkNotNullParameter(recents, "recents");
        Intrinsics.checkNotNullParameter(passwordStr, "passwordStr");
        this.recents = recents;
        this.passwordStr = passwordStr;
    }

    /**
     * Bit 2 of mask marks passwordStr as omitted and replaces it with "", so a mask of 2 ignores
     * whatever string is passed.
     */
    public MergeModel(Recents recents, String passwordStr, int mask, DefaultConstructorMarker marker) {
        this(recents, (mask & 2) != 0 ? "" : passwordStr);
    }
}
