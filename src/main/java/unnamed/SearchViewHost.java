/*
 * Base for a search view wrapper. Subclasses must supply focus, listening, recognition cancel,
 * context, input type, key handling and the display setters. Voice support, adapter creation,
 * detach, pre-IME keys, readiness and recognizing all have defaults that return false or null, or
 * do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

public abstract class SearchViewHost {
    public boolean isVoiceEnabled() {
        return false;
    }

    public abstract boolean hasFocus();

    public abstract void setListening(boolean z);

    public abstract void cancelRecognition();

    public abstract Context getContext();

    public abstract int getInputType();

    public abstract boolean onKeyCommand(int i, KeyEvent keyEvent);

    public abstract void setEnabled(boolean z);

    public abstract void setFocusable(boolean z);

    public abstract void setHint(CharSequence charSequence);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setVisible(boolean z);

    public ActionSession createAdapter(ApiCallback2 callback) {
        return null;
    }

    public void onDetached() {
    }

    public boolean onKeyPreIme(KeyEvent event) {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isRecognizing() {
        return false;
    }
}
