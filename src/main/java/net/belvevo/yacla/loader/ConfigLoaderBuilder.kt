/*
 * Loads a typed config from a file, creating the file from a bundled resource when missing.
 * Resource, file and parser must be set before load. Load merges resource defaults under the
 * file's values and, with auto-update on, rewrites the file when the merged tree differs.
 */
package net.belvevo.yacla.loader

import java.io.File
import java.nio.file.Path

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import net.belvevo.yacla.logger.YaclaLogger

class ConfigLoader<T>(val config: T)

class ConfigLoaderBuilder<T>(val type: Class<T>) {
	var resource = ""
	lateinit var file: File
	lateinit var parser: ObjectMapper
	var autoUpdate = false
	var logger: YaclaLogger? = null
	fun fromResource(resource: String) = apply { this.resource = resource }
	fun toFile(file: Path) = apply { this.file = file.toFile() }
	fun parser(parser: ObjectMapper) = apply { this.parser = parser }
	fun autoUpdateIfOutdated(autoUpdate: Boolean) = apply { this.autoUpdate = autoUpdate }
	fun withLogger(logger: YaclaLogger) = apply { this.logger = logger }

	fun load(): ConfigLoader<T> {
		// Arrays from the file replace default arrays whole, not element by element.
		parser.configOverride(ArrayNode::class.java).mergeable = false
		// The !! throws when the resource isn't on the classpath.
		val defaults = javaClass.classLoader.getResource(resource)!!.readBytes()
		if (!file.exists()) file.writeBytes(defaults)
		val read = parser.readTree(file)
		// File values win; keys found only in defaults get added.
		val merged = parser.updateValue(parser.readTree(defaults), read)
		if (autoUpdate && merged != read) {
			parser.writeValue(file, merged)
			logger?.log("Updated $file")
		}
		return ConfigLoader(parser.treeToValue(merged, type))
	}
}
