/*
 * Returns its PushRule argument as the same instance, unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.core.model.push.PushRule

fun pushRulePassThrough(value: PushRule) = value
