/*
 * Records a color code, black by default, with its creation time in milliseconds.
 */
package com.evvalio.pdfeditor.models

data class Colors(var colorCode: String = "#000000", var time: Long = System.currentTimeMillis())
