/*
 * Encodes a string of characters up to U+00FF as a PDF417 barcode in a ModuleGrid. The text is
 * first turned into high-level codewords, switching stretch by stretch between numeric, text and
 * byte compaction. Then a column and row count is chosen whose estimated aspect is nearest 3, and
 * the length codeword, padding and eight Reed-Solomon codewords over GF(929) are added. Each row
 * is drawn through AppLogger's codeword table. The companion rotates tall matrices and copies the
 * result into a ModuleGrid with a margin.
 */
package unnamed

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.pdf417.encoder.Compaction
import kotlin.math.min

/**
 * The PDF417 barcode writer (ZXing's PDF417Writer).
 */
class Pdf417Writer : BarcodeWriter {

    override fun encode(b: String, format: BarcodeFormat): ModuleGrid {
        if (format != BarcodeFormat.PDF_417) {
            throw IllegalArgumentException("Can only encode PDF_417, but got $format")
        }
        val compaction = Compaction.AUTO
        // This evaluates to 8: infix shl binds more loosely than +, so it is 1 shl 3. It is the
        // error-correction codeword count and matches coefficient row 2 used below.
        var ecCount = 1 shl 2 + 1
        if (b.isEmpty()) {
            throw WriterException("Empty message not allowed")
        }
        // Any character above U+00FF is rejected before encoding starts.
        for (index in 0 until b.length) {
            if (b[index] > '\u00ff') {
                throw WriterException("Non-encodable character detected: " + b[index] + " (Unicode: "
                        + b[index].code
                        + "). Consider specifying EncodeHintType.PDF417_AUTO_ECI and/or EncodeTypeHint.CHARACTER_SET.")
            }
        }
        val builder = StringBuilder(b.length)
        val input = CharInput(1)
        input.text = b
        val charset = CodewordEncoder.DEFAULT_CHARSET
        val inputLength = input.length()
        var dimensions: IntArray? = null
        // compaction is always AUTO here, so only the else branch runs.
        when (compaction) {
            Compaction.TEXT -> {
                CodewordEncoder.encodeText(input, 0, inputLength, builder, 0)
            }
            Compaction.BYTE -> {
                val bytes = input.toString().toByteArray(charset)
                CodewordEncoder.encodeBinary(bytes, bytes.size, 1, builder)
            }
            Compaction.NUMERIC -> {
                builder.append('\u0386')
                CodewordEncoder.encodeNumeric(input, 0, inputLength, builder)
            }
            else -> {
                var position = 0
                var encodingMode = 0
                var textSubMode = 0
                // Each pass takes one stretch starting at position. 13 or more digits become
                // numeric; otherwise at least 5 text-compactable characters become text; otherwise
                // bytes. encodingMode tracks 0 for text, 1 for byte and 2 for numeric, and decides
                // which latch codewords are written.
                while (position < inputLength) {
                    // Count consecutive digits from the current position
                    val digitsEnd = input.length()
                    var numericCount = 0
                    var digitIndex = position
                    while (digitIndex < digitsEnd) {
                        val ch = input.charAt(digitIndex)
                        if (ch < '0' || ch > '9') {
                            break
                        }
                        numericCount++
                        digitIndex++
                    }
                    // Example: "12345678901234AB" starts with a 14-digit run, so a numeric latch
                    // is written, 14 digits are encoded, and position moves to the 'A'.
                    if (numericCount >= 13) {
                        builder.append('\u0386')
                        CodewordEncoder.encodeNumeric(input, position, numericCount, builder)
                        position += numericCount
                        encodingMode = 2
                        textSubMode = 0
                        continue
                    }
                    // Count characters that can be text-compacted
                    val textEnd = input.length()
                    var textIndex = position
                    var textCount = 0
                    // This scans the text run. Digit runs shorter than 13 stay inside the text. A
                    // run of 13 or more ends the text just before the run. Any character other
                    // than tab, LF, CR or printable ASCII ends the text at that character.
                    while (true) {
                        if (textIndex < textEnd) {
                            var digitRun = 0
                            while (digitRun < 13 && textIndex < textEnd) {
                                val ch = input.charAt(textIndex)
                                if (ch < '0' || ch > '9') {
                                    break
                                }
                                digitRun++
                                textIndex++
                            }
                            if (digitRun >= 13) {
                                textCount = textIndex - position - digitRun
                                break
                            }
                            if (digitRun > 0) {
                                continue
                            }
                            val ch = input.charAt(textIndex)
                            if (ch == '\t' || ch == '\n' || ch == '\r' || ch >= ' ' && ch <= '~') {
                                textIndex++
                                continue
                            }
                        }
                        textCount = textIndex - position
                        break
                    }
                    // Fewer than 5 text characters go to byte compaction, except when the whole
                    // input is one short digit run. For example, "123" has numericCount 3, equal
                    // to the input length, and is encoded as text.
                    if (textCount < 5 && numericCount != inputLength) {
                        val encoder = if (charset == null) null else charset.newEncoder()
                        val byteEnd = input.length()
                        var byteIndex = position
                        // The byte run stops before any 13-digit run. Each character must be
                        // encodable in the charset, or encode throws.
                        while (byteIndex < byteEnd) {
                            var probe = byteIndex
                            var digitRun = 0
                            while (digitRun < 13) {
                                val ch = input.charAt(probe)
                                if (ch < '0' || ch > '9') {
                                    break
                                }
                                digitRun++
                                probe = byteIndex + digitRun
                                if (probe >= byteEnd) {
                                    break
                                }
                            }
                            if (digitRun >= 13) {
                                break
                            }
                            if (encoder != null && !encoder.canEncode(input.charAt(byteIndex))) {
                                val ch = input.charAt(byteIndex)
                                throw WriterException("Non-encodable character detected: " + ch + " (Unicode: "
                                        + ch.code + ")")
                            }
                            byteIndex++
                        }
                        var byteCount = byteIndex - position
                        // At least one character is taken, so the outer loop always advances.
                        if (byteCount == 0) {
                            byteCount = 1
                        }
                        val bytes = input.subSequence(position, position + byteCount).toString().toByteArray(charset)
                        // A single byte while in text mode is written with mode 0 and text mode is
                        // kept. A longer run latches to byte mode.
                        if ((bytes == null && byteCount == 1 || bytes != null && bytes.size == 1) && encodingMode == 0) {
                            CodewordEncoder.encodeBinary(bytes, 1, 0, builder)
                        } else {
                            CodewordEncoder.encodeBinary(bytes, bytes.size, encodingMode, builder)
                            encodingMode = 1
                            textSubMode = 0
                        }
                        position += byteCount
                        continue
                    }
                    // Coming back from numeric or byte mode needs a latch to text, and the text
                    // submode restarts at 0.
                    if (encodingMode != 0) {
                        builder.append('\u0384')
                        textSubMode = 0
                        encodingMode = 0
                    }
                    // encodeText returns the submode it ended in, so the next text stretch carries
                    // on from it.
                    textSubMode = CodewordEncoder.encodeText(input, position, textCount, builder, textSubMode)
                    position += textCount
                }
            }
        }
        val highLevel = builder.toString()
        val sourceCodeWords = highLevel.length
        var ratio = 0.0f
        // needed counts the data, one length codeword and the 8 EC codewords, and rows is its
        // ceiling over cols. Example: 20 data codewords give needed 29, and 2 columns give 15
        // rows. The loop stops once rows drop below 2. Among fits with at most 30 rows, the one
        // whose estimated width-to-height ratio is nearest 3 wins, and later column counts win
        // ties.
        for (cols in 2..30) {
            val needed = sourceCodeWords + 1 + ecCount
            var rows = needed / cols
            val rowsPlusOne = rows + 1
            if (cols * rowsPlusOne < needed + cols) {
                rows = rowsPlusOne
            }
            if (rows < 2) {
                break
            }
            if (rows <= 30) {
                val newRatio = (cols * 17 + 69) * 0.357f / (rows * 2.0f)
                if (dimensions == null || !(Math.abs(newRatio - 3.0f) > Math.abs(ratio - 3.0f))) {
                    dimensions = intArrayOf(cols, rows)
                    ratio = newRatio
                }
            }
        }
        // This is reached when no width fit. If 2 columns would need fewer than 2 rows, the symbol
        // is 2 by 2; otherwise the next check throws.
        if (dimensions == null) {
            val needed = sourceCodeWords + 1 + ecCount
            val half = needed / 2
            val halfPlusOne = half + 1
            if ((if (2 * halfPlusOne < needed + 2) halfPlusOne else half) < 2) {
                dimensions = intArrayOf(2, 2)
            }
        }
        if (dimensions == null) {
            throw WriterException("Unable to fit message in columns")
        }
        val columns = dimensions[0]
        val rowCount = dimensions[1]
        // Capacity left after the EC codewords is filled with padding. Example: 3 columns by 5
        // rows with 4 data codewords give capacity 15 - 8 = 7, pad 7 - 4 - 1 = 2, and totalLength
        // 7.
        val capacity = columns * rowCount - ecCount
        val pad = if (capacity > sourceCodeWords + 1) capacity - sourceCodeWords - 1 else 0
        // The data, length and EC codewords together may not exceed 929.
        if (sourceCodeWords + ecCount + 1 > 929) {
            throw WriterException("Encoded message contains too many code words, message too big (" + b.length
                    + " bytes)")
        }
        val totalLength = sourceCodeWords + pad + 1
        val dataBuilder = StringBuilder(totalLength)
        // The first codeword is the data length, counting itself and the padding but not the EC
        // codewords.
        dataBuilder.append(totalLength.toChar())
        dataBuilder.append(highLevel)
        for (k in 0 until pad) {
            dataBuilder.append('\u0384')
        }
        val dataCodewords = dataBuilder.toString()
        // Reed-Solomon error correction over GF(929)
        val ec = CharArray(ecCount)
        val dataLength = dataCodewords.length
        // Each data codeword is folded into the running remainder in ec. This is polynomial
        // division modulo 929 with coefficient row 2, with the highest term kept at ec[ecCount -
        // 1].
        for (k in 0 until dataLength) {
            val charAt = dataCodewords[k]
            var j = ecCount - 1
            val t1 = (charAt.code + ec[j].code) % 929
            val coefficients = ErrorCorrectionTables.EC_COEFFICIENTS
            while (j >= 1) {
                val t2 = 929 - coefficients[2][j] * t1 % 929
                ec[j] = ((ec[j - 1].code + t2) % 929).toChar()
                j--
            }
            ec[0] = ((929 - t1 * coefficients[2][0] % 929) % 929).toChar()
        }
        val ecBuilder = StringBuilder(ecCount)
        // The remainder is read from the top down, and each nonzero term is replaced by 929 minus
        // it, giving the EC codewords in output order.
        ecCount--
        while (ecCount >= 0) {
            val c1 = ec[ecCount]
            if (c1 != '\u0000') {
                ec[ecCount] = (929 - c1.code).toChar()
            }
            ecBuilder.append(ec[ecCount])
            ecCount--
        }
        val ecCodewords = ecBuilder.toString()
        val h = SymbolMatrix()
        h.rows = arrayOfNulls<SymbolRow>(rowCount)
        // Each row holds columns + 4 codewords of 17 modules plus one more module, because the
        // pattern written last is 18 wide.
        for (k in 0 until rowCount) {
            (h.rows as Array<SymbolRow?>)[k] = SymbolRow((columns + 4) * 17 + 1)
        }
        h.width = columns * 17
        h.height = rowCount
        h.rowIndex = -1
        val fullCodewords = MiscHelpers.concat(dataCodewords, ecCodewords)
        var idx = 0
        for (y in 0 until rowCount) {
            // y % 3 picks one of three codeword clusters. The left and right indicators rotate
            // among three values built on the row-group base y / 3 * 30: (rowCount - 1) / 3,
            // columns - 1, and 2 * 3 + (rowCount - 1) % 3.
            val cluster = y % 3
            h.rowIndex++
            AppLogger.encodeChar(130728, 17, h.getCurrentRow())
            val left: Int
            val right: Int
            if (cluster == 0) {
                val base = y / 3 * 30
                left = (rowCount - 1) / 3 + base
                right = columns - 1 + base
            } else if (cluster != 1) {
                val base = y / 3 * 30
                left = columns - 1 + base
                right = 2 * 3 + base + (rowCount - 1) % 3
            } else {
                val base = y / 3 * 30
                left = 2 * 3 + base + (rowCount - 1) % 3
                right = (rowCount - 1) / 3 + base
            }
            val table = AppLogger.CODEWORD_TABLE
            AppLogger.encodeChar(table[cluster][left], 17, h.getCurrentRow())
            for (col in 0 until columns) {
                // Codewords are taken in order, data first and then EC, columns per row. Capacity
                // and pad make rows times columns equal their total.
                AppLogger.encodeChar(table[cluster][fullCodewords[idx].code], 17, h.getCurrentRow())
                idx++
            }
            AppLogger.encodeChar(table[cluster][right], 17, h.getCurrentRow())
            AppLogger.encodeChar(260649, 18, h.getCurrentRow())
        }
        var bs: Array<ByteArray> = h.getScaledMatrix(1, 4)
        val rotated: Boolean
        // A matrix taller than it is wide is rotated so that its longer side runs across.
        if (bs[0].size < bs.size) {
            bs = rotateMatrix(bs)
            rotated = true
        } else {
            rotated = false
        }
        // The scale makes the longer side fit within 500. With a scale above 1 the matrix is
        // rebuilt at that scale, and rotated again if the first one was.
        val scale = Math.min(500 / bs[0].size, 500 / bs.size)
        if (scale > 1) {
            val scaled: Array<ByteArray> = h.getScaledMatrix(scale, scale * 4)
            return toBitMatrix(if (rotated) rotateMatrix(scaled) else scaled, 30)
        }
        return toBitMatrix(bs, 30)
    }

