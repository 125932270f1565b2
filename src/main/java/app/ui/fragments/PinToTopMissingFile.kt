/*
 * Short toast used when a pin toggle finds no stored row.
 */
package app.ui.fragments

import android.widget.Toast

fun FavoritesFragment.pinToTopMissingFile() {
    Toast.makeText(requireHostContext(), "File doesn't exist.", Toast.LENGTH_SHORT).show()
}
