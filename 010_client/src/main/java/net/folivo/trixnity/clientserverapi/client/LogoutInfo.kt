/*
 * Bundles two boolean flags, isSoft and isLocked, into one immutable value.
 */
package net.folivo.trixnity.clientserverapi.client

data class LogoutInfo(
    val isSoft: Boolean,
    val isLocked: Boolean,
)
