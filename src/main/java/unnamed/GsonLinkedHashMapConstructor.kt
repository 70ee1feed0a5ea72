package unnamed

import java.util.LinkedHashMap

// Gson's object constructor for maps without String keys (library internal), moved out of AppSupportUtils (kind 10).
class GsonLinkedHashMapConstructor : TypeAware {
    override fun get2(): Any {
        return LinkedHashMap<Any?, Any?>()
    }
}
