/*
 * Thin static wrapper over ContextCompat.getColor; @JvmStatic makes it callable from Java as
 * ColorResolver.getColor.
 */
package compat

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Resolves a colour resource to an ARGB int.
 */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
