/*
 * Key made of a marker class and a value class. Two keys are equal only when both classes match
 * and the other object is exactly a ClassKey. forClass builds the key with DefaultMarker, and
 * toString prints that case as the bare class name.
 */
package app.util;

public final class ClassKey {

    public final Class markerType;
    public final Class valueType;

    public ClassKey(Class markerType, Class valueType) {
        this.markerType = markerType;
        this.valueType = valueType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (ClassKey.class != other.getClass()) {
            return false;
        }
        ClassKey otherT = (ClassKey) other;
        // Both fields must be non-null, or equals and hashCode throw NullPointerException.
        return valueType.equals(otherT.valueType) && markerType.equals(otherT.markerType);
    }

    @Override
    public final int hashCode() {
        return 31 * valueType.hashCode() + markerType.hashCode();
    }

    @Override
    public final String toString() {
        // For example, forClass(String.class) prints "java.lang.String".
        if (markerType == DefaultMarker.class) {
            return valueType.getName();
        }
        Class pair = markerType;
        Class other = valueType;
        String str2 = pair.getName();
        StringBuilder sb = new StringBuilder(String.valueOf(str2).length() + 1 + other.getName().length());
        // A marker of Deprecated with value String prints "@java.lang.Deprecated
        // java.lang.String".
        sb.append('@');
        sb.append(str2);
        sb.append(' ');
        sb.append(other.getName());
        return sb.toString();
    }

    public static ClassKey forClass(Class type) {
        return new ClassKey(DefaultMarker.class, type);
    }
}
