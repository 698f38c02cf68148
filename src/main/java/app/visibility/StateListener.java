/*
 * One callback that receives the new visibility flag on each change.
 */
package app.visibility;

public interface StateListener
{
    public abstract void onStateChanged(boolean visible);
}
