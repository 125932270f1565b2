/*
 * Stateless one-argument callback that accepts a number and discards it, so callers can fill a
 * required callback slot with something that has no effect.
 */
package com.evvalio.pdfeditor.ui.activities;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/** Takes the given value and ignores it. */
public final class NoOpCallback extends Lambda implements Function1 {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
