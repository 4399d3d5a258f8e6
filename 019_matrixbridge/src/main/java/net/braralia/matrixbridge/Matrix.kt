/*
 * Bridges one Matrix room through a single client built from Bridge.config's homeserver URL and
 * access token. Incoming text messages in that room are filtered, tagged with the sender's display
 * name and passed to MessageHandler.sendPlayers. sendMessage posts text into the same room.
 * Receiving starts only after startMessageSync is called.
 */
package net.braralia.matrixbridge

import io.ktor.http.Url
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import net.braralia.matrixbridge.wrappers.MatrixUser
import net.folivo.trixnity.clientserverapi.client.MatrixClientServerApiClientImpl
import net.folivo.trixnity.core.model.RoomId
import net.folivo.trixnity.core.model.UserId
import net.folivo.trixnity.core.model.events.ClientEvent
import net.folivo.trixnity.core.model.events.m.room.RoomMessageEventContent
import net.folivo.trixnity.core.subscribeEvent

@Suppress("MemberVisibilityCanBePrivate", "detekt:TooManyFunctions")
class Matrix {
    companion object Bot {
        private val homeserver = Bridge.config.homeserver
        internal val mxid = Bridge.config.mxid
        private val token = Bridge.config.token
        internal val room = RoomId(Bridge.config.room)

        internal val client = MatrixClientServerApiClientImpl(Url(homeserver))

        init {
            client.accessToken.value = token
        }

        private val messageScope = CoroutineScope(CoroutineName("messageScope"))

        fun startMessageSync() {
            messageScope.launch {
                // This is recorded before sync begins. The first sync has no batch token and can
                // return older room history, which the timestamp check below drops.
                val startTimestamp = Clock.System.now()

                client.sync.subscribeEvent<RoomMessageEventContent.TextBased.Text, ClientEvent.RoomEvent<RoomMessageEventContent.TextBased.Text>> {
                    // If a message was sent before this bot started syncing, ignore it.
                    if (Instant.fromEpochMilliseconds(it.originTimestamp) < startTimestamp) return@subscribeEvent

                    // Ignore messages sent in other rooms
                    if (it.roomId != room) return@subscribeEvent

                    // Ignore messages from Bridge user
                    if (it.sender == UserId(mxid)) return@subscribeEvent

                    // Handle actual messages
                    val text = it.content.body
                    // If the display-name lookup fails, the sender's full user ID is used instead,
                    // so the message is still forwarded.
                    val sender = MatrixUser(it.sender, client.user.getDisplayName(it.sender).getOrNull() ?: it.sender.full)

                    MessageHandler.sendPlayers(sender, text)
                }

                // The token lives only in memory and starts at null, so each call to
                // startMessageSync begins a fresh sync.
                val batchToken = MutableStateFlow<String?>(null)
                // The sync starts after the handler is subscribed, so no event arrives without
                // one. Passing scope = this ties the sync loop to this coroutine.
                client.sync.start(
                    getBatchToken = { batchToken.value },
                    setBatchToken = { batchToken.value = it },
                    scope = this
                )
            }
        }

        /**
         * The caller returns before the send finishes, and the result is not checked here.
         */
        fun sendMessage(message: String) {
            messageScope.launch {
                client.room.sendMessageEvent(room, RoomMessageEventContent.TextBased.Text(message))
            }
        }
    }
}
