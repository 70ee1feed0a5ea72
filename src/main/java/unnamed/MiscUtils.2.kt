package unnamed

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.widget.EditText
import com.google.android.gms.internal.gtm.zzzi
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

object MiscUtils {

	fun combineHashWithZzc(value: Int, first: Int, second: Int): Int =
		zzzi.zzC(value) + first + second

	fun mixIntHash(value: Int, offset: Int, multiplier: Int): Int =
		(value.hashCode() + offset) * multiplier

	fun scaleAndOffset(value: Int, factor: Int, divisor: Int, offset: Int): Int =
		value * factor / divisor + offset

	fun mixStringHash(offset: Int, multiplier: Int, text: String): Int =
		(text.hashCode() + offset) * multiplier

	fun mixListHash(offset: Int, multiplier: Int, list: List<*>): Int =
		(list.hashCode() + offset) * multiplier

	fun mixLongHash(value: Long, offset: Int, multiplier: Int): Int =
		(value.hashCode() + offset) * multiplier

	fun resolveClassFromIndex(vf: ValueFactory, mode: ModeStore): Class<*> =
		ModeStore.classForIndex(vf.classIndex())

	fun concatIntAndString(number: Int, suffix: String): String =
		number.toString() + suffix

	fun concatIntAndStrings(number: Int, prefix: String, middle: String, suffix: String): String =
		StringBuilder(prefix).append(number).append(middle).append(suffix).toString()

	fun concatStringAndInt(prefix: String, number: Int): String =
		StringBuilder(prefix).append(number).toString()

	fun concatObjectPair(prefix: String, first: Keyed, separator: String, second: Keyed): String =
		StringBuilder(prefix).append(first).append(separator).append(second).toString()

	fun concatFourStrings(first: String, second: String, third: String, fourth: String): String =
		first + second + third + fourth

	fun concatFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): String =
		StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

	fun appendStringAndChar(sb: StringBuilder, text: String, c: Char): String =
		sb.append(text).append(c).toString()

	fun appendFourStrings(sb: StringBuilder, first: String, second: String, third: String, fourth: String): String =
		sb.append(first).append(second).append(third).append(fourth).toString()

	fun appendListAndChar(sb: StringBuilder, list: List<*>, c: Char): String =
		sb.append(list).append(c).toString()

	fun appendListAndString(sb: StringBuilder, list: List<*>, suffix: String): String =
		sb.append(list).append(suffix).toString()

	fun appendMapAndString(sb: StringBuilder, map: Map<*, *>, suffix: String): String =
		sb.append(map).append(suffix).toString()

	fun formatArgs(args: Array<Any?>, n: Int, fmt: String, expressionText: String): String =
		String.format(fmt, *args.copyOf(n))

	fun newBuilderWithTwo(first: String, second: String): StringBuilder =
		StringBuilder().append(first).append(second)

	fun newBuilderWithFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
		StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

	fun putAndCreateSet(map: HashMap<String, ValueHolder>, key: String, vh: ValueHolder, cap: Int)
	: HashSet<ValueHolder> {

		// Replaces any existing entry for key. The returned set is new and empty, sized by cap.
		map[key] = vh
		return HashSet(cap)
	}

	@Throws(IOException::class)
	fun writeHeaderAndIterate(tp: ThriftProtocol, fieldId: Int, type: Byte, list: List<*>, elemType: Byte)
	: Iterator<*> {
		// The field header must come before the list header. The caller writes each element from
		// the returned iterator.
		tp.writeFieldHeader(fieldId, type)
		tp.writeListHeader(elemType, list.size)
		return list.iterator()
	}

	@Throws(IOException::class)
	fun writeSizeAndIterate(list: List<*>, tp: ThriftProtocol, elemType: Byte) : Iterator<*> {
		tp.writeListHeader(elemType, list.size)
		return list.iterator()
	}

	@Throws(IOException::class)
	fun writeByteField(type: Byte, fieldId: Int, tp: ThriftProtocol, value: Byte) {
		tp.writeByte(value)
		tp.writeFieldHeader(fieldId, type)
	}

	@Throws(IOException::class)
	fun writeIntegerField(type: Byte, fieldId: Int, tp: ThriftProtocol, value: Int) {
		tp.writeFieldHeader(fieldId, type)
		tp.writeInt(value)
	}

	@Throws(IOException::class)
	fun writeShortField(type: Byte, fieldId: Int, tp: ThriftProtocol, value: Short) {
		tp.writeShort(value)
		tp.writeFieldHeader(fieldId, type)
	}

	fun closeQuietly(closeable: AutoCloseable?) {
		if (closeable is AutoCloseable) {
			(closeable as AutoCloseable).close()
		}
		else if (closeable is ExecutorService) {
			val executor = closeable as ExecutorService
			// The shared common pool is never shut down, and an executor that has already
			// terminated is left as it is.
			if (executor != ForkJoinPool.commonPool() && !executor.isTerminated) {
				executor.shutdown()
				var interrupted = false
				// Waits in one-day steps until the executor terminates, however long that takes.
				while (true) {
					try {
						if (executor.awaitTermination(1, TimeUnit.DAYS)) {
							break
						}
					} catch (ignored: InterruptedException) {
						// The first interrupt escalates to shutdownNow; later interrupts are
						// swallowed and the wait goes on.
						if (!interrupted) {
							executor.shutdownNow()
							interrupted = true
						}
					}

				}

				// Restores the interrupt status swallowed above so callers still see it.
				if (interrupted) {
					Thread.currentThread().interrupt()
				}
			}
		}
		else if (closeable is TypedArray) {
			(closeable as TypedArray).recycle()
		}
		else if (closeable is MediaMetadataRetriever) {
			(closeable as MediaMetadataRetriever).release()
		}
		else if (closeable is MediaDrm) {
			(closeable as MediaDrm).release()
		}
		else {
			// Any other type, and null, is rejected rather than ignored.
			throw IllegalArgumentException()
		}

	}

	fun putFactoryMapping(vf: ValueFactory, map: HashMap<Class<*>, Any>, key: Class<*>) {
		// Calls create() once per call, so each call stores a fresh result under key.
		map[key] = vf.create()
	}

	// Trims like java.lang.String.trim(): only characters up to ' ' count as blank
	fun isTextBlank(et: EditText): Boolean =
		et.text.toString().trim { it <= ' ' }.isEmpty()

}
