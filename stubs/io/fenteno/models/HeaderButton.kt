// Stand-in for the paywall SDK's paywall header button (io.fenteno.models.HeaderButton): close or restore shown in the paywall's header.
package io.fenteno.models

import io.fenteno.views.presentation.models.Action

data class HeaderButton(
    val title: String? = null,
    val action: Action? = null,
)
