// Stand-in for the paywall SDK's separator component (io.fenteno.views.presentation.models.Separator).
package io.fenteno.views.presentation.models

data class Separator(
    override val style: Style = Style(),
    override val expandToFill: Boolean? = null,
) : Component()
