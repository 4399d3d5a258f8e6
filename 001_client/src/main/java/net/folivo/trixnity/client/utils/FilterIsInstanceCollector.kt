/*
 * Passes every non-null value to a downstream collector, narrowing a nullable stream to a non-null
 * one.
 */
package net.folivo.trixnity.client.utils

import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector (
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // drops null values
        if (value != null) {
            downstream.emit(value)
        }
    }
}
