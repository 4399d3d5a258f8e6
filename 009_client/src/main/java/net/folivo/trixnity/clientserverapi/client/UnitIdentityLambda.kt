/*
 * A top-level suspending lambda returning its Unit argument, usable as a response handler.
 */
package net.folivo.trixnity.clientserverapi.client

val unitIdentity: suspend (Unit) -> Unit = { req -> req }
