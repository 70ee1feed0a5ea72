package unnamed

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.bellezo.app.R

/**
 * Holds the views of layout add_address_layout (the address name field of the location address
 * screen), looked up once by id when the binding is made.
 */
class AddAddressLayoutBinding(@JvmField val rootView: LinearLayout) : ViewBinding {
    @JvmField val etAddressName: EditText = rootView.findViewById(R.id.etAddressName)

    override fun getRoot(): View = rootView
}
