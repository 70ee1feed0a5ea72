/*
 * Input connection wrapper for an EditText that works with the emoji support held in
 * EmojiCompatHolder. At construction, if the holder exists and its load state is 1, it writes the
 * metadata version and a replaceAll flag into the editor's extras. When text is deleted, it first
 * lets EmojiSpanDeleter remove whole spans, and it falls back to the wrapped connection only when
 * that returns false.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final NavigationLauncher keyHandler;

    public EmojiInputConnection(EditText editText, InputConnection ic, EditorInfo editorInfo) {
        super(ic, false);

        this.editText = editText;
        // The handler is created here once and only null-checked before each deletion.
        this.keyHandler = new NavigationLauncher(13);

        // metadata version
        if (EmojiCompatHolder.instance != null) {
            EmojiCompatHolder holder = EmojiCompatHolder.get();
            // With any other load state or a null editorInfo, nothing is written to the extras.
            if (holder.getLoadState() == 1 && editorInfo != null) {
                // extras is created when missing so the puts below have a bundle to write into.
                if (editorInfo.extras == null) editorInfo.extras = new Bundle();
                MetadataRepo repo = holder.metadataRepo;

                Bundle extras = editorInfo.extras;
                MetadataList list = (MetadataList) ((RequestDispatcher) repo.loader).metadata;
                int h = list.getFieldOffset(4);
                // A zero offset means the field in slot 4 is absent and the version defaults to 0;
                // otherwise the int is read at that offset plus the table's position.
                int ver = h != 0 ? ((ByteBuffer) list.buffer).getInt(h + list.position) : 0;
                extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion", ver);

                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);

            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        Editable text = editText.getEditableText();
        NavigationLauncher navigationLauncher = keyHandler;
        navigationLauncher.getClass();
        // false marks the counts as UTF-16 units, matching deleteSurroundingText; the code-point
        // variant below passes true.
        return EmojiSpanDeleter.deleteSpanRange(this, text, i, i2, false)
                || super.deleteSurroundingText(i, i2);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        Editable text = editText.getEditableText();
        NavigationLauncher keyHandler = this.keyHandler;
        keyHandler.getClass();
        return EmojiSpanDeleter.deleteSpanRange(this, text, i, i2, true)
                || super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
