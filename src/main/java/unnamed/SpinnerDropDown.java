/*
 * Drop-down handler that opens the spinner's own popup when its internal popup is not already
 * showing.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerDropDown extends DropDownBase {

    public final AppCompatSpinner spinner;
    public final DropDownHelper popup;

    /**
     * The first spinner is the one whose popup is shown; the second is only passed to the base
     * class.
     */
    public SpinnerDropDown(AppCompatSpinner spinner, AppCompatSpinner appCompatSpinner, DropDownHelper popup) {
        super(appCompatSpinner);
        this.spinner = spinner;
        this.popup = popup;
    }

    @Override
    public final PopupInterface getPopup() {
        return popup;
    }

    @Override
    public final boolean updateDropDown() {
        AppCompatSpinner bVar = spinner;
        // The popup is shown only when not already visible, so repeat calls do not open it twice.
        // It takes the spinner's current text direction and alignment. The method always reports
        // true.
        if (!bVar.getInternalPopup().isShowing()) {
            int textDirection = bVar.getTextDirection();
            int textAlignment = bVar.getTextAlignment();
            bVar.mPopup.show(textDirection, textAlignment);
        }
        return true;
    }
}
