package unnamed



/**
 * Builds an empty list for the JSON reader (Gson internal), moved out of MediaHelper.
 */
class ArrayListConstructor(@JvmField val type: Int) {
    fun create(): Any {
        return ArrayList<Any>()
    }

}
