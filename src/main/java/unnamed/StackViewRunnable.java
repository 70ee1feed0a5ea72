/*
 * Runs one margin update for a view in a stack container. Kind 0 applies vertical margins through
 * HStackView, and any other kind applies start and end margins through VStackView; both use the
 * component's settings. The view, component and kind are fixed at construction, so every run
 * repeats the same update.
 */
package unnamed;

import io.fenteno.views.presentation.containers.HStackView;
import io.fenteno.views.presentation.containers.VStackView;
import io.fenteno.views.presentation.models.Component;
import io.fenteno.views.presentation.views.FentenoView;

public final class StackViewRunnable implements Runnable {
    public final int kind;
    public final Component component;
    public final FentenoView view;

    public StackViewRunnable(FentenoView view, Component component, int kind) {
        this.kind = kind;
        this.view = view;
        this.component = component;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                HStackView.applyVerticalMargins(this.view, this.component);
                return;
            }
            default: {
                VStackView.applyStartEndMargins(this.view, this.component);
                return;
            }
        }
    }
}
