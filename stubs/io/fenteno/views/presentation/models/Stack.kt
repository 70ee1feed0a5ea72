// Stand-in for the paywall SDK's stack component (io.fenteno.views.presentation.models.Stack): children laid out along one axis.
package io.fenteno.views.presentation.models

data class Stack(
    override val style: Style = Style(),
    override val expandToFill: Boolean? = null,
    val axis: String = "vertical",
    val state: String? = null,
    private val components: List<Component> = emptyList(),
) : Component() {
    fun components(): List<Component> = components
}
