/*
 * Single-method callback the loader uses to report rewriting a config file.
 */
package net.belvevo.yacla.logger

fun interface YaclaLogger {
	fun log(message: String)
}
