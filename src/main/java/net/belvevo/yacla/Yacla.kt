/*
 * Returns a config loader builder for a reified type, so callers skip passing a class.
 */
package net.belvevo.yacla

import net.belvevo.yacla.loader.ConfigLoaderBuilder

object Yacla {
	inline fun <reified T> loader() = ConfigLoaderBuilder(T::class.java)
}
