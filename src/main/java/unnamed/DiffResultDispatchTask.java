/*
 * Applies a finished list diff to an AsyncListDiffer. If the diff is still current, the new list
 * is swapped in. The diff's snakes are then walked from the end back to the start, and the gaps
 * between them become removals, insertions, moves and changes. A BatchingCallback merges these
 * before they reach the differ's ListUpdateCallback, and last the differ's listeners are told.
 * Positions are reported against the list as it stands after each earlier update, which is why a
 * running size is kept throughout.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.loader.content.ModernAsyncTask$Status;

import com.afollestad.materialdialogs.GravityEnum;
import com.clevertap.android.sdk.CleverTapAPI$LogLevel;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.cryption.CryptHandler$EncryptionAlgorithm;
import com.clevertap.android.sdk.customviews.CloseImageView;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.clevertap.android.sdk.inbox.CTInboxActivity;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.helpshift.HelpshiftAuthenticationFailureReason;
import com.helpshift.activities.HSMainActivity;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.eventbus.messages.FeatureExplorerDisplay;
import com.bellezo.app.fragments.ct.display.TrialEndReminderBottomSheet;
import com.bellezo.app.framework.ratingInfo.RatingData;
import com.bellezo.app.framework.ratingInfo.RatingInfoModel;
import com.bellezo.app.framework.ratingInfo.display.TrialEndReminderInfoModel;
import com.bellezo.app.framework.ratingInfo.feature.FeatureExplorerListModel;
import com.bellezo.app.framework.ratingInfo.feature.FeatureExplorerModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * RecyclerView AsyncListDiffer's result dispatch (the library's own copy runs inside recyclerview); moved out of ActionRunnable, kind 4.
 */
public final class DiffResultDispatchTask implements Runnable {
    /**
     * Only kind 4 does any work in run(); every other kind returns at once.
     */
    public final int kind;
    public final Object target;
    public Object payload;

