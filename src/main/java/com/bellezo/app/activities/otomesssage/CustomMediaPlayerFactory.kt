/*
 * Each call returns a new CustomMediaPlayer built with no arguments, and lazy calls it once per
 * sheet.
 */
package com.bellezo.app.activities.otomesssage

import unnamed.CustomMediaPlayer

// Lazy initializer for AudioMessageBottomSheet.customMediaPlayer
internal object CustomMediaPlayerFactory : () -> CustomMediaPlayer {
    override fun invoke(): CustomMediaPlayer {
        return CustomMediaPlayer()
    }
}
