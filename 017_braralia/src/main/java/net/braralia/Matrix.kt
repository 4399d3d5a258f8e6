/*
 * Runs a Matrix bot that forwards new text messages from one configured room to the bridge
 * callback and posts text into that room. The companion object reads the homeserver, user id,
 * token and room from Bridge.config the first time it is used, and builds one client that all
 * calls share. startMessageSync and sendMessage both launch their work on messageScope and return
 * at once. Incoming messages are handled only after startMessageSync has been called.
 */
package net.braralia

import io.ktor.http.Url

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import net.braralia.matrixbridge.Bridge
import net.braralia.matrixbridge.events.MatrixMessageReceivedCallback
import net.braralia.matrixbridge.wrappers.MatrixUser
import net.folivo.trixnity.clientserverapi.client.MatrixClientServerApiClientImpl
import net.folivo.trixnity.core.model.RoomId
import net.folivo.trixnity.core.model.UserId
import net.folivo.trixnity.core.model.events.ClientEvent
import net.folivo.trixnity.core.model.events.m.room.RoomMessageEventContent
import net.folivo.trixnity.core.subscribeEvent

class Matrix {
    companion object Bot {
        private val homeserver: String = Bridge.config.homeserver
        private val mxid: String = Bridge.config.mxid
        private val token: String = Bridge.config.token

        private val room = RoomId(Bridge.config.room)

        /**
         * The access token is set before any request, so both sync and send requests carry it.
         */
        val client: MatrixClientServerApiClientImpl = MatrixClientServerApiClientImpl(baseUrl = Url(homeserver)).apply {
            accessToken.value = token
        }

        /**
         * CoroutineScope adds a Job itself, and since no dispatcher is given, launched coroutines
         * run on Dispatchers.Default.
         */
        val messageScope: CoroutineScope = CoroutineScope(CoroutineName("messageScope"))

        fun startMessageSync() {
            messageScope.launch {
                messageSync()
            }
        }

        /**
         * coroutineScope keeps this suspended while the sync loop started below runs as its child.
         */
        private suspend fun messageSync() = coroutineScope {
            // Taken before subscribing, so replayed history is skipped: an event stamped 5 s
            // before this instant fails the check below.
            val startTimestamp = Clock.System.now()
            client.sync.subscribeEvent<RoomMessageEventContent.TextBased.Text, ClientEvent.RoomEvent<RoomMessageEventContent.TextBased.Text>> { event ->
                // Discard old events and events from other rooms
                if (Instant.fromEpochMilliseconds(event.originTimestamp) < startTimestamp) return@subscribeEvent
                if (event.roomId != room) return@subscribeEvent

                // Discard our own messages, aka the ones sent by the bot
                if (event.sender == UserId(mxid)) return@subscribeEvent

                // Each message triggers one display-name request; a failed or null result falls
                // back to the full user id.
                MatrixMessageReceivedCallback.EVENT.invoker().onMessageReceived(
                    MatrixUser(
                        event.sender,
                        client.user.getDisplayName(event.sender).getOrNull() ?: event.sender.full
                    ),
                    event.content.body
                )
            }
            // The token is held only in memory, so every run starts with no batch token and the
            // server sends an initial sync; the timestamp check filters those old events.
            val batchToken = MutableStateFlow<String?>(null)
            client
                .sync
                .start(
                    getBatchToken = { batchToken.value },
                    setBatchToken = { batchToken.value = it },
                    scope = this,
                )
        }

        /**
         * Returns before the message is sent, and the caller gets no result back.
         */
        fun sendMessage(message: String) {
            messageScope.launch {
                client.room.sendMessageEvent(
                    roomId = room,
                    content = RoomMessageEventContent.TextBased.Text(
                        message
                    )
                )
            }
        }
    }
}
