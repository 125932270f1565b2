/*
 * Maps the two swipe directions to a boolean, with false for vertical and true for horizontal, so
 * a stored flag can be turned back into a constant.
 */
package com.evvalio.pdfeditor.data;

public enum SwipeType {
    VERTICAL(false),
    HORIZONTAL(true);

    public static final Companion Companion = new Companion();
    private boolean value;

    public static final class Companion {
        private Companion() {
        }

        public final SwipeType fromValue(boolean z) {
            // The first constant whose current value matches is returned. VERTICAL is the fallback
            // when none matches, which can only happen after setValue has changed a constant.
            for (SwipeType swipeType : SwipeType.values()) {
                if (swipeType.getValue() == z) {
                    return swipeType;
                }
            }
            return SwipeType.VERTICAL;
        }
    }

    private SwipeType(boolean z) {
        this.value = z;
    }

    public final boolean getValue() {
        return this.value;
    }

    /**
     * Each enum constant is a single shared object, so this changes the value for every user and
     * for every later fromValue lookup.
     */
    public final void setValue(boolean z) {
        this.value = z;
    }

    /** Static form of Companion.fromValue, for the Kotlin callers that write SwipeType.fromValue(b). */
    public static SwipeType fromValue(boolean z) {
        return Companion.fromValue(z);
    }
}
