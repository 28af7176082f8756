/*
 * Loads an image URL into an ImageView through Picasso and reports success or failure to optional
 * listeners. The builder picks a Picasso instance by host. URLs that mention one particular image
 * host go through a single process-wide instance, created lazily with the caller's OkHttpClient.
 * All other URLs use the default singleton. Calling build starts the load immediately.
 */
package bike.rapido.obelus.util

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import okhttp3.OkHttpClient

/**
 * Image loading class.
 */
class ImageLoader private constructor(
    private val requestCreator: RequestCreator,
    private val imageView: ImageView,
    private val errorListener: ErrorListener?,
    private val successListener: SuccessListener?
) {
    /**
     * Relays Picasso's result to the matching listener. The result is dropped when that listener
     * is null.
     */
    fun into() {
        requestCreator.into(
            imageView,
            object : Callback {
                override fun onSuccess() {
                    successListener?.onSuccess()
                }

                override fun onError(e: Exception) {
                    errorListener?.onError(e)
                }
            }
        )
    }

    /**
     * Builder for [ImageLoader].
     */
    class Builder(private val imageView: ImageView) {
        /**
         * Assigned only by the secondary constructor. Both noFade and build read it, so that
         * constructor must be the one used.
         */
        private lateinit var requestCreator: RequestCreator
        private val picasso: Picasso = Picasso.get()
        private var errorListener: ErrorListener? = null
        private var successListener: SuccessListener? = null

        constructor(endpoint: String?, imageView: ImageView, okHttpClient: OkHttpClient) : this(imageView) {
            requestCreator = if (endpoint?.contains("images.example") == true || (endpoint?.contains("https://images.example/") == true)) {
                // Images from this host are loaded through a shared client backed by the given OkHttpClient
                synchronized(this) {
                    // The shared instance is built once. OkHttpClients passed by later builders
                    // are ignored. The instance uses the application context, so it keeps no
                    // reference to the view's own context.
                    if (Companion.picasso === null) {
                        Companion.picasso =
                            Picasso.Builder(imageView.context.applicationContext)
                                .memoryCache(
                                    LruCache(
                                        imageView.context.applicationContext
                                    )
                                )
                                .indicatorsEnabled(false)
                                .downloader(OkHttp3Downloader(okHttpClient))
                                .build()
                    }
                }
                (Companion.picasso ?: Picasso.get()).load(endpoint)
            } else {
                // A null endpoint also lands here, because both host checks compare against true.
                Picasso.get().load(endpoint)
            }
        }

        /**
         * Takes effect only if called before build, since build starts the request.
         */
        fun noFade(): Builder {
            requestCreator.noFade()
            return this
        }

        /**
         * The returned loader's request is already in flight. Calling into on it again issues the
         * request a second time.
         */
        fun build(): ImageLoader {
            val loader = ImageLoader(requestCreator, imageView, errorListener, successListener)
            loader.into()
            return loader
        }
    }

    interface ErrorListener {
        fun onError(e: Exception)
    }

    interface SuccessListener {
        fun onSuccess()
    }

    companion object {
        /**
         * Set lazily by the builder for the special host, then reused for the life of the process.
         */
        private var picasso: Picasso? = null
    }
}
