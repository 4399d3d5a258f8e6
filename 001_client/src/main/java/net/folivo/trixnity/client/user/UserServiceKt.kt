/*
 * Holds a file-private logger; the file compiles to JVM class UserServiceKt.
 */
@file:JvmName("UserServiceKt")

package net.folivo.trixnity.client.user

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

private val log: KLogger = KotlinLogging.logger {  }
