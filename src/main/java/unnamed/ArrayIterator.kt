/*
 * Iterates one of several backing containers chosen by the constructor; hasNext and next switch on
 * a kind tag set there. Byte, int, long and short arrays come out as UByte, UInt, ULong and
 * UShort, while lists and object arrays yield elements as stored. The enum-descriptor form counts
 * its index down to zero instead of up to a size.
 */
package unnamed

import kotlin.collections.AbstractList

public class ArrayIterator<out T> : Iterator<T> {
  private val array: Any
  /**
   * Kind tags: 0 list, 1 object array, 2 enum descriptor, 3 byte, 4 int, 5 long, 6 short array.
   */
  private val kind: Int
  private var index: Int = 0

  constructor(array: Array<out T>) {
    this.array = array
    this.kind = 1
  }

  constructor(array: ByteArray) {
    this.array = array
    this.kind = 3
  }

  constructor(array: IntArray) {
    this.array = array
    this.kind = 4
  }

  constructor(array: LongArray) {
    this.array = array
    this.kind = 5
  }

  constructor(array: ShortArray) {
    this.array = array
    this.kind = 6
  }

  constructor(array: AbstractList<T>) {
    this.array = array
    this.kind = 0
  }

  /**
   * Iterates over the element descriptors of [enumDescriptor], counting down the elements left.
   */
  internal constructor(enumDescriptor: GeneratedEnumDescriptor) {
    array = enumDescriptor
    kind = 2
    // With 3 elements, next reads indices 3-3=0, 3-2=1 and 3-1=2 while index falls 3, 2, 1, so
    // descriptors come out in ascending order and hasNext turns false at 0.
    index = enumDescriptor.elementsCount
  }

  override fun hasNext(): Boolean = when (kind) {
    0 -> index < (array as AbstractList<T>).size
    1 -> index < (array as Array<out T>).size
    3 -> index < (array as ByteArray).size
    4 -> index < (array as IntArray).size
    5 -> index < (array as LongArray).size
    6 -> index < (array as ShortArray).size
    else -> index > 0
  }

  override fun next(): T = when (kind) {
    0 -> {
      if (!hasNext()) throw NoSuchElementException()
      (array as AbstractList<T>)[index++]
    }

    5 -> {
      if (index >= (array as LongArray).size) throw NoSuchElementException("$index")
      (array as LongArray)[index++].toULong() as T
    }

    1 -> {
      try {
        (array as Array<T>)[index++]
      } catch (e: ArrayIndexOutOfBoundsException) {
        // Undoes the increment, so a failed call leaves the position at the end.
        index--
        throw NoSuchElementException(e.message)
      }
    }

    3 -> {
      if (index >= (array as ByteArray).size) throw NoSuchElementException("$index")
      (array as ByteArray)[index++].toUByte() as T
    }

    4 -> {
      if (index >= (array as IntArray).size) throw NoSuchElementException("$index")
      (array as IntArray)[index++].toUInt() as T
    }

    6 -> {
      if (index >= (array as ShortArray).size) throw NoSuchElementException("$index")
      (array as ShortArray)[index++].toUShort() as T
    }

    else -> {
      (array as GeneratedEnumDescriptor).let { parent ->
        parent.elementDescriptors[parent.elementsCount - index--]
      } as T
    }
  }
}
