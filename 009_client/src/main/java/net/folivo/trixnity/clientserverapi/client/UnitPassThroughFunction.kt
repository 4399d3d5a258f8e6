/*
 * A non-suspending public function that returns its Unit argument unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

fun unitPassThrough(value: Unit) = value