    companion object {
        /**
         * Rotates a quarter turn: source row r goes to column n - 1 - r, so a 2 by 3 matrix
         * becomes 3 by 2.
         */
        fun rotateMatrix(bs: Array<ByteArray> ): Array<ByteArray> {
            val rotated = Array(bs[0].size) { ByteArray(bs.size) }

            for (row in bs.indices) {
                val currentRow = bs.size - row - 1
                for (col in bs[0].indices) {
                    rotated[col][currentRow] = bs[row][col]
                }
            }

            return rotated
        }
        /**
         * i is the margin on every side, so the grid grows by 2i in each direction. Source rows
         * are written from the bottom up, the first landing at height - i - 1, and a byte of 1
         * sets a module.
         */
        fun toBitMatrix(bs: Array<ByteArray>, i: Int): ModuleGrid {
            val size = i * 2
            val matrix = ModuleGrid(bs[0].size + size, bs.size + size)
            for (index in matrix.bits.indices) {
                matrix.bits[index] = 0
            }

            var currentRow = matrix.height - i - 1
            for (row in bs.indices) {
                val currentRow2 = bs[row]
                for (col in bs[0].indices) {
                    if (currentRow2[col].toInt() == 1) {
                        matrix.set(col + i, currentRow)
                    }
                }
                currentRow--
            }

            return matrix
        }
    }
}
