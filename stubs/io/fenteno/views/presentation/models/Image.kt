// Stand-in for the paywall SDK's image component (io.fenteno.views.presentation.models.Image).
package io.fenteno.views.presentation.models

data class Image(
    override val style: Style = Style(),
    override val expandToFill: Boolean? = null,
    val url: String? = null,
) : Component()
