/*
 * Implements the fragment framework's transition hooks for platform android.transition objects;
 * every Object argument is cast to Transition or TransitionSet. Target handling works down the
 * tree: addTargets and replaceTargets recurse through sets and change only leaf transitions that
 * have no id, name or type targets. The merge methods combine exit, enter and shared-element
 * transitions into TransitionSets. The end, hide and remove events are handled by listener objects
 * attached to the transition.
 */
package unnamed;

import androidx.fragment.app.FragmentTransitionImpl;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class TransitionImpl extends FragmentTransitionImpl {

    /** Returns whether the transition targets views by id, name or type. */
    public static boolean hasSimpleTarget(Transition transition) {
        return !FragmentTransitionImpl.isNullOrEmpty(transition.getTargetIds())
                || !FragmentTransitionImpl.isNullOrEmpty(transition.getTargetNames())
                || !FragmentTransitionImpl.isNullOrEmpty(transition.getTargetTypes());
    }

    @Override
    public final void addTarget(View view, Object obj) {
        ((Transition) obj).addTarget(view);
    }

    @Override
    public final void addTargets(Object obj, ArrayList<View> arrayList) {
        Transition transition = (Transition) obj;
        // A null transition is allowed and leaves nothing to target.
        if (transition == null) {
            return;
        }
        // A set is not targeted itself; each child is visited, so nested sets are reached at any
        // depth.
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            for (int i = 0; i < transitionCount; i++) {
                addTargets(transitionSet.getTransitionAt(i), arrayList);
            }
        } else if (!hasSimpleTarget(transition)) {
            // A leaf receives the views only when it has no explicit targets either. For example,
            // a Fade with no targets gets every view in the list, while a Fade that already
            // targets one view is left alone.
            List<View> targets = transition.getTargets();
            if ( FragmentTransitionImpl.isNullOrEmpty(targets)) {
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    transition.addTarget(arrayList.get(i2));
                }
            }
        }
    }

    @Override
    public final void beginDelayedTransition(ViewGroup viewGroup, Object obj) {
        TransitionManager.beginDelayedTransition(viewGroup, (Transition) obj);
    }

    @Override
    public final boolean canHandle(Object obj) {
        return obj instanceof Transition;
    }

    @Override
    public final Object cloneTransition(Object obj) {
        // A null transition clones to null, which the merge methods treat as absent.
        if (obj != null) {
            return ((Transition) obj).clone();
        }
        return null;
    }

    @Override
    public final Object mergeTransitionsInSequence(Object obj, Object obj2, Object obj3) {
        Transition transition = (Transition) obj;
        Transition transition2 = (Transition) obj2;
        Transition transition3 = (Transition) obj3;
        Transition transition4 = null;
        // With both exit and enter present, they are wrapped in a sequential set (ordering 1), so
        // the exit runs before the enter; if only one is present, it is used alone.
        if (transition != null && transition2 != null) {
            transition = new TransitionSet().addTransition(transition).addTransition(transition2).setOrdering(1);
        } else if (transition == null) {
            if (transition2 != null) {
                transition = transition2;
            } else {
                transition = transition4;
            }
        }
        // The shared-element transition is combined with that result in a set with default
        // ordering, so it runs together with it rather than after it.
        if (transition3 != null) {
            TransitionSet transitionSet = new TransitionSet();
            if (transition != null) {
                transitionSet.addTransition(transition);
            }
            transitionSet.addTransition(transition3);
            return transitionSet;
        }
        return transition;
    }

    @Override
    public final Object mergeTransitionsTogether(Object obj, Object obj2) {
        TransitionSet transitionSet = new TransitionSet();
        // The first transition is optional, but the second is always added and is expected to be
        // non-null.
        if (obj != null) {
            transitionSet.addTransition((Transition) obj);
        }
        transitionSet.addTransition((Transition) obj2);
        return transitionSet;
    }

    @Override
    public final void scheduleHideFragmentView(Object obj, View view, ArrayList<View> arrayList) {
        ((Transition) obj).addListener(new HideFragmentViewListener(view, arrayList));
    }

    @Override
    public final void scheduleRemoveTargets(Object obj, Object obj2, ArrayList<View> arrayList, Object obj3, ArrayList<View> arrayList2) {
        ((Transition) obj).addListener(new RemoveTargetsListener(this, obj2, arrayList, obj3, arrayList2));
    }

    @Override
    public final void setEpicenter(View view, Object obj) {
        // A null view leaves the epicenter unchanged.
        if (view != null) {
            Transition transition = (Transition) obj;
            final Rect rect = new Rect();
            // The view's on-screen bounds become the fixed epicenter rectangle.
            FragmentTransitionImpl.getBoundsOnScreen(rect, view);
            transition.setEpicenterCallback(new RectEpicenterCallback(0, rect));
        }
    }

    @Override
    public final void setEpicenter(Object obj, Rect rect) {
        final Rect rect2 = rect;
        ((Transition) obj).setEpicenterCallback(new RectEpicenterCallback(1, rect2));
    }

    @Override
    public final void setListenerForTransitionEnd(Object obj, DeferredListenerHolder listenerHolder, ContextMessageRunnable contextMessageRunnable) {
        ((Transition) obj).addListener(new TransitionEndListener(contextMessageRunnable));
    }

    @Override
    public final void setSharedElementTargets(Object obj, View view, ArrayList<View> arrayList) {
        TransitionSet transitionSet = (TransitionSet) obj;
        List<View> targets = transitionSet.getTargets();
        // The set's own target list is replaced with each shared view plus its descendants, and
        // the view passed in is added to those targets.
        targets.clear();
        int size = arrayList.size();
        for (int i = 0; i<size; i++) {
            FragmentTransitionImpl.bfsAddViewChildren(arrayList.get(i), targets);
        }
        targets.add(view);
        // The caller's list is changed too: it gains the view, and the full list is then pushed
        // into every untargeted leaf.
        arrayList.add(view);
        addTargets(transitionSet, arrayList);
    }

    @Override
    public final void swapSharedElementTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        // Null is allowed and changes nothing. Otherwise the set's own targets become the new
        // list, and then the children are updated the same way.
        Transition transition = (TransitionSet) obj;
        if (transition != null) {
            transition.getTargets().clear();
            transition.getTargets().addAll(arrayList2);
            replaceTargets(transition, arrayList, arrayList2);
        }
    }

    @Override
    public final Object wrapTransitionInSet(Object obj) {
        if (obj == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) obj);
        return transitionSet;
    }

    /**
     * Swaps old target views for new ones in each leaf transition, recursing through sets like
     * addTargets.
     */
    public final void replaceTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        Transition transition = (Transition) obj;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            for (int i = 0; i < transitionCount; i++) {
                replaceTargets(transitionSet.getTransitionAt(i), arrayList, arrayList2);
            }
        } else if (hasSimpleTarget(transition)) {
            return;
        } else {
            List<View> targets = transition.getTargets();
            // Only a leaf whose targets match the old list exactly as a set is changed. For
            // example, targets [A, B] with old [B, A] and new [C] end as [C], while targets [A]
            // with old [A, B] are left alone.
            if (targets != null && targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
                // A null new list counts as empty, so the matching leaf only loses its old
                // targets.
                int size = arrayList2 == null ? 0 : arrayList2.size();
                for (int i2 = 0; i2 < size; i2++) {
                    transition.addTarget(arrayList2.get(i2));
                }
                for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                    transition.removeTarget(arrayList.get(size2));
                }
            }
        }
    }
}
