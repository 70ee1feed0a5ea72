package unnamed

/**
 * Adds emoji support to an EditText: key listener, input connection and text processing
 * (emoji2 EmojiEditTextHelper).
 */
typealias EmojiHelper = androidx.emoji2.viewsintegration.EmojiEditTextHelper
