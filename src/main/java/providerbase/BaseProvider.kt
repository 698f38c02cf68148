package providerbase

/**
 * Base of the singleton providers that app.dashboard.ProviderSupplier hands out (a merged Kotlin lambda of the
 * obfuscated build; nothing in the app asks it for one).
 */
abstract class BaseProvider
