package unnamed;

/**
 * The buddy detail screen's callbacks that EtaCallback answers besides its other roles: a text
 * update, two refreshes and a run.
 */
public interface ActionListener extends Runnable {
    void updateText(String str);

    void onRefresh();

    void refreshData();
}
