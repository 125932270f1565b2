/*
 * Wraps one label string as a value with data-class equality.
 */
package com.evvalio.pdfeditor.models

data class Labels(var label: String)
