/*
 * Wraps a LayoutInflater.Factory2 so that a fully qualified view name the factory cannot resolve
 * is created by the wrapped ViewPump inflater instead. When the inflater's b is true, it creates
 * the view directly, after cloning into the requested context if that differs. Otherwise it
 * briefly swaps the context held in the inflater's constructor-args field, creates the view and
 * restores the original in finally.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

internal class ViewPumpFactoryWrapper(
    factory2: LayoutInflater.Factory2,
    val inflater: io.github.inflationx.viewpump.internal.a
) : CallbackAdapter3(factory2) {

    override fun onCreateView(parent: View?,name: String,context: Context,attrs: AttributeSet?): View? {
        checkNotNull(attrs) { "Should never happen!" }

        var view: View? = (target as LayoutInflater.Factory2).onCreateView(
            parent,
            name,
            context,
            attrs
        )

        val inflater: LayoutInflater = this.inflater
        // Only names containing a dot, such as custom view classes, get the fallback; other names
        // return whatever the factory produced.
        if (view == null && name.indexOf('.', 0) > -1) {
            if (this.inflater.b) {
                return (
                        if (context != inflater.context)
                            this.inflater.cloneInContext(context)
                        else
                            inflater
                        )
                    .createView(name, null, attrs)
            }
            val inflaterSet: Set<*> = io.github.inflationx.viewpump.internal.a.f
            val obj: Array<Any> = ViewPumpConstructorArgsField.findContextField().get(inflater) as Array<Any>
            // Element 0 is replaced by the requested context so createView builds the view with
            // it, and it is put back in finally even when creation throws.
            val origContext: Any = obj[0]
            obj[0] = context
            MiscUtils.setFieldValue(ViewPumpConstructorArgsField.findContextField(), inflater, obj)
            try {
                view = inflater.createView(name, null, attrs)
            } catch (e: ClassNotFoundException) {
                // the view stays null when the class can't be found
            } finally {
                obj[0] = origContext
                MiscUtils.setFieldValue(ViewPumpConstructorArgsField.findContextField(), inflater, obj)
            }
        }
        return view
    }
}
