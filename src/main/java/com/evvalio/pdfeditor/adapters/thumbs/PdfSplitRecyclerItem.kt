/*
 * Pairs a page bitmap and its page index with a callback to run.
 */
package com.evvalio.pdfeditor.adapters.thumbs

import android.graphics.Bitmap

data class PdfSplitRecyclerItem(var bitmap: Bitmap, val pageIndex: Int, val action: () -> Unit)
