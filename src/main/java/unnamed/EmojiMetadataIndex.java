/*
 * Builds a lookup over the metadata entries listed in a layout buffer. The constructor reads the
 * entry count and writes each entry's code point into a char array, two slots per entry. It then
 * registers each entry, with 0 and its last code point index, through the a method of the jb3
 * created with 1024.
 */
package unnamed;

import android.content.Context;
import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * emoji2 MetadataRepo's code-point index built from the font metadata (the library's own copy runs inside androidx.emoji2); moved out of RequestDispatcher, kind 7.
 */
public final class EmojiMetadataIndex {
    /**
     * Field names do not match their contents: queue holds the typeface, pending the layout,
     * inFlight the char array and readyQueue the jb3. kind is always 7.
     */
    public final int kind;
    public Object inFlight;
    public Object pending;
    public Object queue;
    public Object readyQueue;

    public EmojiMetadataIndex(Typeface typeface, hb3 layout) {
        this.kind = 7;
        this.queue = typeface;
        this.pending = layout;
        this.readyQueue = new jb3(1024);
        // A nonzero offset is added to layout.a, and the int found there is added again as a
        // relative step; the int at the result is the count. For example, offset 8, layout.a 100
        // and a stored 20 read the count at 128. An offset of 0 means no entries.
        int listOffset = layout.a(6);
        int count;
        if (listOffset != 0) {
            int position = listOffset + layout.a;
            int vectorStart = ((ByteBuffer) layout.d).getInt(position) + position;
            count = ((ByteBuffer) layout.d).getInt(vectorStart);
        } else {
            count = 0;
        }
        // Two chars per entry leave room for a surrogate pair; a count of 0 gives an empty array
        // and an empty loop.
        this.inFlight = new char[count * 2];
        // The same offset is read again, so size equals count and every write at i*2 fits the
        // array.
        int sizeOffset = layout.a(6);
        int size;
        if (sizeOffset != 0) {
            int position = sizeOffset + layout.a;
            int vectorStart = ((ByteBuffer) layout.d).getInt(position) + position;
            size = ((ByteBuffer) layout.d).getInt(vectorStart);
        } else {
            size = 0;
        }
        // Reads the code point and the code point count of every metadata entry.
        for (int i = 0; i < size; ++i) {
            k85 metadata = new k85(this, i);
            dy4 item = metadata.b();
            int idOffset = item.a(4);
            int codepoint = idOffset != 0 ? ((ByteBuffer) item.d).getInt(idOffset + item.a) : 0;
            // A code point above 0xFFFF fills both slots as a surrogate pair, e.g. 0x1F600 as D83D
            // DE00. A smaller one fills only slot i*2 and leaves the next slot at zero.
            Character.toChars(codepoint, (char[]) this.inFlight, i * 2);
            item = metadata.b();
            int lengthOffset = item.a(16);
            int codepointsLength;
            if (lengthOffset != 0) {
                int position = lengthOffset + item.a;
                int vectorStart = ((ByteBuffer) item.d).getInt(position) + position;
                codepointsLength = ((ByteBuffer) item.d).getInt(vectorStart);
            } else {
                codepointsLength = 0;
            }
            c01.e("invalid metadata codepoint length", codepointsLength > 0);
            item = metadata.b();
            lengthOffset = item.a(16);
            if (lengthOffset != 0) {
                int position = lengthOffset + item.a;
                int vectorStart = ((ByteBuffer) item.d).getInt(position) + position;
                codepointsLength = ((ByteBuffer) item.d).getInt(vectorStart);
            } else {
                codepointsLength = 0;
            }
            // For example, 3 code points give lastIndex 2.
            int lastIndex = codepointsLength - 1;
            ((jb3) this.readyQueue).a(metadata, 0, lastIndex);
        }
    }
}
