/*
 * Holds one shared constant flag, FALSE_FLAG, fixed to Boolean.FALSE.
 */
package app.flags;

public abstract class FeatureFlags {

    public static final Boolean FALSE_FLAG = Boolean.FALSE;
}
