/*
 * Encodes a string as an Aztec symbol and returns it as a BitMatrix at least 500 modules wide.
 * encode first searches over candidate encoder states, one step per character or character pair.
 * It keeps the cheapest state by StateComparator and replays that state's token chain into a bit
 * array. It then picks the smallest compact or full-size layer count that fits the data plus
 * error-correction bits, and bit-stuffs the words. Finally it lays out the data layers, the mode
 * message, the bull's-eye and, for full-size symbols, the reference grid, then scales the result
 * up.
 */
package unnamed

import kotlinx.coroutines.asCoroutineDispatcher
import io.reactivex.disposables.Disposable
import android.graphics.Bitmap
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BarcodeFormat
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.RefreshNotificationCount
import com.bellezo.app.eventbus.messages.RefreshTripTrip
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.Executor
import com.google.zxing.common.BitArray
import com.google.zxing.common.BitMatrix

/**
 * ZXing barcode writer (library internal), moved out of RecordFactory.
 */
class ZxingBarcodeWriter(@JvmField val mode: Int) {

    /**
     * Only AZTEC is accepted; any other format fails the require check with
     * IllegalArgumentException before any work is done.
     */
    fun encode(contents: String, format: BarcodeFormat): BitMatrix {
        require(format == BarcodeFormat.AZTEC) { "Can only encode AZTEC, but got $format" }
        // Each character becomes one byte; characters outside ISO-8859-1 are replaced during
        // encoding rather than raising an error.
        val bytes = contents.toByteArray(StandardCharsets.ISO_8859_1)
        val textEncoder = AztecTextEncoder(bytes, null)
        // The search starts from a single initial state; each iteration replaces states with the
        // extensions of every current state.
        var states: Collection<EncodeState> = Collections.singletonList(EncodeState.INITIAL)
        val text = textEncoder.text
        var index = 0
        while (index < text.size) {
            val nextIndex = index + 1
            // Past the end, next is 0, which matches none of the pair partners below, so the last
            // character is never paired.
            val next = if (nextIndex < text.size) text[nextIndex].toInt() else 0
            // Character pairs that have their own code in punctuation mode
            val pairCode = when (text[index].toInt()) {
                13 -> if (next == 10) 2 else 0
                44 -> if (next == 32) 4 else 0
                46 -> if (next == 32) 3 else 0
                58 -> if (next == 32) 5 else 0
                else -> 0
            }
            // A pair is consumed as one code, so index is advanced to nextIndex here and again by
            // index++ at the bottom, stepping two characters.
            if (pairCode > 0) {
                val nextStates = LinkedList<EncodeState>()
                for (state in states) {
                    // endBinaryShift(index) closes any open binary run before a mode code is
                    // emitted; the untouched state is kept for the binary-extending branch below.
                    val stateNoBinary = state.endBinaryShift(index)
                    nextStates.add(stateNoBinary.latchAndAppend(4, pairCode))
                    // A shift is only offered when not already in mode 4, where the latch above
                    // covers it.
                    if (state.mode != 4) {
                        nextStates.add(stateNoBinary.shiftAndAppend(4, pairCode))
                    }
                    // For pairCode 3 or 4 there is also a two-code route through mode 2, e.g.
                    // pairCode 3 appends 13 then 1.
                    if (pairCode == 3 || pairCode == 4) {
                        nextStates.add(stateNoBinary.latchAndAppend(2, 16 - pairCode).latchAndAppend(2, 1))
                    }
                    // An open binary run may instead absorb both characters as raw bytes.
                    if (state.binaryShiftCount > 0) {
                        nextStates.add(state.addBinaryShiftChar(index).addBinaryShiftChar(nextIndex))
                    }
                }
                states = AztecTextEncoder.simplifyStates(nextStates)
                index = nextIndex
            } else {
                val nextStates = LinkedList<EncodeState>()
                for (state in states) {
                    // charMap rows are indexed by mode and columns by byte value 0..255; an entry
                    // above 0 is the character's code in that mode.
                    val ch = text[index].toInt() and 0xff
                    val charMap = AztecTextEncoder.charMap
                    val currentMode = state.mode
                    val charInCurrentTable = charMap[currentMode][ch] > 0
                    var stateNoBinary: EncodeState? = null
                    for (targetMode in 0..4) {
                        val charInMode = charMap[targetMode][ch]
                        if (charInMode > 0) {
                            if (stateNoBinary == null) {
                                stateNoBinary = state.endBinaryShift(index)
                            }
                            // Latching is offered when the character is missing from the current
                            // mode, toward the current mode itself, or toward mode 2; otherwise a
                            // character already in the current table skips other latches.
                            if (!charInCurrentTable || targetMode == currentMode || targetMode == 2) {
                                nextStates.add(stateNoBinary.latchAndAppend(targetMode, charInMode))
                            }
                            // A shift is a one-character detour, tried only when the character is
                            // not in the current mode and shiftTable allows a shift from
                            // currentMode to targetMode.
                            if (!charInCurrentTable && AztecTextEncoder.shiftTable[currentMode][targetMode] >= 0) {
                                nextStates.add(stateNoBinary.shiftAndAppend(targetMode, charInMode))
                            }
                        }
                    }
                    // Binary shift is tried to continue an open run, or when the current mode has
                    // no code for the byte.
                    if (state.binaryShiftCount > 0 || charMap[currentMode][ch] == 0) {
                        nextStates.add(state.addBinaryShiftChar(index))
                    }
                }
                // simplifyStates is applied after every step, so the set carried forward is its
                // result rather than every extension.
                states = AztecTextEncoder.simplifyStates(nextStates)
            }
            index++
        }
        // The winning state is the minimum under StateComparator(9); its tokens are linked
        // backward from the last one emitted.
        val minState = Collections.min(states, StateComparator(9))
        val tokens = ArrayList<EncodeToken>()
        // Closing the binary shift at text.size makes a run that reaches the end get emitted.
        var token: EncodeToken? = minState.endBinaryShift(text.size).token
        while (token != null) {
            tokens.add(token)
            token = token.previous
        }
        val bits = BitArray()
        // Walking the list from its end restores first-to-last order, since tokens were collected
        // newest first.
        for (i in tokens.size - 1 downTo 0) {
            tokens[i].appendTo(bits, text)
        }
        val bitCount = bits.size
        // Error-correction bit count scaled from the data size; each candidate symbol must hold
        // data and these bits together.
        val eccBits = CodecUtils.scaledSize(bitCount, 33, 100, 11)
        val totalSizeBits = bitCount + eccBits
        val wordSizes = AztecHelper.WORD_SIZE
        var stuffedBits: BitArray? = null
        var wordSize = 0
        // Candidates i = 0..3 are compact symbols with 1..4 layers, and i = 4..32 are full-size
        // symbols with 4..32 layers, so the first, smallest fitting symbol wins.
        for (i in 0..32) {
            val compact = i <= 3
            val layers = if (compact) i + 1 else i
            // Capacity in bits, e.g. 1 compact layer gives (16 + 88) * 1 = 104 and 4 full layers
            // give (64 + 112) * 4 = 704.
            val totalBitsInLayer = (layers * 16 + (if (compact) 88 else 112)) * layers
            if (totalSizeBits <= totalBitsInLayer) {
                // Stuffing depends only on word size, so the stuffed array is reused across layer
                // counts that share a word size.
                if (stuffedBits == null || wordSize != wordSizes[layers]) {
                    wordSize = wordSizes[layers]
                    stuffedBits = BitArray()
                    val size = bits.size
                    // mask covers all but the lowest bit; e.g. wordSize 6 gives 62, binary 111110.
                    val mask = (1 shl wordSize) - 2
                    // Words of all ones or all zeros get a stuffed bit
                    var position = 0
                    while (position < size) {
                        var word = 0
                        for (j in 0 until wordSize) {
                            val bitIndex = position + j
                            // Bits past the end of the data read as ones, padding the final word.
                            if (bitIndex >= size || bits.get(bitIndex)) {
                                word = word or (1 shl (wordSize - 1 - j))
                            }
                        }
                        val masked = word and mask
                        // If the upper bits are all ones, the word is written with a 0 low bit and
                        // position steps back one, so the replaced bit is read again as the start
                        // of the next word; e.g. 111111 becomes 111110 and only 5 input bits are
                        // consumed.
                        if (masked == mask) {
                            stuffedBits.appendBits(masked, wordSize)
                            position--
                        } else if (masked == 0) {
                            stuffedBits.appendBits(word or 1, wordSize)
                            position--
                        } else {
                            stuffedBits.appendBits(word, wordSize)
                        }
                        position += wordSize
                    }
                }
                // Capacity is rounded down to whole words, e.g. 104 bits with 6-bit words leaves
                // 102.
                val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
                // Compact symbols also cap the data at 64 words, matching the 6-bit word count in
                // the compact mode message.
                if ((!compact || stuffedBits.size <= wordSize * 64) && stuffedBits.size + eccBits <= usableBitsInLayers) {
                    // messageBits is the stuffed data with check words added to fill
                    // totalBitsInLayer.
                    val messageBits = AztecHelper.generateCheckWords(totalBitsInLayer, wordSize, stuffedBits)
                    var messageSizeInWords = stuffedBits.size / wordSize
                    val modeMessage = BitArray()
                    val modeMessageBits: BitArray
                    if (compact) {
                        // Compact mode message: 2 bits of layers minus 1 and 6 bits of word count
                        // minus 1, extended with check words to 28 bits of 4-bit words.
                        modeMessage.appendBits(layers - 1, 2)
                        messageSizeInWords--
                        modeMessage.appendBits(messageSizeInWords, 6)
                        modeMessageBits = AztecHelper.generateCheckWords(28, 4, modeMessage)
                    } else {
                        // Full-size mode message: 5 bits of layers minus 1 and 11 bits of word
                        // count minus 1, extended to 40 bits.
                        modeMessage.appendBits(layers - 1, 5)
                        messageSizeInWords--
                        modeMessage.appendBits(messageSizeInWords, 11)
                        modeMessageBits = AztecHelper.generateCheckWords(40, 4, modeMessage)
                    }
                    // Side length before reference grid lines, e.g. 1 compact layer gives 15 and 4
                    // full layers give 30.
                    val baseMatrixSize = layers * 4 + (if (compact) 11 else 14)
                    val alignmentMap = IntArray(baseMatrixSize)
                    val matrixSize: Int
                    if (compact) {
                        for (j in 0 until baseMatrixSize) {
                            alignmentMap[j] = j
                        }
                        matrixSize = baseMatrixSize
                    } else {
                        val half = baseMatrixSize / 2
                        // Full-size symbols gain grid lines away from the centre, e.g. base 30
                        // gives half 15 and matrixSize 0 * 2 + 31 = 31, while base 34 gives half
                        // 17 and 1 * 2 + 35 = 37.
                        matrixSize = (half - 1) / 15 * 2 + (baseMatrixSize + 1)
                        val origCenter = matrixSize / 2
                        for (j in 0 until half) {
                            // newOffset skips one position after every 15, so j = 15 maps to 16
                            // from the centre, leaving room for a grid line.
                            val newOffset = j / 15 + j
                            alignmentMap[half - j - 1] = origCenter - newOffset - 1
                            alignmentMap[half + j] = newOffset + origCenter + 1
                        }
                    }
                    val matrix = BitMatrix(matrixSize, matrixSize)
                    var rowOffset = 0
                    for (layer in 0 until layers) {
                        // Each layer is two modules thick and shrinks by 4 per layer inward; its
                        // rowSize * 8 bits split into four sides of rowSize * 2 bits, drawn two
                        // bits per column.
                        val rowSize = (layers - layer) * 4 + (if (compact) 9 else 12)
                        for (j in 0 until rowSize) {
                            val columnOffset = j * 2
                            for (k in 0 until 2) {
                                if (messageBits.get(rowOffset + columnOffset + k)) {
                                    val layerOffset = layer * 2
                                    matrix.set(alignmentMap[layerOffset + k], alignmentMap[layerOffset + j])
                                }
                                if (messageBits.get(rowSize * 2 + rowOffset + columnOffset + k)) {
                                    val layerOffset = layer * 2
                                    matrix.set(alignmentMap[layerOffset + j], alignmentMap[baseMatrixSize - 1 - layerOffset - k])
                                }
                                if (messageBits.get(rowSize * 4 + rowOffset + columnOffset + k)) {
                                    val edge = baseMatrixSize - 1 - layer * 2
                                    matrix.set(alignmentMap[edge - k], alignmentMap[edge - j])
                                }
                                if (messageBits.get(rowSize * 6 + rowOffset + columnOffset + k)) {
                                    val layerOffset = layer * 2
                                    matrix.set(alignmentMap[baseMatrixSize - 1 - layerOffset - j], alignmentMap[layerOffset + k])
                                }
                            }
                        }
                        rowOffset += rowSize * 8
                    }
                    val center = matrixSize / 2
                    if (compact) {
                        // Compact mode message: 28 bits in four runs of 7 around the centre at
                        // distance 5, the last two runs read in reverse.
                        for (j in 0 until 7) {
                            val offset = center - 3 + j
                            if (modeMessageBits.get(j)) {
                                matrix.set(offset, center - 5)
                            }
                            if (modeMessageBits.get(j + 7)) {
                                matrix.set(center + 5, offset)
                            }
                            if (modeMessageBits.get(20 - j)) {
                                matrix.set(offset, center + 5)
                            }
                            if (modeMessageBits.get(27 - j)) {
                                matrix.set(center - 5, offset)
                            }
                        }
                    } else {
                        for (j in 0 until 10) {
                            // j / 5 skips the centre line, so the 10 bits per side straddle it, 5
                            // on each side.
                            val offset = j / 5 + (center - 5 + j)
                            if (modeMessageBits.get(j)) {
                                matrix.set(offset, center - 7)
                            }
                            if (modeMessageBits.get(j + 10)) {
                                matrix.set(center + 7, offset)
                            }
                            if (modeMessageBits.get(29 - j)) {
                                matrix.set(offset, center + 7)
                            }
                            if (modeMessageBits.get(39 - j)) {
                                matrix.set(center - 7, offset)
                            }
                        }
                    }
                    if (compact) {
                        AztecHelper.drawBullsEye(matrix, center, 5)
                    } else {
                        AztecHelper.drawBullsEye(matrix, center, 7)
                        // Reference grid of the full-size symbol
                        var gridIndex = 0
                        var gridOffset = 0
                        while (gridIndex < baseMatrixSize / 2 - 1) {
                            var k = center and 1
                            while (k < matrixSize) {
                                val low = center - gridOffset
                                matrix.set(low, k)
                                val high = center + gridOffset
                                matrix.set(high, k)
                                matrix.set(k, low)
                                matrix.set(k, high)
                                k += 2
                            }
                            // gridIndex steps through base positions, 15 per line, while
                            // gridOffset steps through matrix positions, 16 per line including the
                            // line itself.
                            gridIndex += 15
                            gridOffset += 16
                        }
                    }
                    // Scale the symbol up to at least 500 x 500
                    val inputWidth = matrix.width
                    val inputHeight = matrix.height
                    val outputWidth = Math.max(500, inputWidth)
                    val outputHeight = Math.max(500, inputHeight)
                    // A single integer scale keeps modules square, e.g. a 15 x 15 symbol gives
                    // multiple 33 and padding (500 - 495) / 2 = 2.
                    val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
                    val leftPadding = (outputWidth - inputWidth * multiple) / 2
                    var outputY = (outputHeight - inputHeight * multiple) / 2
                    val output = BitMatrix(outputWidth, outputHeight)
                    var inputY = 0
                    while (inputY < inputHeight) {
                        var outputX = leftPadding
                        var inputX = 0
                        while (inputX < inputWidth) {
                            if (matrix.get(inputX, inputY)) {
                                output.setRegion(outputX, outputY, multiple, multiple)
                            }
                            inputX++
                            outputX += multiple
                        }
                        inputY++
                        outputY += multiple
                    }
                    return output
                }
            }
        }
        // Reached only when even 32 full-size layers cannot hold the data plus error-correction
        // bits.
        throw IllegalArgumentException("Data too large for an Aztec code")
    }

}
