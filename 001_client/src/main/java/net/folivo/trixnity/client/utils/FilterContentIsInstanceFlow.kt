/*
 * Narrows an upstream flow of nullable values to ClientEvent instances by collecting it through
 * FilterContentIsInstanceCollector.
 */
package net.folivo.trixnity.client.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterContentIsInstanceFlow(
    private val upstream: Flow<Any?>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterContentIsInstanceCollector(collector))
    }
}
