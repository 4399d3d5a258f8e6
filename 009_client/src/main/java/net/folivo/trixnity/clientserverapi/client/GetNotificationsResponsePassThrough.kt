/*
 * Returns its GetNotifications.Response argument as the same instance, unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.push.GetNotifications

fun getNotificationsResponsePassThrough(value: GetNotifications.Response) = value
