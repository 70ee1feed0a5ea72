/*
 * TabLayout that gives tabs minimum widths in proportion to their measured widths, plus helpers
 * that put an inflated custom_tab view on each tab and show its unread badge. inflateTabViews must
 * run after the tabs exist and before showUnreadBadge. setCustomFonts rebuilds the tabs from a
 * pager adapter using a bold asset font at 16sp.
 */
package com.bellezo.app.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;

import unnamed.TabLongClickListener;
import unnamed.ViewPagerAdapter;

public class CustomTabLayout extends TabLayout {

    public static final int DEFAULT_INDEX = 0;

    public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static void inflateTabViews(CustomTabLayout tabLayout, ActBase context) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // A null parent means the layout's root layout_ attributes are ignored.
                View customView = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
                TextView tabTextView = customView.findViewById(R.id.tabTextView);
                tabTextView.setText(tab.getText());
                tab.setCustomView(customView);
            }
        }
    }

    /**
     * No-op without a custom view; otherwise that view must contain txtUnreadCount.
     */
    public static void showUnreadBadge(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView unreadBadge = customView.findViewById(R.id.txtUnreadCount);
            unreadBadge.setVisibility(View.VISIBLE);
            tab.setCustomView(customView);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Child 0 is the strip with one view per tab; the extra last slot of tabWidth holds their
        // sum.
        ViewGroup parentView = (ViewGroup) getChildAt(0);
        int tabsCount = parentView.getChildCount();
        int[] tabWidth = new int[tabsCount + 1];
        for (int i = 0; i < tabsCount; i++) {
            tabWidth[i] = parentView.getChildAt(i).getMeasuredWidth();
            tabWidth[tabsCount] += tabWidth[i];
        }

        int parentWidth = getMeasuredWidth();
        for (int i = 0; i < tabsCount; i++) {
            if (tabWidth[tabsCount] != 0) {
                // Minimum width is the tab's share of the layout width: tabs of 100 and 300 in an
                // 800 wide layout get 200 and 600; a zero sum skips both this and the listener.
                parentView.getChildAt(i).setMinimumWidth(tabWidth[i] * parentWidth / tabWidth[tabsCount]);
                parentView.getChildAt(i).setOnLongClickListener(new TabLongClickListener());
            }
        }
    }

    public final void applyTabTextColor(CustomTabLayout tabLayout, int selColorIdx) {
        TabLayout.Tab tab = tabLayout.getTabAt(selColorIdx);
        if (tab != null) {
            // tabLayout only confirms that a tab exists at the index; the title comes from this
            // layout's own strip, as child 1 of that tab's view.
            TextView tabTitle = (TextView) ((ViewGroup) ((ViewGroup) this.getChildAt(0)).getChildAt(selColorIdx)).getChildAt(1);
            tabTitle.setTextColor(App.instance.getColor(R.color.tab_text_color));
        }
    }

    public void setCustomFonts(androidx.viewpager.widget.PagerAdapter adapter) {
        Typeface tf = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Manrope-Bold.ttf");
        // Clearing first keeps strip child j matched to the tab added in pass j.
        removeAllTabs();

        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
        int tabCount = adapter.getCount();
        for (int j = 0; j < tabCount; j++) {
            TabLayout.Tab tab = newTab();
            tab.setText(adapter.getPageTitle(j));
            // Only the first tab added is selected, while the count is still zero.
            addTab(tab, getTabCount() == 0);

            // set fonts
            ViewGroup tabViewGroup = (ViewGroup) slidingTabStrip.getChildAt(j);
            TextView tabTextViewCustom = (TextView) tabViewGroup.getChildAt(1);
            tabTextViewCustom.setTypeface(tf);
            tabTextViewCustom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        }
    }

}
