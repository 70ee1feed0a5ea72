/*
 * Selection listener that makes the owner's drop-down list show its selection again once a real
 * item is picked.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener
{
    public final PopupWindowHolder owner;
    
    public SpinnerSelectionListener( final PopupWindowHolder owner) {
        this.owner = owner;
    }
    
    public final void onItemSelected( final AdapterView<?> adapterView,  final View view,  final int selectedItemPosition,  final long n) {
        // Position -1 means no item, so nothing changes. A null dropDownList is skipped.
        if (selectedItemPosition != -1) {
            final PopupListView dropDownList = this.owner.dropDownList;
            if (dropDownList != null) {
                dropDownList.setListSelectionHidden(false);
            }
        }
    }
    
    /**
     * Leaves the list state unchanged.
     */
    public final void onNothingSelected( final AdapterView<?> adapterView) {
    }
}
