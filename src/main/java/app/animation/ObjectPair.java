/*
 * A mutable holder for two untyped values, both null until assigned.
 */
package app.animation;

public final class ObjectPair {
    public Object first;
    public Object second;

    public ObjectPair() {
    }
}
