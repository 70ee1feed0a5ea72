/*
 * Replays one batch of pending item animations for a RecyclerView animator. The kind chosen at
 * construction decides whether the list holds move records, change records or view holders, and
 * run starts each entry through the matching animator method. After the loop the batch is emptied
 * and taken off the animator's matching pending list.
 */
package unnamed;

public final class AnimationItemsRunnable implements java.lang.Runnable {
    /**
     * 0 means moves, 1 means changes, and any other value means additions.
     */
    public final int kind;

    public final java.util.ArrayList items;

    public final unnamed.ItemAnimator animator;

    public AnimationItemsRunnable(unnamed.ItemAnimator itemAnimator, java.util.ArrayList arrayList, int i) {
        this.kind = i;
        this.animator = itemAnimator;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                java.util.ArrayList animateItems = this.items;
                java.util.Iterator it = animateItems.iterator();
                while (it.hasNext()) {
                    unnamed.MoveInfo moveInfo = (unnamed.MoveInfo) it.next();
                    unnamed.ItemAnimator itemAnimator = this.animator;
                    androidx.recyclerview.widget.RecyclerView.ViewHolder holder = moveInfo.holder;
                    int fromX = moveInfo.fromX;
                    int fromY = moveInfo.fromY;
                    int toX = moveInfo.toX;
                    int toY = moveInfo.toY;
                    itemAnimator.animateMoveImpl(holder, fromX, fromY, toX, toY);
                }
                // The batch is emptied only after every move in it has been started, and is then
                // taken off the animator's pending moves list.
                animateItems.clear();
                this.animator.mMovesList.remove(animateItems);
                return;
            case 1:
                java.util.ArrayList animateItems2 = this.items;
                java.util.Iterator it2 = animateItems2.iterator();
                while (it2.hasNext()) {
                    // Each change record is passed whole; its fields are not unpacked as they are
                    // for moves.
                    this.animator.animateChangeImpl((unnamed.ChangeInfo) it2.next());
                }
                animateItems2.clear();
                this.animator.mChangesList.remove(animateItems2);
                return;
            default:
                java.util.ArrayList animateItems3 = this.items;
                java.util.Iterator it3 = animateItems3.iterator();
                while (it3.hasNext()) {
                    this.animator.animateAddImpl((androidx.recyclerview.widget.RecyclerView.ViewHolder) it3.next());
                }
                animateItems3.clear();
                this.animator.mAdditionsList.remove(animateItems3);
                return;
        }
    }
}
