/*
 * Attaches one logger config, routed to the appender named MatrixBridge, to the net.folivo and
 * Exposed logger names of the current Log4j context. When verbose is true it passes INFO and
 * above; otherwise only ERROR passes.
 */
package net.braralia.matrixbridge.matrix

import org.apache.logging.log4j.Level
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.core.LoggerContext
import org.apache.logging.log4j.core.config.AppenderRef
import org.apache.logging.log4j.core.config.LoggerConfig

class Logging {

    companion object {

        fun enable(verbose: Boolean) {

            val level =
                if (verbose) {
                    Level.INFO
                } else {
                    Level.ERROR
                }

            val ctx = LogManager.getContext(false) as LoggerContext
            val config = ctx.getConfiguration()
            val ref = arrayOf(AppenderRef.createAppenderRef("MatrixBridge", null, null))
            val loggerConfig = LoggerConfig.createLogger(true, level, "MatrixBridge", "true", ref, null, config, null)
            config.addLogger("net.folivo", loggerConfig)
            config.addLogger("Exposed", loggerConfig)
            // Loggers that already exist pick up the added configs only after this refresh.
            ctx.updateLoggers()
        }
    }
}
