/*
 * Pairs a color code string, black by default, with an optional drawable.
 */
package com.evvalio.pdfeditor.models

import android.graphics.drawable.Drawable

data class ColorModel(var colorCode: String = "#000000", var drawable: Drawable?)
