/*
 * Lazy supplier that returns one of many services, chosen by an integer id fixed at construction.
 * Each call to invoke switches on that id. Most ids return an existing instance from a holder
 * field or a static accessor. Ids 13 and 14 build a new Coil OkHttp network wrapper on each call.
 * Id 0 yields null, and every id outside 0 to 28 falls through to the default branch.
 */
package unnamed;

import io.fenteno.ext.PLYHeaderButtonAlignment;
import io.fenteno.google.GoogleStore;
import io.fenteno.managers.PLYContentIdManager;
import io.fenteno.managers.PLYDiagnosticManager;
import io.fenteno.managers.PLYEventManager;
import io.fenteno.managers.PLYManager;
import io.fenteno.models.FrequencyUnit;
import io.fenteno.models.ImpressionUnit;
import io.fenteno.storage.PLYActiveSubscriptionsStorage;
import io.fenteno.views.presentation.models.Component;

import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class ServiceFactory implements Function0 {
    /**
     * This is the only state. Values 0 to 28 have their own branches, and any other value,
     * negative included, takes the default.
     */
    public final int id;

    public ServiceFactory(int id) {
        this.id=id;
    }

    /**
     * The initializer argument is never read. This constructor always fixes id 13, so invoke wraps
     * the shared call factory.
     */
    public ServiceFactory(LazyFolderInitializer initializer) {
        this.id=13;
    }

    @Override
    public final Object invoke() {
        switch(this.id){
            case 0: return null;
            case 1: return Component.b();
            case 2: return FrequencyUnit.a();
            case 3: return GoogleStore.a();
            // The cast assumes the lazy value holds a BillingRepository; any other type throws
            // ClassCastException.
            case 4: return (BillingRepository) LazyHolders.lazyRepository.getValue();
            case 5: return ImpressionUnit.a();
            case 6: return SerializerHolder.instance;

            case 7: return ConverterHolder.instance;
            case 8: return ParserHolder.instance;
            case 9: return ReaderHolder.instance;
            case 10: return CacheHolder.instance;
            case 11: return ConverterHolder.fallbackInstance;
            case 12: return ClockHolder.instance;
            // Case 13 wraps a call factory taken from an accessor. Case 14 instead constructs a
            // brand-new OkHttpClient on every invoke.
            case 13:
                Call.Factory httpCallFactory = PLYManager.b();
                return new coil3.network.okhttp.internal.a(httpCallFactory);
            case 14:
                OkHttpClient okHttpClient = new OkHttpClient();
                return new coil3.network.okhttp.internal.a(okHttpClient);

            case 15: return PLYActiveSubscriptionsStorage.a();
            case 16: return PLYContentIdManager.a();
            case 17: return PLYDiagnosticManager.b();
            case 18: return PLYEventManager.e();
            case 19: return PLYEventManager.a();
            case 20: return PLYEventManager.d();
            case 21: return PLYEventManager.c();
            case 22: return PLYEventManager.b();
            case 23: return PLYHeaderButtonAlignment.a();
            case 24: return PLYManager.d();
            case 25: return PLYManager.c();
            case 26: return PLYManager.f();
            case 27: return PLYManager.e();
            case 28: return PLYManager.k();
            default:
                return PLYManager.j();
        }
    }
}
