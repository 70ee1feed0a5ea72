/*
 * RecyclerView adapter whose items live in an AsyncListDiffer: submitList passes a new list to the
 * differ, which diffs it on a shared background pool and replaces currentList. The item count,
 * item lookups and getCurrentList all read that list. Subclasses supply view creation and binding.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Executors;

public abstract class DiffListAdapter  extends androidx.recyclerview.widget.RecyclerView.Adapter {

  final AsyncListDiffer mDiffer;
  private final DiffListener mListener =
          new AdapterListListener(this);

  /**
   * Same as the two-argument form with no completion callback.
   */
  public void submitList(List<Object> paramList) {
    this.mDiffer.submitList(paramList, null);
  }
  public void submitList(List<Object> paramList, Runnable paramRunnable) {
    AsyncListDiffer Diff;
    Diff = mDiffer;
    Diff.submitList(paramList, paramRunnable);
  }

  public DiffListAdapter(ConfigProvider config) {
    CancelResultCallback updateCallback = new CancelResultCallback(this, 11);
    // Shared pool of two background threads for diffing
    synchronized (CameraUpdates.lock) {
      // Created once under the shared lock, so every adapter instance reuses the same two-thread
      // pool.
      if (CameraUpdates.executor == null) {
        CameraUpdates.executor = Executors.newFixedThreadPool(2);
      }
    }
    CheerActionHandler diffConfig  =  new CheerActionHandler(11, CameraUpdates.executor, config);
    this.mDiffer = new AsyncListDiffer(updateCallback, diffConfig);
    this.mDiffer.listeners.add(this.mListener);
  }

  @Override
  public int getItemCount() {
    return mDiffer.currentList.size();
  }

  public void onCurrentListChanged(@NonNull List<Object> previousList, @NonNull List<Object> currentList) {}

  public Object getItem(int position) {
    // Throws IndexOutOfBoundsException for a position outside the current list.
    return mDiffer.currentList.get(position);
  }
  @NonNull
  public List<Object> getCurrentList() {
    return mDiffer.currentList;
  }

}
