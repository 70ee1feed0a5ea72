package unnamed

import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.model.FileLoader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

// Glide's file loader opener for ParcelFileDescriptor: open, close, data class (library internal), moved out of AppSupportUtils.
class GlideFileDescriptorOpener : FileLoader.FileOpener<ParcelFileDescriptor> {
    override fun getDataClass(): Class<ParcelFileDescriptor> {
        return ParcelFileDescriptor::class.java
    }

    @Throws(FileNotFoundException::class)
    override fun open(file: File): ParcelFileDescriptor {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    @Throws(IOException::class)
    override fun close(handle: ParcelFileDescriptor) {
        return (handle as ParcelFileDescriptor).close()
    }
}