    public DiffResultDispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public DiffResultDispatchTask(Object payload, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                DiffHolder helper = (DiffHolder) this.target;
                AsyncListDiffer differ = (AsyncListDiffer) helper.differ;

                // When the differ's generation has moved on since this diff was started, the
                // result is dropped and neither the list nor any callback is touched.
                if (differ.generation == helper.runGeneration) {
                    List oldList = differ.readOnlyList;
                    // The previous list is kept in oldList for the listeners, while the new list
                    // and its read-only view are set in one step.
                    differ.readOnlyList = Collections.unmodifiableList(differ.list = helper.newList);
                    DiffResult result = (DiffResult) this.payload;

                    ArrayList snakes = result.snakes;
                    ListUpdateCallback callback2 = differ.callback;
                    BatchingCallback batchingCallback2 = new BatchingCallback(callback2);
                    ArrayDeque postponedUpdates = new ArrayDeque();
                    // listSize starts at the old size and follows the list's size after each
                    // dispatched removal or insertion. posOld and posNew are cursors that move
                    // from the ends of the two lists toward the front.
                    int listSize = result.oldSize;
                    int posNew = result.newSize;
                    int posOld = listSize;
                    // Snakes are visited last to first, so updates at higher positions go out
                    // first and do not shift positions not yet handled.
                    for (int snakeIndex = snakes.size() - 1; snakeIndex >= 0; snakeIndex--) {
                        Snake snake = (Snake) snakes.get(snakeIndex);
                        int endOld = snake.oldPos + snake.size;
                        int endNew = snake.newPos + snake.size;
                        while (true) {
                            // Old items between this snake's end and the cursor have no diagonal
                            // match, so each is either moved elsewhere or removed.
                            if (posOld <= endOld) {
                                break;
                            }
                            posOld--;
                            int status = result.oldItemStatuses[posOld];
                            // Bit 4 or bit 8 set means the item has a partner in the new list, at
                            // position status >> 4. It is then handled as a move, not a removal.
                            if ((status & 12) != 0) {
                                int newPos = status >> 4;
                                PostponedUpdate update = DiffResult.findMatchingItem(postponedUpdates, newPos, false);
                                if (update != null) {
                                    // The stored position counts from the end, and this turns it
                                    // back into an index. With listSize 4 and currentPos 1 the
                                    // move goes to 4 - 1 - 1 = 2.
                                    int updatePos = (listSize - update.currentPos) - 1;
                                    batchingCallback2.onMoved(posOld, updatePos);
                                    if ((status & 4) != 0) {
                                        // Bit 4 also marks changed content, which is reported at
                                        // the item's position after the move.
                                        batchingCallback2.onChanged(updatePos, 1, result.callback.changePayload(posOld, newPos));
                                    }
                                } else {
                                    // When this is the first side of a move seen, it is postponed
                                    // with its distance from the end, which stays valid while
                                    // later edits happen at lower indices. With listSize 5 and
                                    // posOld 3 the stored value is 1.
                                    postponedUpdates.add(new PostponedUpdate(posOld, (listSize - posOld) - 1, true));
                                }
                            } else {
                                // one removed item at posOld, merged into a pending removal where possible
                                if (batchingCallback2.lastEventType == 2
                                        && batchingCallback2.lastEventPosition >= posOld
                                        && batchingCallback2.lastEventPosition <= posOld + 1) {
                                    // A pending removal at 4 with count 1, followed by a removal
                                    // at 3, becomes one removal at 3 with count 2.
                                    batchingCallback2.lastEventCount++;
                                    batchingCallback2.lastEventPosition = posOld;
                                } else {
                                    batchingCallback2.dispatchLastEvent();
                                    batchingCallback2.lastEventPosition = posOld;
                                    batchingCallback2.lastEventCount = 1;
                                    batchingCallback2.lastEventType = 2;
                                }
                                // The list is one shorter now, which every later end-relative
                                // position depends on.
                                listSize--;
                            }
                        }
                        // New items past this snake's end are either the destinations of moves or
                        // plain insertions.
                        while (posNew > endNew) {
                            posNew--;
                            int status2 = result.newItemStatuses[posNew];
                            if ((status2 & 12) != 0) {
                                int newPos2 = status2 >> 4;
                                PostponedUpdate update2 = DiffResult.findMatchingItem(postponedUpdates, newPos2, true);
                                if (update2 == null) {
                                    // The insertion side of a move is likewise stored relative to
                                    // the end, until its old partner is found.
                                    postponedUpdates.add(new PostponedUpdate(posNew, listSize - posOld, false));
                                } else {
                                    // The old item is moved from its current index to the cursor.
                                    // If bit 4 is set, it is then reported changed there.
                                    batchingCallback2.onMoved((listSize - update2.currentPos) - 1, posOld);
                                    if ((status2 & 4) != 0) {
                                        batchingCallback2.onChanged(posOld, 1, result.callback.changePayload(newPos2, posNew));
                                    }
                                }
                            } else {
                                // one inserted item at posOld, merged into a pending insertion where possible
                                if (batchingCallback2.lastEventType == 1
                                        && posOld >= batchingCallback2.lastEventPosition
                                        && posOld <= batchingCallback2.lastEventPosition + batchingCallback2.lastEventCount) {
                                    // Insertions are placed at the old cursor. A pending insertion
                                    // at 2 with count 2 absorbs a new one anywhere from 2 to 4,
                                    // and its start becomes the lower of the two positions.
                                    batchingCallback2.lastEventCount++;
                                    batchingCallback2.lastEventPosition = Math.min(posOld, batchingCallback2.lastEventPosition);
                                } else {
                                    batchingCallback2.dispatchLastEvent();
                                    batchingCallback2.lastEventPosition = posOld;
                                    batchingCallback2.lastEventCount = 1;
                                    batchingCallback2.lastEventType = 1;
                                }
                                // One more item is in the list, so end-relative positions grow by
                                // one.
                                listSize++;
                            }
                        }
                        int oldIndex = snake.oldPos;
                        int newIndexToDispatch = snake.newPos;
                        // Items inside a snake stay in place. An item whose low four bits equal
                        // exactly 2 is reported changed at its old index, which is still correct
                        // because everything after it has already been dispatched.
                        for (int snakeIndex2 = 0; snakeIndex2 < snake.size; snakeIndex2++) {
                            if ((result.oldItemStatuses[oldIndex] & 15) == 2) {
                                batchingCallback2.onChanged(oldIndex, 1, result.callback.changePayload(oldIndex, newIndexToDispatch));
                            }
                            oldIndex++;
                            newIndexToDispatch++;
                        }
                        // The cursors jump to the snake's start, so the next gap ends where this
                        // snake began.
                        posOld = snake.oldPos;
                        posNew = snake.newPos;
                    }
                    // The last merged event is still held in the batching callback. Without this
                    // flush, the final removal, insertion or change would never reach the
                    // callback.
                    batchingCallback2.dispatchLastEvent();
                    // Listeners get the list that was shown before, and commitCallback is passed
                    // along with it.
                    differ.onCurrentListChanged(oldList, (Runnable) helper.commitCallback);
                }
                return;
            }
        }
    }
}
