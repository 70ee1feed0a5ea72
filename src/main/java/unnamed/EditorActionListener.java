package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bellezo.app.activities.location.labellocation.ActSearchLocation;

// The keyboard's search key on the address search screen: typing already runs the query, so the key closes the keyboard
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ActSearchLocation activity;

    public EditorActionListener(ActSearchLocation activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideKeyboard(activity, v.getWindowToken());
            return true;
        }
        return false;
    }
}
