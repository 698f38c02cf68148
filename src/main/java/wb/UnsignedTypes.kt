@file:OptIn(ExperimentalUnsignedTypes::class)

package wb

// The Kotlin types that SerializerRegistry names under these short names.
typealias p_2 = ULong
typealias q_2 = ULongArray
typealias n_2 = UInt
typealias o_2 = UIntArray
typealias r_2 = UShort
typealias s_2 = UShortArray
typealias l_2 = UByte
typealias m_2 = UByteArray
typealias t_2 = Unit
