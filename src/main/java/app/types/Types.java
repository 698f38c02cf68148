package app.types;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

import app.preconditions.Preconditions;

/**
 * Gson's $Gson$Types for the type classes of app.reflect: its public canonical form, equality and
 * names, and the two members it keeps package-private (the empty array, the primitive check).
 */
public final class Types {
    public static final Type[] EMPTY_TYPE_ARRAY = new Type[0];

    private Types() {
    }

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static boolean typesEqual(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }

    public static void checkNotPrimitive(Type type) {
        Preconditions.checkArgument(!(type instanceof Class) || !((Class<?>) type).isPrimitive());
    }
}
