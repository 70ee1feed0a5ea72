/*
 * One Runnable class that performs many small deferred actions. The action is chosen by kind and
 * applied to target with the int value. Each constructor fixes kind: the general one takes it from
 * the caller, the ActionTarget one uses 8, the list one uses 3 and the slider one uses 0 with
 * value -1. run switches on kind and casts target to the type that case expects, so pairing a kind
 * with a target of another type throws ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.webkit.WebView;

import androidx.leanback.widget.SearchBar;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.datepicker.MaterialCalendar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public int value;
    public final Object target;

    /**
     * Argument order is target, value, kind.
     */
    public TaskRunnable(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    public TaskRunnable(int i, ActionTarget actionTarget) {
        this.kind = 8;
        this.value = i;
        this.target = actionTarget;
    }

    /**
     * Copies the list into a new ArrayList, so later changes to the caller's list do not change
     * which callbacks run; a null list fails the check with the given message.
     */
    public TaskRunnable(List list, int i, Throwable th) {
        this.kind = 3;
        RoomQueryHelper.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList(list);
        this.value = i;
    }

    public TaskRunnable(com.google.android.material.slider.c cVar) {
        this.kind = 0;
        this.target = cVar;
        // Value is always -1 for this constructor.
        this.value = -1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind without its own case, including 9 and above or negative values, falls to
        // default and treats target as a ConnectionHolder.
        switch (this.kind) {
            case 0:
                ((com.google.android.material.slider.c) this.target).q.x(this.value, 4);
                return;
            case 1:
                IoUtils ioUtils = (IoUtils) ((ByteValueBuilderA) this.target).handle;
                // A null handle makes this case a no-op.
                if (ioUtils != null) {
                    ioUtils.apply(this.value);
                    return;
                }
                return;
            case 2:
                // The callback's code chooses the screen: 0 wires a ChatScreen, and any other code
                // wires a HelpCenterScreen, both from the ServiceImpl singleton's fields.
                ResultCallback resultCallback = (ResultCallback) this.target;
                int i = this.value;
                Logger2.verbose(null, "ConsumeOnceListener", "Executing consume of event in callback: " + i);
                int i2 = resultCallback.code;
                Object obj = resultCallback.payload;
                switch (i2) {
                    case 0:
                        ChatScreen chatScreen = (ChatScreen) obj;
                        chatScreen.getClass();
                        Logger2.verbose(null, "HSChatFragment", "");
                        ServiceImpl serviceImpl = ServiceImpl.instance;
                        SyncCallback syncCallback = serviceImpl.syncCallback;
                        CodeInputBinding codeInputBinding = serviceImpl.codeInput;
                        InsightsViewHolder createInsightsHolder = serviceImpl.createInsightsHolder();
                        BuddyTripListener buddyTripListener = serviceImpl.tripListener;
                        RequestDispatcher requestDispatcher = serviceImpl.dispatcher;
                        ClientConfig clientConfig = serviceImpl.clientConfig;
                        // The bridge collects the singleton's dispatcher, callbacks and config and
                        // is stored on the screen, where the JavaScript interface below reads it.
                        ActBuddiesListBinding actBuddiesListBinding = new ActBuddiesListBinding();
                        actBuddiesListBinding.dispatcher = requestDispatcher;
                        actBuddiesListBinding.syncCallback = syncCallback;
                        actBuddiesListBinding.codeInput = codeInputBinding;
                        actBuddiesListBinding.insights = createInsightsHolder;
                        actBuddiesListBinding.tripListener = buddyTripListener;
                        actBuddiesListBinding.clientConfig = clientConfig;
                        chatScreen.bridge = actBuddiesListBinding;
                        // A WeakReference lets the bridge reach the screen without keeping it
                        // reachable.
                        actBuddiesListBinding.screenRef = new WeakReference(chatScreen);
                        RequestDispatcher requestDispatcher2 = serviceImpl.dispatcher;
                        RecordBuilder recordBuilder = new RecordBuilder(chatScreen, requestDispatcher2);
                        NamedWebClient namedWebClient = new NamedWebClient("chatWVClient", recordBuilder);
                        chatScreen.chromeClient = namedWebClient;
                        namedWebClient.context = chatScreen.context;
                        // The chrome client, page client and JavaScript interface are all set
                        // before loading, because an added JavaScript interface becomes visible to
                        // pages only from the next load.
                        chatScreen.webView.setWebChromeClient(namedWebClient);
                        chatScreen.webView.setWebViewClient(new HsWebViewClient(serviceImpl.createInsightsHolder(), recordBuilder, 0));
                        chatScreen.webView.addJavascriptInterface(new HsJsInterface(serviceImpl.taskHolder, chatScreen.bridge), "HSInterface");
                        // Loading the HTML with a localhost base URL gives the page a localhost
                        // origin; the chat base has a trailing slash and the help-center base does
                        // not.
                        chatScreen.webView.loadDataWithBaseURL("https://localhost/", resultCallback.html, "text/html", "utf-8", null);
                        return;
                    default:
                        HelpCenterScreen helpCenterScreen = (HelpCenterScreen) obj;
                        Logger2.verbose(null, "HelpCenter", "");
                        ServiceImpl serviceImpl2 = ServiceImpl.instance;
                        // The help-center cache is created once, on first use, and reused on later
                        // runs.
                        if (serviceImpl2.helpCenterCache == null) {
                            Application application = serviceImpl2.app;
                            ByteValueBuilderC byteValueBuilderC = new ByteValueBuilderC(application, "__hs_helpcenter_resource_cache");
                            AppLocationHelper appLocationHelper = new AppLocationHelper(17);
                            String str = ViewFinder.key;
                            IntLimiter intLimiter = new IntLimiter(27);
                            IntLimiter intLimiter2 = new IntLimiter(intLimiter, 17);
                            String absolutePath = application.getCacheDir().getAbsolutePath();
                            serviceImpl2.helpCenterCache = new InsightsViewHolder(byteValueBuilderC, intLimiter2, appLocationHelper, absolutePath, str, "helpcenter_cacheURLs", "helpcenter");
                        }
                        InsightsViewHolder insightsViewHolder = serviceImpl2.helpCenterCache;
                        SyncCallback syncCallback2 = serviceImpl2.syncCallback;
                        CodeInputBinding codeInputBinding2 = serviceImpl2.codeInput;
                        RequestDispatcher requestDispatcher3 = serviceImpl2.dispatcher;
                        HelpshiftSupportNotifier actCheckInBinding = new HelpshiftSupportNotifier(syncCallback2, codeInputBinding2, requestDispatcher3, insightsViewHolder);
                        helpCenterScreen.bridge = actCheckInBinding;
                        actCheckInBinding.screenRef = new WeakReference(helpCenterScreen);
                        RecordBuilder recordBuilder2 = new RecordBuilder(helpCenterScreen, requestDispatcher3);
                        NamedWebClient namedWebClient2 = new NamedWebClient("HCWVClient", recordBuilder2);
                        helpCenterScreen.chromeClient = namedWebClient2;
                        namedWebClient2.context = helpCenterScreen.context;
                        helpCenterScreen.webView.setWebChromeClient(namedWebClient2);
                        // This page client is built from the cache and the bridge with flag 1,
                        // while the chat screen uses its insights holder and record builder with
                        // flag 0.
                        helpCenterScreen.webView.setWebViewClient(new HsWebViewClient(insightsViewHolder, helpCenterScreen.bridge, 1));
                        HcJsInterface hcJsInterface = new HcJsInterface();
                        hcJsInterface.bridge = helpCenterScreen.bridge;
                        helpCenterScreen.webView.addJavascriptInterface(hcJsInterface, "HCInterface");
                        // As in the chat branch, the clients and the interface are in place before
                        // the HTML loads.
                        helpCenterScreen.webView.loadDataWithBaseURL("https://localhost", resultCallback.html, "text/html", "utf-8", null);
                        return;
                }
            // Both branches of case 2 return, so control never falls into this case.
            case 3:
                ArrayList arrayList = (ArrayList) this.target;
                int i3 = this.value;
                int size = arrayList.size();
                int i4 = 0;
                // Value 1 calls execute on each callback; any other value calls onBegin. Both
                // loops go by index over the copied list.
                if (i3 != 1) {
                    while (i4 < size) {
                        ((Action3) arrayList.get(i4)).onBegin();
                        i4++;
                    }
                    return;
                }
                while (i4 < size) {
                    ((Action3) arrayList.get(i4)).execute();
                    i4++;
                }
                return;
            case 4:
                ((MaterialCalendar) this.target).w.m0(this.value);
                return;
            case 5:
                com.afollestad.materialdialogs.MaterialDialog dVar = ((com.afollestad.materialdialogs.b) this.target).a;
                dVar.q.requestFocus();
                dVar.c_2.O.E0(this.value);
                return;
            case 6:
                SearchBar searchBar = (SearchBar) this.target;
                int i5 = this.value;
                int i6 = searchBar.N.get(i5);
                searchBar.M.play(i6, 1.0f, 1.0f, 1, 0, 1.0f);
                return;
            case 7:
                ((SystemForegroundService) this.target).e.cancel(this.value);
                return;
            // Forwards the stored value to the target's onAction.
            case 8:
                ((ActionTarget) this.target).onAction(this.value);
                return;
            default:
                ((ConnectionHolder) this.target).update(this.value);
                return;
        }
    }
}
