/*
 * Subclasses TypeToken2 with ArrayList<OtoMessageResponse> as its type argument.
 */
package unnamed

import com.bellezo.app.framework.otomessage.OtoMessageResponse

class OtoMessageListType : TypeToken2<ArrayList<OtoMessageResponse>>()
