package com.evvalio.pdfeditor.ui.activities

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages the reader's thumbnail strip: thumbnails are rendered in groups of 50 pages, and when the
 * strip is scrolled to within a few items of its end, the next group is requested from the
 * PDFReaderActivity that owns the list (unless a group is still loading or none is left).
 */
open class ThumbnailScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val activity = recyclerView.context as? PDFReaderActivity ?: return
        if (activity.pageLoading) return
        val nextGroup = activity.currentPageIndex + 1
        if (nextGroup >= activity.pageGroupCount) return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (lastVisible >= layoutManager.itemCount - LOAD_AHEAD) {
            activity.requestPage(nextGroup)
        }
    }

    companion object {
        /** How many items before the end of the strip the next group is requested. */
        const val LOAD_AHEAD = 5
    }
}
