/*
 * Immutable ParameterizedType built from an optional owner, a raw type and type arguments, each
 * canonicalized through Types during construction. The argument array is copied on the way in and
 * on the way out, so callers cannot change the stored arguments. Equality goes through
 * Types.typesEqual against any ParameterizedType, and the hash combines arguments, raw type and
 * owner.
 */
package app.reflect;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

import app.preconditions.Preconditions;
import app.types.Types;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        Objects.requireNonNull(rawType);
        boolean enclosing = false;
        // A non-static nested class needs an owner type.
        if (rawType instanceof Class) {
            Class<?> rawTypeAsClass = (Class<?>) rawType;
            // A Class counts as "enclosing" here when it is static or has no enclosing class, and
            // only then may ownerType be null. A raw type that is not a Class skips this check.
            enclosing = Modifier.isStatic(rawTypeAsClass.getModifiers()) || rawTypeAsClass.getEnclosingClass() == null;
            Preconditions.checkArgument(ownerType != null || enclosing);
        }
        this.ownerType = ownerType == null ? null : (Type) Types.canonicalize(ownerType);
        this.rawType = (Type) Types.canonicalize(rawType);
        // Cloned before the loop rewrites entries with canonical forms, so the caller's varargs
        // array is left unchanged.
        this.typeArguments = (Type[]) typeArguments.clone();
        int length2 = this.typeArguments.length;
        for (int i = 0; i < length2; i++) {
            // Each argument must be non-null and not a primitive; the first bad entry throws and
            // the object is never built.
            Objects.requireNonNull(this.typeArguments[i]);
            Types.checkNotPrimitive(this.typeArguments[i]);
            Type[] typeArr = this.typeArguments;
            typeArr[i] = (Type) Types.canonicalize(typeArr[i]);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ParameterizedType) {
            if (Types.typesEqual(this, (ParameterizedType) other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Type[] getActualTypeArguments() {
        Type[] typeArr = this.typeArguments;
        return (Type[]) typeArr.clone();
    }

    public Type getOwnerType() {
        return this.ownerType;
    }

    public Type getRawType() {
        return this.rawType;
    }

    public int hashCode() {
        // Objects.hashCode maps a null owner to 0, so for a type with no owner the hash is just
        // the arguments' hash XOR the raw type's hash.
        int result = (Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode()) ^ Objects.hashCode(this.ownerType);
        return result;
    }

    public String toString() {
        int length = this.typeArguments.length;
        // With no arguments only the raw type is printed, with no angle brackets.
        if (length == 0) {
            return Types.typeToString(this.rawType);
        }
        // Rough capacity of 30 characters per type: two arguments give (2 + 1) * 30 = 90.
        int totalEstimate = (length + 1) * 30;
        StringBuilder sb = new StringBuilder(totalEstimate);
        sb.append(Types.typeToString(this.rawType));
        sb.append("<");
        sb.append(Types.typeToString(this.typeArguments[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(Types.typeToString(this.typeArguments[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
