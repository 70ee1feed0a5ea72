package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * Moves appearing and disappearing views in from or out to an off-screen position
 * computed by the slide calculator.
 */
public final class Slide extends VisibilityTransition {

    /**
     * Appearing views decelerate into place and disappearing views accelerate away; both instances
     * are shared by every transition.
     */
    public static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    public static final DefaultSlideCalculator DEFAULT_CALCULATOR = new DefaultSlideCalculator();

    /**
     * captureValues stores the screen position under this key, and onAppear and onDisappear read
     * it back from there.
     */
    private static final String PROPNAME_SCREEN_POSITION = "android:slide:screenPosition";

    /**
     * This must be set before onAppear or onDisappear runs; neither checks it for null.
     */
    public SlideCalculator distanceCalculator;

    /**
     * Captures the value of the View's position on the screen in
     * the start phase of a transition.
     */
    @Override
    public final void captureStartValues(TransitionSnapshot transitionValues) {
        captureValues(transitionValues);
    }

    /**
     * Captures the value of the View's position on the screen in
     * the end phase of a transition.
     */
    @Override
    public final void captureEndValues(TransitionSnapshot transitionValues) {
        captureValues(transitionValues);
    }

    /**
     * Base visibility values are captured first, then a two-element array holding the view's
     * on-screen x and y.
     */
    private static void captureValues(TransitionSnapshot transitionValues) {
        VisibilityTransition.captureBaseValues(transitionValues);
        View view = transitionValues.view;
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        transitionValues.values.put(PROPNAME_SCREEN_POSITION, position);
    }

    /**
     * Creates an animation to move the view from an off-screen
     * location to its current position.
     */
    @Override
    public final ObjectAnimator onAppear(ViewGroup sceneRoot, View view,
                                         TransitionSnapshot startValues, TransitionSnapshot endValues) {
        // Without end values there is nothing to animate toward, so no animator is created.
        if (endValues == null) {
            return null;
        }
        int[] position = (int[]) endValues.values.get(PROPNAME_SCREEN_POSITION);
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        float terminalX = distanceCalculator.getTerminalX(sceneRoot, view);
        float terminalY = distanceCalculator.getTerminalY(sceneRoot, view);
        // The view moves from the calculator's off-screen terminal position to its current
        // translation.
        return SlideAnimations.createTranslation(view, endValues,
                position[0], position[1], terminalX, terminalY, translationX, translationY,
                DECELERATE_INTERPOLATOR, this);
    }


    /**
     * Creates an animation to move the view from its current position
     * to an off-screen location.
     */
    @Override
    public final ObjectAnimator onDisappear(ViewGroup sceneRoot, View view,
                                            TransitionSnapshot startValues, TransitionSnapshot endValues) {
        if (startValues == null) {
            return null;
        }
        int[] position = (int[]) startValues.values.get(PROPNAME_SCREEN_POSITION);
        float finalX = view.getTranslationX();
        float finalY = view.getTranslationY();
        float terminalX = distanceCalculator.getTerminalX(sceneRoot, view);
        float terminalY = distanceCalculator.getTerminalY(sceneRoot, view);
        // The argument order mirrors onAppear: here the current translation comes first and the
        // off-screen terminal second.
        return SlideAnimations.createTranslation(view, startValues,
                position[0], position[1], finalX, finalY, terminalX, terminalY,
                ACCELERATE_INTERPOLATOR, this);
    }
}
