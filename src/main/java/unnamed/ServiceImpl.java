/*
 * Holds application-wide SDK state. The constructor builds a store opened under the name
 * __hs_lite_sdk_store, wraps it in a Builder, creates three executors, and passes the store
 * wrapper to a session helper. getChatCache builds a separate chat resource cache on its first
 * call. A static atomic flag reports whether initialization has happened. Most other public fields
 * are left null by the constructor.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ServiceImpl {

    public static final HashMap registry = new HashMap();
    /**
     * The constructor does not assign this static slot.
     */
    public static ServiceImpl instance;
    public final Application context;
    public final Builder store;
    public final HelpshiftExecutors executors;
    public final SessionHelper sessionHelper;

    /**
     * Starts false, and isInitialized only reads it.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public CheerSheetBinding cheerSheetV;

    public CallbackHandler callbackHandler;

    public RecordBuilder  recordBuilder;
    public CheerSheetBinding cheerSheet;
    public Builder builder;
    public ActCheckInBinding actCheckIn;
    public BuddyTripListener tripListener;
    public ApiRequest apiRequest;

    public SegmentsBuilder segments;

    public CheerSheetBinding cheerSheetAlt;

    public InsightsViewHolder chatCache;

    public InsightsViewHolder secondCache;

    public SyncCallback syncCallback;

    public com.helpshift.network.b network;

    public CrashlyticsTaskHolder taskHolder;

    public CodeInputBinding codeInput;

    public boolean started;
    public boolean paused;
    public boolean ready;
    public boolean failed;

    public ServiceImpl(Application context) {
        this.context = context;
        ByteValueBuilderC store = new ByteValueBuilderC(context, "__hs_lite_sdk_store");
        // The raw store is placed inside a Builder before being kept. As a result, this.store and
        // the session helper both hold the wrapper, not the raw store.
        Builder builder = new Builder(29);
        builder.store = store;
        this.store = builder;
        // Two pooled threads for I/O work, wrapped in HelpshiftThreader before being passed to the
        // dispatcher.
        final ExecutorService ioExecutor = Executors.newFixedThreadPool(2);
        final HelpshiftThreader ioExecutor2 = new HelpshiftThreader(ioExecutor, 12);
        // A single-thread executor runs HTTP tasks one at a time, in the order they were
        // submitted.
        final ExecutorService httpExecutor = Executors.newSingleThreadExecutor();
        final HelpshiftThreader httpExecutor2 = new HelpshiftThreader(httpExecutor, 12);
        final ErrorLogConsumer mainThreadExecutor = new ErrorLogConsumer(17);
        this.executors = new HelpshiftExecutors(ioExecutor2, httpExecutor2, mainThreadExecutor);
        // Built last because it needs the finished this.store wrapper.
        this.sessionHelper = new SessionHelper(context, this.store);
    }

    public static boolean isInitialized(){
        // AtomicBoolean.get has volatile read semantics, so a value set on another thread is
        // visible here.
        if (ServiceImpl.initialized.get() == true) {
            return true;
        }
        return false;
    }

    public final InsightsViewHolder getChatCache(){
        // Built only on the first call; later calls return the same cached object.
        if (chatCache == null){
            ByteValueBuilderC cacheStore = new ByteValueBuilderC(context, "__hs_chat_resource_cache");
            ParserFactory parserFactory = new ParserFactory(10);
            String host = ViewFinder.host;
            // Files go under the app's cache directory, backed by a separate store named
            // __hs_chat_resource_cache. The host is read from a static field once at creation, so
            // a later change to it does not affect an existing cache.
            chatCache = new InsightsViewHolder(cacheStore, new IntLimiter(new IntLimiter(27), 17), parserFactory, context.getCacheDir().getAbsolutePath(), host, "chat_cacheURLs", "webchat");
        }
        return chatCache;
    }

}
