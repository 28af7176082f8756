/*
 * Swaps a platform font family for an asset font by writing into Typeface's private statics
 * through reflection. Only lookups made after setFont see the new font; views that already hold a
 * Typeface keep it.
 */
package bike.rapido.obelus.referralApp.util

import android.content.Context
import android.graphics.Typeface

/**
 * Replaces one of the platform's font families with a font from the app's assets, so views that
 * ask for that family get it.
 */
object FontManager {

    /**
     * family is the Typeface constant's name, such as "SERIF"; the same family in lower case is
     * what layouts name in fontFamily.
     */
    @JvmStatic
    fun setFont(context: Context, family: String, assetPath: String) {
        // This runs outside both try blocks, so an exception while loading the asset reaches the
        // caller and neither field is changed.
        val typeface = Typeface.createFromAsset(context.assets, assetPath)
        // Example: family "SERIF" replaces the static Typeface.SERIF, and set(null, …) works
        // because the field is static. Each try block is separate, so a failure here still lets
        // the map update run.
        try {
            val field = Typeface::class.java.getDeclaredField(family)
            field.isAccessible = true
            field.set(null, typeface)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The map is keyed by lower-case family names, so "SERIF" is stored under "serif"; on
            // failure the stack trace is printed and setFont returns normally.
            val field = Typeface::class.java.getDeclaredField("sSystemFontMap")
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val fonts = field.get(null) as MutableMap<String, Typeface>
            fonts[family.lowercase()] = typeface
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
