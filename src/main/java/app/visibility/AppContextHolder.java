/*
 * Two shared instances, each holding one mutable Context that stays null until assigned.
 */
package app.visibility;

import android.content.Context;

public final class AppContextHolder
{
    public static final AppContextHolder primary = new AppContextHolder();
    public static final AppContextHolder secondary = new AppContextHolder();

    public Context appContext;
}
