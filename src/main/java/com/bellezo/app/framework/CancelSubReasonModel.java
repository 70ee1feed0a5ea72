package com.bellezo.app.framework;

/**
 * One reason offered when cancelling the membership, and whether the user picked it.
 */
public class CancelSubReasonModel {
    public String title;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
