package sequences

/** The initial value and the next-value step that GeneratorIterator walks; a null ends the sequence. */
internal class GeneratorSequence<T : Any>(val getInitialValue: () -> T?, val getNextValue: (T) -> T?)
