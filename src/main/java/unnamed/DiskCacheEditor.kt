package unnamed



/**
 * A disk cache entry's editor with its written flags (DeleteAccountBinding kind 8, library
 * internal), moved out of DeleteAccountBinding.
 */
class DiskCacheEditor {
   @JvmField
   val kind: Int
   @JvmField
   var second: Any? = null
   @JvmField
   var third: Any? = null
   @JvmField
   var fourth: Any? = null
   @JvmField
   var first: Any? = null

   constructor(entry: CacheEntry, flags: BooleanArray?) {
      kind = 8
      first = entry
      second = flags
      // Both flag arrays get one slot per entry.count. For example, count 2 gives two arrays of
      // two false values.
      val count = entry.count
      third = BooleanArray(count)
      fourth = BooleanArray(count)
   }

}
