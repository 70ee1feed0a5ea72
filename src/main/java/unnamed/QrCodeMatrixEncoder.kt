/*
 * Turns a non-empty string into a QR code image at error correction level L, all within encode. It
 * picks an encoding mode and packs the characters into bits. It then takes the smallest version
 * from 1 to 40 that fits, pads the data to capacity, and splits it into Reed-Solomon blocks whose
 * bytes are interleaved. All eight mask patterns are tried and the one with the lowest penalty is
 * kept. The module matrix is scaled into a PixelMatrix at least 500 pixels square with a quiet
 * zone, and each failed consistency check along the way throws WriterException.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.decoder.Mode
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.LocationDrawableClass
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.reportedspeedlimitdata.ReportedSpeedLimitResponse
import com.bellezo.app.helper.Constant.SavePlaceEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import com.dortelor.core.model.datasync.HarshDrivingEventType
import velretor.com.blellibrary.clever.CleverTapConstant
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.NoSuchElementException
import com.google.zxing.common.BitArray

/**
 * ZXing QR code writer (library internal; the library's own copy runs inside its jar). Moved out of NavigationLauncher.
 */
class QrCodeMatrixEncoder : QrMatrixEncoder {
    @Throws(WriterException::class)
    override fun encode(contents: String, format: BarcodeFormat): PixelMatrix {
        // Empty contents, and any format other than QR_CODE, are rejected with
        // IllegalArgumentException before any encoding work starts.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (format != BarcodeFormat.QR_CODE) {
            throw IllegalArgumentException("Can only encode QR_CODE, but got $format")
        }
        // The level is fixed here; capacity and block layout are read for this level from each
        // candidate version below.
        val level = ErrorCorrectionLevel.L
        val shiftJis: Charset? = com.google.zxing.common.StringUtils.SHIFT_JIS_CHARSET
        val defaultCharset: Charset = java.nio.charset.StandardCharsets.ISO_8859_1
        // dark and light are the module values the finder-pattern penalty compares cells against.
        val dark: Byte = 1
        val light: Byte = 0

        // Pick the most compact mode that can hold every character
        val mode: Mode = run chooseMode@{
            // Kanji is tried only when the Shift_JIS charset exists and equals the default
            // charset. The content must then encode to an even number of bytes, and every leading
            // byte must lie in 129..159 or 224..235.
            if (shiftJis != null && shiftJis == defaultCharset) {
                val bytes = contents.toByteArray(com.google.zxing.common.StringUtils.SHIFT_JIS_CHARSET)
                val length = bytes.size
                var onlyDoubleByteKanji: Boolean
                if (length % 2 == 0) {
                    onlyDoubleByteKanji = true
                    var index = 0
                    while (index < length) {
                        val byte1 = bytes[index].toInt() and 0xff
                        if ((byte1 < 129 || byte1 > 159) && (byte1 < 224 || byte1 > 235)) {
                            onlyDoubleByteKanji = false
                            break
                        }
                        index += 2
                    }
                } else {
                    onlyDoubleByteKanji = false
                }
                if (onlyDoubleByteKanji) {
                    return@chooseMode Mode.KANJI
                }
            }
            var hasAlphanumeric = false
            var hasNumeric = false
            for (ch in contents) {
                // Digits only set hasNumeric. Any other character needs an ALPHANUMERIC_TABLE
                // entry, which is looked up only below '`', so every lowercase letter misses. A
                // miss switches the mode to BYTE at once.
                if (ch >= '0' && ch <= '9') {
                    hasNumeric = true
                } else {
                    if ((if (ch < '`') QrEncoderSupport.ALPHANUMERIC_TABLE[ch.code] else -1) == -1) {
                        return@chooseMode Mode.BYTE
                    }
                    hasAlphanumeric = true
                }
            }
            // One alphanumeric character lifts a digit string to ALPHANUMERIC (for example "12A"),
            // while digits alone give NUMERIC.
            if (hasAlphanumeric) {
                Mode.ALPHANUMERIC
            } else if (hasNumeric) {
                Mode.NUMERIC
            } else {
                Mode.BYTE
            }
        }

