/*
 * Turns a Uri into a path that plain File code can open. Scheme-less and file Uris need no lookup.
 * Content Uris go through the ContentResolver, first as a query and then, if that yields nothing,
 * as a stream copied into the cache directory. All errors end as null, so callers only ever test
 * for null.
 */
package bike.rapido.obelus.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * File-system paths for Uris.
 */
object FileUtils {

    /**
     * A file Uri gives its path. A content Uri gives the provider's data column when it has one;
     * otherwise its content is copied to a cache file, whose path is returned. Null when neither
     * works.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        // A Uri with no scheme, such as one parsed from a bare path, is treated as a file path.
        if (ContentResolver.SCHEME_FILE == uri.scheme || uri.scheme == null) {
            return uri.path
        }
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) {
            return null
        }
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                // Index -1 means the provider has no such column, and a null value means it has no
                // file behind this Uri; either falls through to the copy.
                if (column >= 0 && cursor.moveToFirst() && !cursor.isNull(column)) {
                    return cursor.getString(column)
                }
            }
        } catch (e: Exception) {
            // A failed query is only logged, so the copy below still gets its chance.
            e.printStackTrace()
        }
        return try {
            // Each copy is named from the clock and stays in the cache, because this method never
            // deletes it.
            val copy = File(context.cacheDir, "content_" + System.currentTimeMillis())
            context.contentResolver.openInputStream(uri)?.use { input ->
                copy.outputStream().use { input.copyTo(it) }
            } ?: return null
            copy.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
