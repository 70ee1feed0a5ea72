// Stand-in for the paywall SDK's carousel component (io.fenteno.views.presentation.models.Carousel): pages shown one at a time.
package io.fenteno.views.presentation.models

data class Carousel(
    override val style: Style = Style(),
    val pages: List<Component> = emptyList(),
) : Component()
