/*
 * Short toast used when a favorite toggle finds no stored row.
 */
package app.ui.fragments

import android.widget.Toast

fun FavoritesFragment.addToFavoriteMissingFile() {
    Toast.makeText(requireHostContext(), "File doesn't exist.", Toast.LENGTH_SHORT).show()
}
