package unnamed

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

// Glide's file loader opener for ParcelFileDescriptor: open, close, data class (library internal), moved out of AppSupportUtils.
class GlideFileDescriptorOpener {
    override fun getDescriptorClass(): Class<ParcelFileDescriptor> {
        return ParcelFileDescriptor::class.java
    }

    @Throws(FileNotFoundException::class)
    override fun openDescriptor(file: File): Any {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    @Throws(IOException::class)
    override fun closeDescriptor(handle: Any) {
        return (handle as ParcelFileDescriptor).close()
    }
}
