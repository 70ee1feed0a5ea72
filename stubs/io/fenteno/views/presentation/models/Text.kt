// Stand-in for the paywall SDK's text and button components (io.fenteno.views.presentation.models.Text, Button).
package io.fenteno.views.presentation.models

data class Text(
    override val style: Style = Style(),
    val text: String = "",
) : Component()

data class Button(
    override val style: Style = Style(),
    val title: String = "",
    val action: Action? = null,
) : Component()
