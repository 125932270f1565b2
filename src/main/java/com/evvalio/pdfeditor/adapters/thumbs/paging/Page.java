/*
 * Holds one page of a paged result: its items, page size, page number and total page count, all
 * fixed at construction.
 */
package com.evvalio.pdfeditor.adapters.thumbs.paging;

import java.util.List;

public final class Page<T> {
    private final List<T> content;
    private final int number;
    private final int size;
    private final int totalPages;

    public Page(List<? extends T> content, int size, int number, int totalPages) {
        // The list is stored by reference after an unchecked cast, so later changes to the
        // caller's list show through getContent. Note that the constructor takes size before
        // number.
        this.content = (List<T>) content;
        this.size = size;
        this.number = number;
        this.totalPages = totalPages;
    }

    public final List<T> getContent() {
        return this.content;
    }

    public final int getNumber() {
        return this.number;
    }

    public final int getSize() {
        return this.size;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }
}
