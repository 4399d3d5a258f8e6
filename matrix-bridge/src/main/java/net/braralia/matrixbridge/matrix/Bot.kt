package net.braralia.matrixbridge.matrix

import java.net.ConnectException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import net.braralia.matrixbridge.matrix.handlers.InviteHandler
import net.braralia.matrixbridge.matrix.handlers.MessageHandler
import net.folivo.trixnity.client.MatrixClient
import net.folivo.trixnity.client.room
import net.folivo.trixnity.client.room.message.text
import net.folivo.trixnity.core.MatrixServerException
import net.folivo.trixnity.core.model.RoomId

import org.slf4j.Logger

/**
 * Matrix bot with the ability to read and write to one room
 *
 * @constructor Inits a new Matrix bot
 * @param logger Logger used for bot output
 * @param homeserver Matrix homeserver url
 * @param username Username of bot
 * @param password Password associated with username
 * @param deviceName Device id that will be displayed in Matrix clients
 * @param verifyType Matrix session verification method
 * @param verifyToken Token for comparing session
 * @param room Room id that bot messages are sent to
 * @param verbose Whether to print debug/verbose messages
 */
class Bot (
    var logger: Logger,
    var homeserver: String,
    var username: String,
    var password: String,
    var deviceName: String,
    var verifyType : VerifyType,
    var verifyToken: String,
    room: String,
    var verbose: Boolean) {

    val room = RoomId(room)

    /** The coroutine scope that sending/receiving messages uses; a failing child does not cancel the others */
    val messageScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The Matrix client used by the bot */
    lateinit var client: MatrixClient


    fun start(): Boolean {
        Logging.enable(verbose)
        // Log into Matrix
        var running = false
        // Blocks the caller until login finishes, so start() only continues once the result is
        // known. The more specific exceptions are caught before Throwable, which catches every
        // other failure.
        runBlocking(Dispatchers.IO) {
            try {
                client = Initialisation.initClient(homeserver, username, password, deviceName)
                logger.info("Succesfully logged into Matrix!")
                running = true
            } catch (e: ConnectException) {
                logger.error("Unable to resolve homeserver URL. Please check config")
            } catch (e: MatrixServerException) {
                logger.error("Incorrect username or password. Please check config")
            } catch (e: Throwable) {
                logger.error("Unable to log into Matrix. Please check config: ${e.stackTraceToString()}")
            }
        }
        // If login failed, client stays uninitialised, so nothing below may run.
        if (!running) {
            return false
        }

        // Start Matrix sync
        messageScope.launch {
            client.startSync()
        }

        // Bridge only runs once the initial sync has completed
        if(!client.initialSyncDone.value) {
            logger.error("Please restart server to begin Matrix bridge")
            return false
        }
        // Verify client
        messageScope.launch {
            try {
                // The verification outcome is reported through these exceptions; any other
                // exception type ends this coroutine alone.
                Verification.verifyDevice(client, verifyType, verifyToken)
            } catch (e: VerificationSuccessException) {
                logger.info("Session has been successfully verified")
            } catch (e: VerificationErrorException) {
                logger.error("Unable to verify session. Please check token config")
            } catch (e: VerificationAlreadyException) {
                logger.info("Session has already been verified")
            }
        }

        // Bridge Matrix and Minecraft
        messageScope.launch {
            // Invite and message handling run as concurrent children; neither waits for the other.
            launch { joinRooms() }
            launch { receiveMessages() }
        }
        return true
    }

    /**
     * Stops the bot
     */
    fun stop() {
        runBlocking{
            logger.info("Stopping bridge")
            // Needs a successful start(); if client was never initialised, this throws
            // UninitializedPropertyAccessException.
            client.clearMediaCache()
            client.stop()
        }
    }


    /**
     * Receives Matrix invites
     */
    private suspend fun joinRooms() {
        InviteHandler.handleInvite(client)
    }

    /**
     * Receives Matrix messages
     */
    private suspend fun receiveMessages() {
        MessageHandler.handleMessage(client, room)
    }

    /**
     * Sends message to Matrix room
     * @param message Message to send
     */
    fun sendMessage(message: String) {
        // Returns at once; send failures surface in messageScope, not to the caller. Messages
        // always go to the single configured room.
        messageScope.launch {
            client.room.sendMessage(room) {
                text(message)
            }
        }
    }
}
