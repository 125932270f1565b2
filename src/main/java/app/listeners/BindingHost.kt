package app.listeners

import androidx.viewbinding.ViewBinding

/**
 * A screen that owns one view binding. The base activities implement it in Java through their
 * abstract getBinding(); Kotlin screens override it as `override val binding`, Java screens as
 * getBinding().
 */
interface BindingHost<VB : ViewBinding> {
    val binding: VB
}
