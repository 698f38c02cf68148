/*
 * Declares nothing beyond implementing Registrar, so any behaviour comes from that interface.
 */
package app.util;

import components.Registrar;

public final class DefaultRegistrar implements Registrar {}
