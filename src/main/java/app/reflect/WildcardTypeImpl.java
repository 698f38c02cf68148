/*
 * Immutable WildcardType holding at most one lower bound and exactly one upper bound, both
 * canonicalized on construction. A lower-bounded wildcard requires its upper bound to be Object;
 * otherwise only the upper bound is kept and the lower bound is null. The getters return a new
 * one-element array each call, or the shared empty array when there is no lower bound.
 */
package app.reflect;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

import app.preconditions.Preconditions;
import app.types.Types;

public final class WildcardTypeImpl implements WildcardType, Serializable {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // For example "? super Integer" arrives as upper [Object] with lower [Integer], and "?
        // extends Number" as upper [Number] with lower empty; other array lengths fail here.
        Preconditions.checkArgument(lowerBounds.length <= 1);
        Preconditions.checkArgument(upperBounds.length == 1);
        if (lowerBounds.length == 1) {
            Objects.requireNonNull(lowerBounds[0]);
            Types.checkNotPrimitive(lowerBounds[0]);
            Preconditions.checkArgument(upperBounds[0] == Object.class);
            this.lowerBound = (Type) Types.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
            return;
        }
        Objects.requireNonNull(upperBounds[0]);
        Types.checkNotPrimitive(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = (Type) Types.canonicalize(upperBounds[0]);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof WildcardType) {
            if (Types.typesEqual(this, (WildcardType) other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Type[] getLowerBounds() {
        Type[] typeArr;
        Type type = this.lowerBound;
        if (type != null) {
            typeArr = new Type[1];
            typeArr[0] = type;
            return typeArr;
        }
        return Types.EMPTY_TYPE_ARRAY;
    }

    @Override
    public Type[] getUpperBounds() {
        Type[] typeArr = new Type[1];
        typeArr[0] = this.upperBound;
        return typeArr;
    }

    public int hashCode() {
        Type type = this.lowerBound;
        int i = 31;
        // With a lower bound L and upper bound U the hash is (31 + L.hashCode()) ^ (31 +
        // U.hashCode()); without a lower bound the first term is 1.
        int i2 = type != null ? i + type.hashCode() : 1;
        int i3 = i + this.upperBound.hashCode();
        return i2 ^ i3;
    }

    /**
     * A lower bound takes precedence and prints "? super X"; otherwise an Object upper bound
     * prints "?" and any other upper bound prints "? extends X".
     */
    public String toString() {
        if (this.lowerBound != null) {
        } else if (this.upperBound == Object.class) {
            return "?";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("? extends ");
            sb.append(Types.typeToString(this.upperBound));
            return sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("? super ");
        sb2.append(Types.typeToString(this.lowerBound));
        return sb2.toString();
    }
}
