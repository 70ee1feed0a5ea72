/*
 * One Runnable carries a kind code and four untyped slots, and run casts the slots back according
 * to the kind. Kind 0 updates an inbox carousel: it stores the shown page on the model, marks only
 * that page's dot as selected and sets a new item click listener. Kind 1 hands its slots to
 * StackView.f and any other kind hands them to VStackView.setChildLayoutParams, with position used
 * as the child index.
 */
package unnamed

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.CTInBoxModel
import io.fenteno.views.presentation.containers.ContainerView
import io.fenteno.views.presentation.containers.StackView
import io.fenteno.views.presentation.containers.VStackView
import io.fenteno.views.presentation.models.Component
import io.fenteno.views.presentation.views.FentenoView

class ChildLayoutRunnable private constructor(
    val kind: Int,
    val position: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : Runnable {

    /**
     * Builds a kind-0 task; callback may be null and is given to the click listener as is.
     */
    constructor(
        position: Int,
        data: CTInBoxModel,
        dots: Array<ImageView?>,
        binding: CellInboxCarouselOnlyBinding,
        callback: CallbackHolder3?
    ) : this(0, position, data, dots, binding, callback)

    /**
     * Kind 1 runs StackView.f and any other kind runs VStackView.setChildLayoutParams, so container must be a
     * StackView or VStackView accordingly.
     */
    constructor(container: ContainerView<*>, fentenoView: FentenoView<*>, component: Component, index: Int, layout: FrameLayout, kind: Int) : this(kind, index, container, fentenoView, component, layout)

    override fun run() {
        when (kind) {
            0 -> {
                val data = first as CTInBoxModel
                val dots = second as Array<ImageView?>
                val binding = third as CellInboxCarouselOnlyBinding
                // A position of -1 leaves everything unchanged. Any other value must be a valid
                // index into dots, or the lookup below throws.
                if (position != -1) {
                    data.position = position

                    // Every dot is reset first, so only the current one ends up selected.
                    for (dot in dots) {
                        dot?.setImageDrawable(ResourcesCompat.getDrawable(App.instance.applicationContext.resources, R.drawable.ct_unselected_dot, null))
                    }

                    dots[position]?.setImageDrawable(ResourcesCompat.getDrawable(App.instance.applicationContext.resources, R.drawable.ct_selected_dot, null))

                    // The listener is replaced on each page change, so it always holds the current
                    // position.
                    binding.itemLayout.setOnClickListener(InboxClickListener(fourth as CallbackHolder3?, data, position, 0))
                }
            }

            1 -> {
                val view = first as StackView
                val fentenoView: FentenoView<*> = second as FentenoView<*>
                val component: Component = third as Component
                val index: Int = position
                val layout: FrameLayout = fourth as FrameLayout
                StackView.f(view, fentenoView, component, index, layout)
            }

            else -> {
                val view = first as VStackView
                val fentenoView: FentenoView<*> = second as FentenoView<*>
                val component: Component = third as Component
                val index: Int = position
                val layout: FrameLayout = fourth as FrameLayout
                VStackView.setChildLayoutParams(view, fentenoView, component, index, layout)
            }
        }
    }

}
