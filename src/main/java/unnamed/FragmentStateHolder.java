/*
 * Holds loosely typed state for two separate uses. toSnapshot reads the Object fields as
 * listeners, a date and JSON arrays to build a ConfigValueContainer. updateSelectedPage reads
 * fragmentAdapter and viewPager as a pager adapter and its ViewPager2, and sets fragment
 * lifecycles from the current page. The two methods cast the same fields differently, so the
 * fields must hold the types the called method expects, or it throws ClassCastException.
 */
package unnamed;

import org.json.JSONArray;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentStateHolder {
    /**
     * Position of the page last set to RESUMED; compared with the pager's current item to skip
     * repeat work.
     */
    public long lastSelectedId;

    public Object primaryState;

    public Object secondaryState;

    public Object fragmentAdapter;

    public Object viewPager;

    public Object lastUpdated;

    /**
     * Only the direct parent is checked. A detached RecyclerView has a null parent, which fails
     * instanceof and throws.
     */
    public static ViewPager2 getViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        } else {
            throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
        }
    }

    /**
     * Argument order matters here: viewPager goes in third and fragmentAdapter last, both as JSON
     * arrays.
     */
    public ConfigValueContainer toSnapshot() {
        return new ConfigValueContainer((AppLifecycleListener) primaryState, (Date) lastUpdated, (JSONArray) viewPager, (AppLifecycleListener) secondaryState, lastSelectedId, (JSONArray) fragmentAdapter);
    }

    /**
     * Sets the current page's fragment to RESUMED and every other added fragment to STARTED, and
     * shows the menu only for the current one. force repeats this even when the current page
     * equals lastSelectedId.
     */
    public void updateSelectedPage(boolean force) {
        PagerFragmentAdapter fragmentAdapter = (PagerFragmentAdapter) this.fragmentAdapter;
        androidx.fragment.app.u mFragmentManager = fragmentAdapter.fragmentManager;
        // Runs only when the fragment manager's M() returns false and the pager is idle (scroll
        // state 0).
        if (!mFragmentManager.M() && ((ViewPager2) this.viewPager).getScrollState() == 0) {
            IdFragmentMap mFragments = fragmentAdapter.fragments;
            if (mFragments.size() == 0) {
                return;
            }
            ArrayList items = ((ListPagerAdapter) fragmentAdapter).items;
            if (items.size() == 0) {
                return;
            }
            int currentItem = ((ViewPager2) this.viewPager).getCurrentItem();
            // Fragments are keyed by page position. For example, with currentItem 2 and
            // lastSelectedId 2, an unforced call returns here and a forced one continues.
            if (currentItem < items.size()) {
                long n = (long) currentItem;
                if (n == this.lastSelectedId && !force) {
                    return;
                }
                Fragment fragment = (Fragment) mFragments.get(n);
                // lastSelectedId changes only when the page's fragment exists and is added;
                // otherwise the previous selection stays.
                if (fragment != null && fragment.isAdded()) {
                    lastSelectedId = n;
                    androidx.fragment.app.a fragmentTransaction = StringUtils.newTransaction(mFragmentManager, mFragmentManager);
                    ArrayList arrayList = new ArrayList();
                    Fragment resumedFragment = null;
                    int i;
                    for (i = 0; i < mFragments.size(); ++i) {
                        long itemId = mFragments.keyAt(i);
                        Fragment fragment2 = (Fragment) mFragments.valueAt(i);
                        if (fragment2.isAdded()) {
                            if (itemId != lastSelectedId) {
                                fragmentTransaction.l(fragment2, Lifecycle.State.STARTED);
                                FragmentCallbackRegistry registry = fragmentAdapter.callbackRegistry;
                                ArrayList callbacks = new ArrayList();
                                Iterator iterator = ((CopyOnWriteArrayList) registry.callbacks).iterator();
                                // any registered callback is rejected
                                if (iterator.hasNext()) {
                                    throw StringUtils.unexpectedElement(iterator);
                                }
                                arrayList.add(callbacks);
                            } else {
                                resumedFragment = fragment2;
                            }
                            fragment2.setMenuVisibility(itemId == lastSelectedId);
                        }
                    }
                    if (resumedFragment != null) {
                        fragmentTransaction.l(resumedFragment, Lifecycle.State.RESUMED);
                        FragmentCallbackRegistry registry = fragmentAdapter.callbackRegistry;
                        ArrayList callbacks = new ArrayList();
                        Iterator iterator = ((CopyOnWriteArrayList) registry.callbacks).iterator();
                        if (iterator.hasNext()) {
                            throw StringUtils.unexpectedElement(iterator);
                        }
                        arrayList.add(callbacks);
                    }
                    // The transaction is committed only when it recorded a state change.
                    // Afterwards the collected callback lists run in reverse order. Each list is
                    // empty, since any registered callback throws before its list is added.
                    if (!fragmentTransaction.a.isEmpty()) {
                        fragmentTransaction.f();
                        Collections.reverse(arrayList);

                        for (Object obj : arrayList) {
                            FragmentCallbackRegistry.runViewTimedCallbacks((List) obj);
                        }
                    }
                }
            }
        }
    }
}
