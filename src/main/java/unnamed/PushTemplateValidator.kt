/*
 * Picks a renderer's required template entries from its key map by kind: kind 0 yields just PT_BG,
 * any other kind yields PT_TITLE then PT_MSG, and a missing key throws at the non-null assertion.
 */
package unnamed

import java.util.HashMap

class PushTemplateValidator(val kind: Int, map: HashMap<*, *>) :
    RendererBase(map) {

    override fun getParts(): List<Any>? {
        return when (kind) {
            0 -> {
                return listOf(
                    (keys as HashMap<*, *>).get("PT_BG")!!
                )
            }

            else -> {
                val templateKeys = keys as HashMap<*, *>
                return listOf(
                    templateKeys.get("PT_TITLE")!! as TemplateEntry,
                    templateKeys.get("PT_MSG")!! as TemplateEntry
                )
            }
        }
    }
}