        val headerBits = BitArray()
        val byteMode = Mode.BYTE
        // The four mode bits start the header; the character count joins after them only once the
        // version is known, because its width depends on the version.
        headerBits.appendBits(mode.bits, 4)
        val dataBits = BitArray()
        when (mode) {
            Mode.NUMERIC -> {
                val length = contents.length
                var i = 0
                // Digits are packed three at a time into 10 bits, a leftover pair into 7 bits and
                // a lone leftover digit into 4. For example, "12345" becomes 123 in 10 bits
                // followed by 45 in 7 bits.
                while (i < length) {
                    val num1 = contents[i] - '0'
                    val i2 = i + 2
                    if (i2 < length) {
                        dataBits.appendBits((contents[i + 1] - '0') * 10 + num1 * 100 + (contents[i2] - '0'), 10)
                        i += 3
                        continue
                    }
                    // i now points at the tail's second digit. After a pair, i jumps to i2, past
                    // the end; after a lone digit, i already equals length. Both cases end the
                    // loop.
                    i++
                    if (i < length) {
                        dataBits.appendBits(num1 * 10 + (contents[i] - '0'), 7)
                        i = i2
                        continue
                    }
                    dataBits.appendBits(num1, 4)
                }
            }
            Mode.ALPHANUMERIC -> {
                val length = contents.length
                var i = 0
                // Characters are written in pairs as code1 * 45 + code2 in 11 bits, with an odd
                // last character alone in 6 bits. A character missing from the table throws
                // WriterException.
                while (i < length) {
                    val ch = contents[i]
                    val table = QrEncoderSupport.ALPHANUMERIC_TABLE
                    val code1 = if (ch < '`') table[ch.code] else -1
                    if (code1 == -1) {
                        throw WriterException()
                    }
                    val next = i + 1
                    if (next < length) {
                        val ch2 = contents[next]
                        val code2 = if (ch2 < '`') table[ch2.code] else -1
                        if (code2 == -1) {
                            throw WriterException()
                        }
                        dataBits.appendBits(code1 * 45 + code2, 11)
                        i += 2
                        continue
                    }
                    dataBits.appendBits(code1, 6)
                    i = next
                }
            }
            Mode.BYTE -> {
                // ISO-8859-1 gives one byte per character, each appended as 8 bits; characters
                // outside that charset become the charset's replacement byte.
                val bytes = contents.toByteArray(defaultCharset)
                for (b in bytes) {
                    dataBits.appendBits(b.toInt(), 8)
                }
            }
            Mode.KANJI -> {
                val sjis: Charset = com.google.zxing.common.StringUtils.SHIFT_JIS_CHARSET
                    ?: throw WriterException("SJIS Charset not supported on this platform")
                val bytes = contents.toByteArray(sjis)
                if (bytes.size % 2 != 0) {
                    throw WriterException("Kanji byte size not even")
                }
                val maxIndex = bytes.size - 1
                var i = 0
                while (i < maxIndex) {
                    // Each pair of Shift_JIS bytes forms one 16-bit code. Codes in 33088..40956
                    // are shifted down by 33088 and codes in 57408..60351 by 49472; anything else
                    // throws.
                    val code = ((bytes[i].toInt() and 0xff) shl 8) or (bytes[i + 1].toInt() and 0xff)
                    val subtracted = if (code >= 33088 && code <= 40956) {
                        code - 33088
                    } else if (code >= 57408 && code <= 60351) {
                        code - 49472
                    } else {
                        -1
                    }
                    if (subtracted == -1) {
                        throw WriterException("Invalid byte sequence")
                    }
                    // The shifted value is compacted as high byte * 192 + low byte into 13 bits.
                    // For example, code 33089 shifts to 1 and is written as 1.
                    dataBits.appendBits((subtracted shr 8) * 192 + (subtracted and 0xff), 13)
                    i += 2
                }
            }
            else -> throw WriterException("Invalid mode: $mode")
        }

