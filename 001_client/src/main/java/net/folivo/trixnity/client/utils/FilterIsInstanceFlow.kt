/*
 * Turns a nullable upstream flow into a non-null flow by collecting it through
 * FilterIsInstanceCollector on each collection.
 */
package net.folivo.trixnity.client.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(
    private val upstream: Flow<Any?>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }
}
