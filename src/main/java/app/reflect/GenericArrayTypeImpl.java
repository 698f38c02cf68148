/*
 * Immutable GenericArrayType whose component type is canonicalized through Types on construction
 * and must not be null. Equality is delegated to Types.typesEqual against any GenericArrayType,
 * and the hash and string form are built from the component type alone.
 */
package app.reflect;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

import app.types.Types;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        Objects.requireNonNull(type);
        this.componentType = Types.canonicalize(type);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof GenericArrayType) {
            if (Types.typesEqual(this, (GenericArrayType) other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Type getGenericComponentType() {
        return this.componentType;
    }

    public int hashCode() {
        return this.componentType.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Types.typeToString(this.componentType));
        sb.append("[]");
        return sb.toString();
    }
}
