/*
 * Maps Kotlin classes to serializer objects for lookup by exact class, and adds a capitalize
 * extension that changes only a string's first character. Both members are exposed to Java as
 * statics of the object.
 */
package app.json

import java.util.Locale
import kotlin.reflect.KClass

object SerializerRegistry {
    /**
     * Values are typed Any, so a caller must cast what it gets back. A lookup matches the exact
     * KClass only, so a subclass key finds nothing.
     */
    @JvmField
    val serializers: Map<KClass<*>, Any> = mapOf(
        String::class to StringSerializer,
        Char::class to CharSerializer,
        CharArray::class to CharArraySerializer,
        Double::class to DoubleSerializer,
        DoubleArray::class to DoubleArraySerializer,
        Float::class to FloatSerializer,
        FloatArray::class to FloatArraySerializer,
        Long::class to LongSerializer,
        LongArray::class to LongArraySerializer,
        wb.p_2::class to a2_2,
        wb.q_2::class to z1_2,
        Int::class to IntSerializer,
        IntArray::class to IntArraySerializer,
        wb.n_2::class to x1_2,
        wb.o_2::class to w1_2,
        Short::class to ShortSerializer,
        ShortArray::class to ShortArraySerializer,
        wb.r_2::class to d2_2,
        wb.s_2::class to c2_2,
        Byte::class to ByteSerializer,
        ByteArray::class to ByteArraySerializer,
        wb.l_2::class to u1_2,
        wb.m_2::class to t1_2,
        Boolean::class to BooleanSerializer,
        BooleanArray::class to BooleanArraySerializer,
        wb.t_2::class to e2_2,
        pc.a_2::class to y_2
    )

    /**
     * An empty string is returned unchanged. So is one whose first character is not lower case,
     * such as "Hello" or "1abc".
     */
    @JvmStatic
    fun String.capitalize(): String {
        var result = this
        if (this.length > 0) {
            val first = this[0]
            // When upper-casing gives one character, the title-case form is used, so "hello"
            // becomes "Hello". When it gives more, the first stays upper and the rest is lowered:
            // 'ß' upper-cases to "SS", so "ßx" becomes "Ssx".
            val head = if (Character.isLowerCase(first)) {
                val upper = first.toString().uppercase(Locale.ROOT)
                if (upper.length > 1) {
                    // '\u0149' keeps its full upper-case form
                    if (first != '\u0149') {
                        upper[0].toString() + upper.substring(1).lowercase(Locale.ROOT)
                    } else {
                        upper
                    }
                } else {
                    Character.toTitleCase(first).toString()
                }
            } else {
                first.toString()
            }
            result = head + this.substring(1)
        }
        return result
    }
}
