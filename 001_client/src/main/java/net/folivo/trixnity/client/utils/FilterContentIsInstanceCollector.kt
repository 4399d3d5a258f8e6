/*
 * Forwards only values that are ClientEvent instances to a downstream collector; nulls and any
 * other types are dropped.
 */
package net.folivo.trixnity.client.utils

import kotlinx.coroutines.flow.FlowCollector
import net.folivo.trixnity.core.model.events.ClientEvent

class FilterContentIsInstanceCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ClientEvent<*>) {
            downstream.emit(value)
        }
    }
}
