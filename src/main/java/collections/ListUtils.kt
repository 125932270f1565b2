/*
 * Package-level copies of standard collection helpers; calls in this package resolve to them ahead
 * of the default imports. Each returns a new list: sortedWith sorts an array copy, toList picks an
 * empty, single-element or ArrayList result by size, and toMutableList copies through ArrayList's
 * constructor or element by element.
 */
package collections

fun <T> Iterable<T>.sortedWith(comparator: Comparator<in T>): List<T> {
    if (this is Collection) {
        // asList gives a fixed-size list backed by the sorted array; Arrays.sort on objects is
        // stable, so equal elements keep their order.
        when {
            size <= 1 -> return this.toList()
            else -> return (toTypedArray<Any?>() as Array<T>).apply { java.util.Arrays.sort(this, comparator) }.asList()
        }
    }
    return this.toMutableList().apply { sortWith(comparator) }
}

public inline fun <T, C : MutableCollection<in T>> Iterable<T>.toCollection(destination: C): C {
    for (item in this) {
        destination.add(item)
    }
    return destination
}

public fun <T> Iterable<T>.toList(): List<T> {
    if (this is Collection) {
        return when (size) {
            0 -> emptyList()
            1 -> listOf(if (this is List) get(0) else iterator().next())
            else -> this.toArrayList()
        }
    }
    // A non-Collection is copied twice, first into an ArrayList, then again by toList.
    return this.toMutableList().toList()
}

public fun <T> Iterable<T>.toMutableList(): MutableList<T> {
    if (this is Collection) return this.toArrayList()
    return toCollection(ArrayList<T>())
}

public fun <T> Collection<T>.toArrayList(): MutableList<T> {
    return ArrayList(this)
}
