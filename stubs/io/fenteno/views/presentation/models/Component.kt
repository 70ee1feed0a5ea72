// Stand-in for the paywall SDK's presentation component model (io.fenteno.views.presentation.models.Component) and its style.
package io.fenteno.views.presentation.models

abstract class Component {
    abstract val style: Style
    open val expandToFill: Boolean? = null

    fun style(): Style = style

    fun hasWidth(): Boolean = !style.width.isNullOrBlank()

    fun hasHeight(): Boolean = !style.height.isNullOrBlank()
}

data class Style(
    val hAlign: String? = null,
    val vAlign: String? = null,
    val width: String? = null,
    val height: String? = null,
    val minWidth: String? = null,
    val maxWidth: String? = null,
    val minHeight: String? = null,
    val maxHeight: String? = null,
    val proportion: Double? = null,
    val marginLeft: Float? = null,
    val marginRight: Float? = null,
    val marginTop: Float? = null,
    val marginBottom: Float? = null,
    val backgroundColor: String? = null,
)
