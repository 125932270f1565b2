package com.evvalio.pdfeditor.ui.activities;

import f9.h_2;

import o9.l_2;

import p9.g_2;

/** Takes the given value and ignores it. */
public final class NoOpCallback extends g_2 implements l_2 {

    /**
     * One shared instance. It holds no state, so reuse has no effect on behaviour.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(1);
    }

    /**
     * A non-Number argument throws ClassCastException. Otherwise the value is ignored.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return h_2.a;
    }
}
