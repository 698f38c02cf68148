package providers

import providerbase.BaseProvider

// The singletons app.dashboard.ProviderSupplier returns for its indexes 1 to 5 (no other user).
object NavProvider : BaseProvider()

object SessionProvider : BaseProvider()

object HostProvider : BaseProvider()

object ResultProvider : BaseProvider()

object DefaultProvider : BaseProvider()
