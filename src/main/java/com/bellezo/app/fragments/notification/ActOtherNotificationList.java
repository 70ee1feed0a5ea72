/*
 * Activity that lists a user's other notifications fetched from the API and splits them into
 * unseen and seen groups under header rows. onCreate wires the back button, pull-to-refresh, the
 * scroll listener and the adapter, then calls resetAndLoad to fetch from offset 0. Requests run on
 * SemaphoreConstants.TAKEN_SCHEDULER and hand their result to a NotificationActionCallback on the
 * main thread. updateListWithHeaders rebuilds the header rows inside the shared notifications list
 * and pushes that list to the adapter. A RefreshNotification bus event posts follow-up work to the
 * main looper.
 */
package com.bellezo.app.fragments.notification;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.eventbus.messages.RefreshNotification;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass;

import java.util.ArrayList;

import unnamed.ActionRunnable;
import unnamed.AddressFormatter;
import unnamed.ApiClient;
import org.greenrobot.eventbus.Subscribe;
import unnamed.MixedItemAdapter;
import unnamed.NotificationActionCallback;
import unnamed.NotificationListClickListener;
import unnamed.ScreenClickListener;
import unnamed.ScrollListener;
import unnamed.SemaphoreConstants;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ActOtherNotificationList extends ActBase {

    public RecyclerView recyclerView;
    public MixedItemAdapter adapter;
    public int pageIndex = 0;

    public boolean isLoading = false;
    public boolean hasMore = true;
    public int pageSize = 5;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * The listener currently registered with AddressFormatter, kept so that it can be removed
     * before a new one is added.
     */
    public NotificationActionCallback pendingLoad;
    public LinearLayout emptyView;
    /**
     * Holds the fetched entries plus the inserted header rows of type "500" and "501", so
     * positions in it count the headers too.
     */
    public final ArrayList<NotificationHistoryClass> notifications = new ArrayList<>();
    public static final int INITIAL_OFFSET = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_notification_list);

        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new ScreenClickListener(this, 11));
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.new_blue_color, R.color.new_blue_color, R.color.new_blue_color);
        swipeRefresh.setOnRefreshListener(new NotificationListClickListener(this));

        emptyView = findViewById(R.id.lnrNoMessage);
        emptyView.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.rcvNotificationHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new ScrollListener(this, 0));
        // The adapter is attached before resetAndLoad so that the first results have a view to
        // fill.
        adapter = new MixedItemAdapter(new NotificationListClickListener(this));
        recyclerView.setAdapter(adapter);

        resetAndLoad();

    }

    /**
     * Resets the paging flags, then starts over from offset 0, discarding earlier paging state.
     */
    public final synchronized void resetAndLoad() {
        hasMore = true;
        isLoading = false;
        pageSize = 5;
        loadPage(INITIAL_OFFSET);


    }

    public final synchronized void loadPage(final int offset) {
        // With no connection it returns without any request or loading indicator.
        if (!checkInternetConnection()) {
            return;
        }

        CommonRequest commonRequest = new CommonRequest();
        commonRequest.userId = App.getUserId();
        commonRequest.offset = "" + offset;
        // The limit is always 50 per request, whatever pageSize holds.
        commonRequest.limit = "50";

        showLoading();
        // Results are observed on the main thread so that the callback can update views; the
        // callback receives the requested offset.
        ApiClient.getInstance().api().getOtherNotifications(commonRequest.userId, commonRequest.offset, commonRequest.limit)
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotificationActionCallback(this, offset, 4));

    }

    public final void scheduleLoad(final int offset) {
        showLoading();
        // Drops any earlier pending listener, so at most one from this activity is registered at a
        // time.
        if (pendingLoad != null) {
            AddressFormatter.getInstance().removeListener(pendingLoad);
        }
        pendingLoad = new NotificationActionCallback(this, offset, 6);
        AddressFormatter.getInstance().addListener(pendingLoad);
    }

    /**
     * The scroll listener blocks further loads before it asks for the next page, so it asks only
     * when the page can be fetched now.
     */
    public final boolean canLoadMore() {
        return checkInternetConnection();
    }

    public final void markNotificationSeen(final int position) {
        if (!checkInternetConnection()) {
            return;
        }
        showLoading();

        CommonRequest commonRequest = new CommonRequest();
        commonRequest.userId = App.getUserId();
        // position indexes notifications including header rows, so it must point at a real entry
        // and lie within the list.
        commonRequest.pushId = notifications.get(position).pushId;

        ApiClient.getInstance().api().markPushSeen(commonRequest.userId, commonRequest.pushId).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotificationActionCallback(this, position, 5));
    }

    /**
     * Removes any entries equal to the two header rows, then inserts a "new" header (type 500) at
     * the first unseen ("0") entry and an "earlier" header (type 501) at the first seen ("1")
     * entry; every isSeen must be non-null.
     */
    public final synchronized void updateListWithHeaders(boolean forceAdapter) {
        NotificationHistoryClass newer = new NotificationHistoryClass();
        newer.type = "500";
        newer.message = getString(R.string.new_);
        notifications.remove(newer);

        NotificationHistoryClass earlier = new NotificationHistoryClass();
        earlier.type = "501";
        earlier.message = getString(R.string.earlier);
        notifications.remove(earlier);


        int newPosition = -1;
        int earlierPosition = -1;

        // Early exit if first item is seen
        for (int i = 0; i < notifications.size(); i++) {
            // When the first entry is seen, only newPosition is set and the search stops, so only
            // the "earlier" header is added, at index 0.
            if (i == 0 && notifications.get(i).isSeen.equalsIgnoreCase("1")) {
                newPosition = 0;

                break;
            }

            if (newPosition == -1 && notifications.get(i).isSeen.equalsIgnoreCase("1")) {
                newPosition = i;
            } else if (earlierPosition == -1 && notifications.get(i).isSeen.equalsIgnoreCase("0")) {
                earlierPosition = i;
            }
        }

        // Example: isSeen 0,0,1,1 gives earlierPosition 0 and newPosition 2, so the list becomes
        // N,0,0,E,1,1.
        if (earlierPosition >= 0)
            notifications.add(earlierPosition, newer);
        if (newPosition >= 0) {
            if (earlierPosition == -1) {
                notifications.add(newPosition, earlier);
            } else {
                // Adds 1 because the "new" header was just inserted at earlierPosition, which in
                // the example lies before newPosition and shifts it down by one.
                notifications.add(newPosition + 1, earlier);
            }
        }

        // Passing true builds and attaches a fresh adapter; otherwise the existing adapter's data
        // is replaced.
        if (forceAdapter) {
            adapter = new MixedItemAdapter(new NotificationListClickListener(this));
            recyclerView.setAdapter(adapter);
        }
        adapter.replaceData((ArrayList) notifications);
        // The runnable runs later on the UI thread, after the adapter has its new data.
        recyclerView.post(new NotificationListRunnable(this, 1));

        // The empty view is shown only when the list holds no entries, headers included.
        if (!notifications.isEmpty())
            emptyView.setVisibility(View.GONE);
        else emptyView.setVisibility(View.VISIBLE);



    }

    @Subscribe
    public void onEvent(RefreshNotification refreshMyTrip) {
        // EventBus calls @Subscribe handlers on the posting thread by default, so the work is
        // moved onto the main looper before it touches the UI.
        new Handler(Looper.getMainLooper()).post(new NotificationListRunnable(this, 0));
    }

}
