// Stand-in for the paywall SDK's leaf presentation views (texts, buttons, images, separators): one Android view per component.
package io.fenteno.views.presentation.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.fenteno.views.presentation.PLYPresentationView
import io.fenteno.views.presentation.models.Button
import io.fenteno.views.presentation.models.Component
import io.fenteno.views.presentation.models.Text

class ComponentView(
    context: Context,
    component: Component,
    override val componentView: View,
) : FentenoView<Component>(context, component) {

    override fun setup(parent: ViewGroup) {
        super.setup(parent)
        val component = component
        when (component) {
            is Text -> (componentView as? TextView)?.text = component.text
            is Button -> {
                (componentView as? TextView)?.text = component.title
                componentView.setOnClickListener { v ->
                    // the paywall that holds this button runs its action
                    var parent = v.parent
                    while (parent != null && parent !is PLYPresentationView) parent = parent.parent
                    (parent as? PLYPresentationView)?.onButton(component)
                }
            }
        }
    }
}
