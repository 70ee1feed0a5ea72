/*
 * Encodes characters in Data Matrix base 256 mode. Buffer slot 0 is reserved for a length field,
 * and characters are collected until the lookahead stops returning 5, which sets the next mode to
 * 0. Each buffered byte is then written offset by its codeword position.
 */
package unnamed



/**
 * The Data Matrix base 256 encodation step (ZXing internal), moved out of MediaHelper.
 */
class Base256Encoder(@JvmField val type: Int) : ContentEncoder {
    override fun encode(context: EncodingState) {
        val scratchState = StringBuilder()
        scratchState.append('\u0000')
        while (context.hasMoreCharacters()) {
            scratchState.append(context.currentChar())
            context.position++
            if (RoomQueryHelper.lookAhead(context.message, context.position, 5) != 5) {
                context.newEncoding = 0
                break
            }
        }

        val len = scratchState.length - 1
        val codewords = context.codewords as StringBuilder
        val codewordsRemaining = codewords.length + len + 1
        context.updateSymbolInfo(codewordsRemaining)
        val restInASCII = (context.symbolInfo as SymbolLayout).dataCapacity - codewordsRemaining > 0
        if (context.hasMoreCharacters() || restInASCII) {
            if (len <= 249) {
                scratchState[0] = len.toChar()
            } else if (len <= 1555) {
                // Example: a len of 300 gives a first byte of 249 + 300/250 = 250 and an inserted
                // second byte of 300 % 250 = 50.
                scratchState[0] = (249 + (len / 250)).toChar()
                scratchState.insert(1, (len % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: $len")
            }
        }

        // Each codeword is offset by a value derived from its position
        for (i in 0 until scratchState.length) {
            val charAt = scratchState[i]
            // Example: with 4 codewords already written, the offset is 5 * 149 % 255 + 1 = 236,
            // and a byte of 30 gives 266, which wraps to 10.
            var randomized = (codewords.length + 1) * 149 % 255 + 1 + charAt.code
            if (randomized > 255) {
                randomized -= 256
            }
            context.writeCodeword(randomized.toChar())
        }
    }

}