        // A provisional version estimates the character count field size
        val provisionalVersion = com.google.zxing.qrcode.decoder.Version.getVersionForNumber(1)
        // Version 1's count-field width gives a first bit estimate. The first version that fits it
        // supplies a possibly wider count field, and the inner loop searches again from version 1
        // with that figure, so the chosen version is the smallest that fits the recomputed size.
        val provisionalBits = mode.getCharacterCountBits(provisionalVersion) + headerBits.size + dataBits.size
        for (provisionalNumber in 1..40) {
            val candidate = com.google.zxing.qrcode.decoder.Version.getVersionForNumber(provisionalNumber)
            if (QrEncoderSupport.willFit(provisionalBits, candidate, level)) {
                val bitsNeeded = mode.getCharacterCountBits(candidate) + headerBits.size + dataBits.size
                for (versionNumber in 1..40) {
                    val version = com.google.zxing.qrcode.decoder.Version.getVersionForNumber(versionNumber)
                    if (QrEncoderSupport.willFit(bitsNeeded, version, level)) {
                        val bits = BitArray()
                        val headerLength = headerBits.size
                        bits.ensureCapacity(headerLength)
                        for (i in 0 until headerLength) {
                            bits.appendBit(headerBits.get(i))
                        }
                        // BYTE mode counts bytes, while every other mode counts the characters of
                        // contents.
                        val numLetters = if (mode == byteMode) dataBits.sizeInBytes() else contents.length
                        val countBits = mode.getCharacterCountBits(version)
                        val limit = 1 shl countBits
                        // For example, an 8-bit count field gives a limit of 256, so 256
                        // characters throws "256 is bigger than 255".
                        if (numLetters >= limit) {
                            throw WriterException(numLetters.toString() + " is bigger than " + (limit - 1))
                        }
                        bits.appendBits(numLetters, countBits)
                        val dataLength = dataBits.size
                        bits.ensureCapacity(bits.size + dataLength)
                        for (i in 0 until dataLength) {
                            bits.appendBit(dataBits.get(i))
                        }

                        val ecBlocks = version.getECBlocksForLevel(level)
                        @Suppress("UNCHECKED_CAST")
                        val groups = ecBlocks.ecBlocks as Array<com.google.zxing.qrcode.decoder.Version.ECB>
                        var totalBlocks = 0
                        for (group in groups) {
                            totalBlocks += group.count
                        }
                        // Data capacity is the version's total codewords minus every block's EC
                        // codewords. For example, 26 codewords with one block of 7 EC codewords
                        // leave 19 data bytes, or 152 bits.
                        val totalEcBytes = totalBlocks * ecBlocks.ecCodewordsPerBlock
                        val totalBytes = version.totalCodewords
                        val dataBytes = totalBytes - totalEcBytes
                        val capacity = dataBytes * 8
                        // The exact bit count, including header and count field, is checked
                        // against capacity before padding starts.
                        if (bits.size > capacity) {
                            throw WriterException("data bits cannot fit in the QR Code" + bits.size + " > " + capacity)
                        }
                        // Terminator, byte alignment and pad bytes
                        var terminator = 0
                        // Up to four zero bits end the data, fewer if capacity is reached first;
                        // zero bits then fill out to the next byte boundary.
                        while (terminator < 4 && bits.size < capacity) {
                            bits.appendBit(false)
                            terminator++
                        }
                        var remainder = bits.size and 7
                        if (remainder > 0) {
                            while (remainder < 8) {
                                bits.appendBit(false)
                                remainder++
                            }
                        }
                        // The remaining data bytes alternate 236 and 17, starting with 236. For
                        // example, three missing bytes get 236, 17, 236.
                        val padBytes = dataBytes - bits.sizeInBytes()
                        for (i in 0 until padBytes) {
                            bits.appendBits(if ((i and 1) == 0) 236 else 17, 8)
                        }
                        // After padding, the stream must hold exactly capacity bits, or encoding
                        // stops here.
                        if (bits.size != capacity) {
                            throw WriterException("Bits size does not equal capacity")
                        }

                        @Suppress("UNCHECKED_CAST")
                        val groups2 = ecBlocks.ecBlocks as Array<com.google.zxing.qrcode.decoder.Version.ECB>
                        var numBlocks = 0
                        for (group in groups2) {
                            numBlocks += group.count
                        }
                        if (bits.sizeInBytes() != dataBytes) {
                            throw WriterException("Number of bits and data bytes does not match")
                        }
                        val blocks = ArrayList<DataBlockPair>(numBlocks)
                        var dataOffset = 0
                        var maxDataBytes = 0
                        var maxEcBytes = 0
                        for (blockId in 0 until numBlocks) {
                            val dataBytesInBlock = IntArray(1)
                            val ecBytesInBlock = IntArray(1)
                            if (blockId >= numBlocks) {
                                throw WriterException("Block ID too large")
                            }
                            // Blocks fall into two groups, where group 2 blocks hold one more data
                            // byte and there are totalBytes % numBlocks of them. For example, 134
                            // total and 86 data bytes over 4 blocks give two blocks of 21 data and
                            // two of 22, each with 12 EC bytes, which passes all three checks
                            // below.
                            val group2Blocks = totalBytes % numBlocks
                            val group1Blocks = numBlocks - group2Blocks
                            val group1Total = totalBytes / numBlocks
                            val group1Data = dataBytes / numBlocks
                            val group2Data = group1Data + 1
                            val group1Ec = group1Total - group1Data
                            val group2Ec = group1Total + 1 - group2Data
                            if (group1Ec != group2Ec) {
                                throw WriterException("EC bytes mismatch")
                            }
                            if (numBlocks != group1Blocks + group2Blocks) {
                                throw WriterException("RS blocks mismatch")
                            }
                            if (totalBytes != (group2Data + group2Ec) * group2Blocks + (group1Data + group1Ec) * group1Blocks) {
                                throw WriterException("Total bytes mismatch")
                            }
                            if (blockId < group1Blocks) {
                                dataBytesInBlock[0] = group1Data
                                ecBytesInBlock[0] = group1Ec
                            } else {
                                dataBytesInBlock[0] = group2Data
                                ecBytesInBlock[0] = group2Ec
                            }
                            // The block's bytes are read from the padded bit stream starting at
                            // dataOffset, most significant bit first.
                            val size = dataBytesInBlock[0]
                            val dataBlock = ByteArray(size)
                            var bitOffset = dataOffset * 8
                            for (i in 0 until size) {
                                var value = 0
                                for (j in 0 until 8) {
                                    if (bits.get(bitOffset)) {
                                        value = value or (1 shl (7 - j))
                                    }
                                    bitOffset++
                                }
                                dataBlock[i] = value.toByte()
                            }
                            val numEc = ecBytesInBlock[0]
                            // toEncode holds the block's data followed by numEc empty slots; the
                            // Reed-Solomon encoder fills those slots with EC codewords, which are
                            // then copied into ecBlock.
                            val toEncode = IntArray(size + numEc)
                            for (i in 0 until size) {
                                toEncode[i] = dataBlock[i].toInt() and 0xff
                            }
                            com.google.zxing.common.reedsolomon.ReedSolomonEncoder(com.google.zxing.common.reedsolomon.GenericGF.QR_CODE_FIELD_256).encode(toEncode, numEc)
                            val ecBlock = ByteArray(numEc)
                            for (i in 0 until numEc) {
                                ecBlock[i] = toEncode[size + i].toByte()
                            }
                            blocks.add(DataBlockPair(dataBlock, ecBlock))
                            maxDataBytes = Math.max(maxDataBytes, size)
                            maxEcBytes = Math.max(maxEcBytes, numEc)
                            // dataOffset advances by this block's data size, so after the last
                            // block it must equal dataBytes.
                            dataOffset += dataBytesInBlock[0]
                        }
                        if (dataBytes != dataOffset) {
                            throw WriterException("Data bytes does not match offset")
                        }

                        // Interleave data bytes, then error correction bytes
                        val interleaved = BitArray()
                        // Byte i of every block is taken in block order before byte i+1. A shorter
                        // block is passed over in the last round, so with 21- and 22-byte blocks
                        // only the longer ones give a 22nd byte.
                        for (i in 0 until maxDataBytes) {
                            for (block in blocks) {
                                val blockData = block.dataBytes
                                if (i < blockData.size) {
                                    interleaved.appendBits(blockData[i].toInt(), 8)
                                }
                            }
                        }
                        for (i in 0 until maxEcBytes) {
                            for (block in blocks) {
                                val blockEc = block.errorCorrectionBytes
                                if (i < blockEc.size) {
                                    interleaved.appendBits(blockEc[i].toInt(), 8)
                                }
                            }
                        }
                        // The interleaved data and EC bytes together must equal the version's
                        // total codewords.
                        if (totalBytes != interleaved.sizeInBytes()) {
                            throw WriterException(
                                StringBuilderUtil.prefixed(totalBytes, "Interleaving error: ", " and ")
                                    .append(interleaved.sizeInBytes())
                                    .append(" differ.").toString()
                            )
                        }

                        // The symbol is 21 modules across at version 1, and each further version
                        // adds 4.
                        val dimension = version.versionNumber * 4 + 17
                        val matrix = ModuleMatrix(dimension, dimension, 3)
                        val width = matrix.width
                        val height = matrix.height
                        var minPenalty = Int.MAX_VALUE
                        var bestMask = -1
                        // Try every mask pattern and keep the one with the lowest penalty
                        for (maskPattern in 0 until 8) {
                            // Every pass builds into the same matrix, so after the loop it holds
                            // the last pattern tried; the rebuild below restores the best one.
                            MatrixBuilder.buildMatrix(interleaved, level, version, maskPattern, matrix)
                            val rule1Rows = MaskPenalty.rule1(matrix, true)
                            // MaskPenalty.rule1 is taken twice, once with true and once with
                            // false, and the two results are summed.
                            val penalty1 = MaskPenalty.rule1(matrix, false) + rule1Rows
                            @Suppress("UNCHECKED_CAST")
                            val cells = matrix.cells as Array<ByteArray>

                            // Each 2x2 square of one value adds 3, and overlapping squares each
                            // count; for example, a 3-wide, 2-tall area of one value counts twice.
                            var blocks2x2 = 0
                            for (row in 0 until height - 1) {
                                val rowCells = cells[row]
                                var x = 0
                                while (x < width - 1) {
                                    val value = rowCells[x]
                                    val nextX = x + 1
                                    if (value == rowCells[nextX]) {
                                        val below = cells[row + 1]
                                        if (value == below[x] && value == below[nextX]) {
                                            blocks2x2++
                                        }
                                    }
                                    x = nextX
                                }
                            }
                            val penalty2 = blocks2x2 * 3 + penalty1

                            var finderPatterns = 0
                            for (y in 0 until height) {
                                for (x in 0 until width) {
                                    val rowCells = cells[y]
                                    val horizontalEnd = x + 6
                                    // Looks for the run dark, light, dark, dark, dark, light, dark
                                    // starting at x in this row. The run scores if the four cells
                                    // before it hold no dark module, or failing that, the four
                                    // cells after it.
                                    if (horizontalEnd < width && (rowCells[x] == dark && rowCells[x + 1] == light &&
                                                rowCells[x + 2] == dark && rowCells[x + 3] == dark &&
                                                rowCells[x + 4] == dark && rowCells[x + 5] == light &&
                                                rowCells[horizontalEnd] == dark)
                                    ) {
                                        val whiteBefore = run checkBefore@{
                                            var from = x - 4
                                            // A start below 0 makes this check false, so runs
                                            // within 4 cells of the left edge rely on the after
                                            // check.
                                            if (from >= 0 && rowCells.size >= x) {
                                                while (from < x) {
                                                    if (rowCells[from] == dark) {
                                                        return@checkBefore false
                                                    }
                                                    from++
                                                }
                                                return@checkBefore true
                                            }
                                            false
                                        }
                                        if (!whiteBefore) {
                                            val whiteAfter = run checkAfter@{
                                                var from = x + 7
                                                val to = x + 11
                                                // The cells x+7 through x+10 must all lie inside the
                                                // row; a row too short for them fails the check.
                                                if (from >= 0 && rowCells.size >= to) {
                                                    while (from < to) {
                                                        if (rowCells[from] == dark) {
                                                            return@checkAfter false
                                                        }
                                                        from++
                                                    }
                                                    return@checkAfter true
                                                }
                                                false
                                            }
                                            if (whiteAfter) {
                                                finderPatterns++
                                            }
                                        } else {
                                            finderPatterns++
                                        }
                                    }
                                    val verticalEnd = y + 6
                                    // Applies the same run test down column x, needing no dark
                                    // module in the four cells above the run, or failing that,
                                    // below it.
                                    if (verticalEnd < height && (cells[y][x] == dark && cells[y + 1][x] == light &&
                                                cells[y + 2][x] == dark && cells[y + 3][x] == dark &&
                                                cells[y + 4][x] == dark && cells[y + 5][x] == light &&
                                                cells[verticalEnd][x] == dark)
                                    ) {
                                        val whiteAbove = run checkAbove@{
                                            var from = y - 4
                                            if (from >= 0 && cells.size >= y) {
                                                while (from < y) {
                                                    if (cells[from][x] == dark) {
                                                        return@checkAbove false
                                                    }
                                                    from++
                                                }
                                                return@checkAbove true
                                            }
                                            false
                                        }
                                        if (!whiteAbove) {
                                            val whiteBelow = run checkBelow@{
                                                var from = y + 7
                                                val to = y + 11
                                                if (from >= 0 && cells.size >= to) {
                                                    while (from < to) {
                                                        if (cells[from][x] == dark) {
                                                            return@checkBelow false
                                                        }
                                                        from++
                                                    }
                                                    return@checkBelow true
                                                }
                                                false
                                            }
                                            if (!whiteBelow) {
                                                // continue only moves to the next x, so any
                                                // horizontal match already counted for this cell is
                                                // kept.
                                                continue
                                            }
                                        }
                                        finderPatterns++
                                    }
                                }
                            }
                            // Each matched run, horizontal or vertical, adds 40.
                            val penalty3 = finderPatterns * 40 + penalty2

                            var darkCells = 0
                            for (y in 0 until height) {
                                val rowCells = cells[y]
                                for (x in 0 until width) {
                                    if (rowCells[x] == dark) {
                                        darkCells++
                                    }
                                }
                            }
                            val totalCells = height * width
                            // The penalty grows by 10 for each 5% step the dark share strays from
                            // half. For example, 250 dark of 441 cells gives |500-441|*10/441 = 1,
                            // so 10 is added.
                            val penalty = Math.abs(darkCells * 2 - totalCells) * 10 / totalCells * 10 + penalty3
                            // Strict less-than keeps the lowest-numbered pattern when penalties
                            // tie.
                            if (penalty < minPenalty) {
                                minPenalty = penalty
                                bestMask = maskPattern
                            }
                        }
                        MatrixBuilder.buildMatrix(interleaved, level, version, bestMask, matrix)

                        // Scale the modules into the output image with a quiet zone
                        val quietZone = 4 * 2
                        val paddedWidth = width + quietZone
                        val paddedHeight = quietZone + height
                        val outputWidth = Math.max(500, paddedWidth)
                        val outputHeight = Math.max(500, paddedHeight)
                        // One whole-number factor scales both axes. For example, version 1 gives
                        // 21+8 = 29 and 500/29 = 17 pixels per module, with left and top padding
                        // of (500-21*17)/2 = 71.
                        val multiple = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight)
                        val leftPadding = (outputWidth - width * multiple) / 2
                        var topPadding = (outputHeight - height * multiple) / 2
                        val output = PixelMatrix(outputWidth, outputHeight)
                        var inputY = 0
                        while (inputY < height) {
                            var outputX = leftPadding
                            var inputX = 0
                            while (inputX < width) {
                                // Only modules equal to 1 are painted, each as a
                                // multiple-by-multiple square.
                                if (matrix.get(inputX, inputY).toInt() == 1) {
                                    output.setRegion(outputX, topPadding, multiple, multiple)
                                }
                                inputX++
                                outputX += multiple
                            }
                            // topPadding advances with each module row, so it always holds the
                            // output row where the current module row is drawn.
                            inputY++
                            topPadding += multiple
                        }
                        return output
                    }
                }
                // Thrown when the recomputed size fits no version from 1 to 40.
                throw WriterException("Data too big")
            }
        }
        // Thrown when even the version-1 estimate fits no version.
        throw WriterException("Data too big")
    }
}
