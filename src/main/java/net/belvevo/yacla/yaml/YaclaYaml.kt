/*
 * Adds YAML shortcuts to Yacla: each builds a loader with a Jackson YAML parser, from either a
 * resource and target file or a caller's builder block, and the yaml variants return only the
 * loaded config.
 */
package net.belvevo.yacla.yaml

import java.nio.file.Path

import com.fasterxml.jackson.dataformat.yaml.YAMLMapper

import net.belvevo.yacla.Yacla
import net.belvevo.yacla.loader.ConfigLoader
import net.belvevo.yacla.loader.ConfigLoaderBuilder
import net.belvevo.yacla.logger.YaclaLogger

inline fun <reified T> Yacla.yaml(
	resource: String,
	file: Path,
	autoUpdate: Boolean = false,
	logger: YaclaLogger? = null
): T = yamlLoader<T>(resource, file, autoUpdate, logger).config

/**
 * A null logger leaves the builder's logger unset.
 */
inline fun <reified T> Yacla.yamlLoader(
	resource: String,
	file: Path,
	autoUpdate: Boolean = false,
	logger: YaclaLogger? = null
): ConfigLoader<T> = loader<T>()
	.fromResource(resource)
	.toFile(file)
	.parser(YamlParser())
	.autoUpdateIfOutdated(autoUpdate)
	.apply { logger?.let { withLogger(it) } }
	.load()

/**
 * The block runs after the parser is set, so it may replace it.
 */
inline fun <reified T> Yacla.yamlLoader(
	block: ConfigLoaderBuilder<T>.() -> Unit
): ConfigLoader<T> = loader<T>()
	.parser(YamlParser())
	.apply(block)
	.load()

inline fun <reified T> Yacla.yaml(
	block: ConfigLoaderBuilder<T>.() -> Unit
): T = yamlLoader<T>(block).config

/**
 * Registers every Jackson module found on the classpath.
 */
fun YamlParser() = YAMLMapper().findAndRegisterModules()
