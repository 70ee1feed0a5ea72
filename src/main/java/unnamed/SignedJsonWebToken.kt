/*
 * Keeps a signed JSON web token's header, payload, signature bytes and signed content in four
 * untyped fields, but prints only the header and payload. toString links one ValueHolder node per
 * printed field and walks the chain to build the text.
 */
package unnamed

import com.google.api.client.json.webtoken.JsonWebSignature
import com.google.api.client.json.webtoken.JsonWebToken

/**
 * A signed JSON web token: header, payload, signature and signed content (DeleteAccountBinding
 * kind 7, google-api-client internal), moved out of DeleteAccountBinding.
 */
class SignedJsonWebToken {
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

   constructor(
      header: JsonWebSignature.Header?,
      payload: JsonWebToken.Payload?,
      signatureBytes: ByteArray?,
      signedContentBytes: ByteArray?
   ) {
      // kind is always 7 from this constructor, so toString takes its first branch.
      kind = 7
      first = header
      // payload, signature and signed content must be non-null, because !! throws
      // NullPointerException otherwise; a null header is kept as is.
      second = payload!!
      third = signatureBytes!!
      fourth = signedContentBytes!!
   }

   override fun toString(): String {
      return when (kind) {
         7 -> {
            val simpleName = javaClass.simpleName
            // head is an empty start node; printing begins at head.next, the header node.
            val head = ValueHolder(19)
            val header = first as JsonWebSignature.Header?
            val headerHolder = ValueHolder(19)
            head.next = headerHolder
            headerHolder.value = header
            headerHolder.name = "header"
            val payloadHolder = ValueHolder(19)
            headerHolder.next = payloadHolder
            payloadHolder.value = second as JsonWebToken.Payload?
            payloadHolder.name = "payload"
            val builder = StringBuilder(32)
            builder.append(simpleName)
            builder.append('{')
            // Example: the text reads SignedJsonWebToken{header=…, payload=…}. The separator is
            // empty before the first entry and ", " after it, and the byte arrays never appear.
            var holder = head.next as ValueHolder?
            var separator = ""
            while (holder != null) {
               builder.append(separator)
               val name = holder.name as String?
               if (name != null) {
                  builder.append(name)
                  builder.append('=')
               }
               builder.append(holder.value)
               holder = holder.next as ValueHolder?
               separator = ", "
            }
            builder.append('}').toString()
         }
         else -> super.toString()
      }
   }
}
