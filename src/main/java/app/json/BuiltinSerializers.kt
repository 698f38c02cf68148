/*
 * Exposes the ready-made kotlinx.serialization serializers for primitives, their arrays, unsigned
 * types, Unit and Duration as top-level values, each created once when the file is first loaded.
 * The opt-in is needed because the unsigned array serializers are marked experimental.
 */
@file:OptIn(ExperimentalSerializationApi::class, ExperimentalUnsignedTypes::class)

package app.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.*
import kotlin.time.Duration

// kotlinx.serialization's built-in serializers under the names SerializerRegistry uses.
internal val StringSerializer = String.serializer()
internal val CharSerializer = Char.serializer()
/**
 * Array serializers are new instances from factory functions, unlike the shared objects that
 * serializer() returns. Keeping them in vals reuses one instance of each.
 */
internal val CharArraySerializer = CharArraySerializer()
internal val DoubleSerializer = Double.serializer()
internal val DoubleArraySerializer = DoubleArraySerializer()
internal val FloatSerializer = Float.serializer()
internal val FloatArraySerializer = FloatArraySerializer()
internal val LongSerializer = Long.serializer()
internal val LongArraySerializer = LongArraySerializer()
internal val a2_2 = ULong.serializer()
internal val z1_2 = ULongArraySerializer()
internal val IntSerializer = Int.serializer()
internal val IntArraySerializer = IntArraySerializer()
internal val x1_2 = UInt.serializer()
internal val w1_2 = UIntArraySerializer()
internal val ShortSerializer = Short.serializer()
internal val ShortArraySerializer = ShortArraySerializer()
internal val d2_2 = UShort.serializer()
internal val c2_2 = UShortArraySerializer()
internal val ByteSerializer = Byte.serializer()
internal val ByteArraySerializer = ByteArraySerializer()
internal val u1_2 = UByte.serializer()
internal val t1_2 = UByteArraySerializer()
internal val BooleanSerializer = Boolean.serializer()
internal val BooleanArraySerializer = BooleanArraySerializer()
/**
 * e2_2 writes Unit as an empty object.
 */
internal val e2_2 = Unit.serializer()
/**
 * y_2 encodes Duration as an ISO-8601 string.
 */
internal val y_2 = Duration.serializer()
