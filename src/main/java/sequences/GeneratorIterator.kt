/*
 * Walks a GeneratorSequence lazily. The first value comes from getInitialValue and each later one
 * from getNextValue applied to the previous value. Iteration stops at the first null, and values
 * are computed only when hasNext or next needs one.
 */
package sequences

internal class GeneratorIterator<T : Any>(private val generator: GeneratorSequence<T>) : Iterator<T> {
    private var nextValue: T? = null

    // -2: initial value pending, -1: next value pending, 0: exhausted, 1: value ready
    private var state = -2

    fun computeNext() {
        val next = if (state == -2) {
            generator.getInitialValue()
        } else {
            generator.getNextValue(nextValue!!)
        }
        nextValue = next
        state = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) throw NoSuchElementException()

        @Suppress("UNCHECKED_CAST")
        val result = nextValue as T
        // Marks the value as consumed, so the next call computes its successor from nextValue.
        state = -1
        return result
    }

}
