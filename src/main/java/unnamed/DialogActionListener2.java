package unnamed;

import android.location.Address;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Callbacks that need no state, picked by kind: the dialog buttons and input that only close the
 * dialog (4, 9, 19, 20, 21, 26, 27, 28), the push-token failure log (5), the ignored result of a
 * picker (3), and the reverse-geocode mapping to one address line (10, 11, 22).
 */
public final class DialogActionListener2 implements MaterialDialog.SingleButtonCallback,
        MaterialDialog.InputCallback, OnFailureListener, ActivityResultCallback<ActivityResult>,
        Function<Object, Object> {
    public static final DialogActionListener2 INSTANCE = new DialogActionListener2(0);

    public final int kind;

    public DialogActionListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The dialog closes by itself on any button; nothing else is done.
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        // The text is read by the positive button's callback.
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }

    /**
     * Reverse geocoding gives an address (or a list whose first entry is used); the result is its
     * first line, or "" when there is none.
     */
    @Override
    public Object apply(Object value) {
        Object first = value;
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            first = list.isEmpty() ? null : list.get(0);
        }
        if (first instanceof Address) {
            String line = ((Address) first).getAddressLine(0);
            return line != null ? line : "";
        }
        return first != null ? first.toString() : "";
    }
}
