/*
 * A fixed set of no-argument suppliers, created once when the class loads, one for each index 0 to
 * 5; each returns a constant when invoked. invoke answers index 0 itself and hands every other
 * index to selectProvider, which maps 1 to NavProvider, 2 to SessionProvider, 3 to HostProvider, 4
 * to ResultProvider and anything else to DefaultProvider.
 */
package app.dashboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import providerbase.BaseProvider;
import providers.DefaultProvider;
import providers.HostProvider;
import providers.NavProvider;
import providers.ResultProvider;
import providers.SessionProvider;

// Case 0 supplies Boolean.FALSE; the others supply a fixed provider instance.
public final class ProviderSupplier extends Lambda implements Function0 {
    public static final ProviderSupplier falseSupplier;
    /** The instance SingletonKeyHolder delegates to: the first one (index 0). */
    public static final ProviderSupplier INSTANCE;
    public static final ProviderSupplier supplierFive;
    public static final ProviderSupplier supplierFour;
    public static final ProviderSupplier supplierOne;
    public static final ProviderSupplier supplierThree;
    public static final ProviderSupplier supplierTwo;
    public final int caseIndex;

    static {
        // falseSupplier and INSTANCE are the same object, so both return Boolean.FALSE and compare
        // equal by identity.
        ProviderSupplier providerSupplier = new ProviderSupplier(0);
        falseSupplier = providerSupplier;
        INSTANCE = providerSupplier;
        ProviderSupplier providerSupplier2 = new ProviderSupplier(1);
        supplierOne = providerSupplier2;
        ProviderSupplier providerSupplier3 = new ProviderSupplier(2);
        supplierTwo = providerSupplier3;
        ProviderSupplier providerSupplier4 = new ProviderSupplier(3);
        supplierThree = providerSupplier4;
        ProviderSupplier providerSupplier5 = new ProviderSupplier(4);
        supplierFour = providerSupplier5;
        ProviderSupplier providerSupplier6 = new ProviderSupplier(5);
        // supplierFive (index 5) has no case of its own and yields DefaultProvider.INSTANCE.
        supplierFive = providerSupplier6;
    }

    public ProviderSupplier(int i) {
        // super(0) sets the Kotlin function arity to zero, matching invoke().
        super(0);
        this.caseIndex = i;
    }

    /**
     * Index 0 would also give DefaultProvider here, but invoke never calls this method for 0.
     */
    public final BaseProvider selectProvider() {
        switch (this.caseIndex) {
            case 1:
                return NavProvider.INSTANCE;
            case 2:
                return SessionProvider.INSTANCE;
            case 3:
                return HostProvider.INSTANCE;
            case 4:
                return ResultProvider.INSTANCE;
            default:
                return DefaultProvider.INSTANCE;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return selectProvider();
            case 2:
                return selectProvider();
            case 3:
                return selectProvider();
            case 4:
                return selectProvider();
            default:
                return selectProvider();
        }
    }
}
