package unnamed;

/**
 * Follows a pager: scroll state, selected page and scroll position.
 */
public interface PagerStateListener {
    void onStateChanged(int state);

    void onPageSelected(int position);

    void onPageScrolled(int position, float offset);
}
