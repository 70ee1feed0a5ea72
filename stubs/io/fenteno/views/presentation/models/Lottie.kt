// Stand-in for the paywall SDK's animation and scroll components (io.fenteno.views.presentation.models.Lottie, ScrollContainer).
package io.fenteno.views.presentation.models

data class Lottie(
    override val style: Style = Style(),
    val url: String? = null,
    val loop: Boolean = true,
) : Component()

data class ScrollContainer(
    override val style: Style = Style(),
    val component: Component? = null,
) : Component()
