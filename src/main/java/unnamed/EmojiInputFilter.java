/*
 * Returns text unchanged in layout-editor mode and in every emoji state except 1. In state 1 the
 * inserted range is run through the shared emoji instance, and states 0 and 3 also register a
 * lazily created, reused watcher.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {
    public final TextView mTextView;
    public EmojiSpanWatcher mInitCallback;

    
    public EmojiInputFilter(TextView textView) {
        this.mTextView = textView;
    }

    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView textView = this.mTextView;
        if (!textView.isInEditMode()) {
            // States 0 and 3 fall through to the default after registering, so the text comes back
            // unchanged.
            switch (EmojiCompatHolder.getInstance().getState()) {
                case 0:
                case 3:
                    EmojiCompatHolder instance = EmojiCompatHolder.getInstance();
                    if (this.mInitCallback == null) {
                        this.mInitCallback = new EmojiSpanWatcher(textView, this);
                    }
                    instance.registerSpanWatcher(this.mInitCallback);
                default:return source;

                case 1:
                    // Skips a null source, and skips filling an empty field with the view's own
                    // text.
                    if (dend == 0 && dstart == 0 && dest.length() == 0 && source == textView.getText() || source == null) return source;

                    if(start != 0 || end != source.length()) source = source.subSequence(start, end);

                    return EmojiCompatHolder.getInstance().process(source, 0, source.length());
            }
        }else return source;
    }
}
