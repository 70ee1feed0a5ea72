/*
 * Makes Glide model loaders that read Android assets as InputStreams. onLoaderCreated builds an
 * AssetUriLoader over the AssetManager held in viewGroup, with this object as its fetcher factory,
 * and buildFetcher then opens each asset path as a stream.
 */
package unnamed

import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import java.io.InputStream

/**
 * Glide's asset-URI loader factory (library internal), moved out of MultiCallback.
 */
class GlideAssetLoaderFactory(@JvmField val viewGroup: Any?) : LoaderFactory, AssetUriLoader.AssetFetcherFactory<InputStream> {

    override fun onLoaderCreated(registry: LoaderRegistry): ModelLoader<Uri, InputStream> {
        return AssetUriLoader(viewGroup as AssetManager, this)
    }

    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<InputStream> {
        return StreamAssetPathFetcher(manager, path)
    }
}
