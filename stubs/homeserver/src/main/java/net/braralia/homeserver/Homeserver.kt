// Stand-in for a Matrix homeserver: not a real homeserver. It answers on 127.0.0.1, from memory, only the
// client-server API calls that the Matrix client library makes for the matrix-bridge mod and those a second user
// makes with curl. No federation, media, registration or persistence.
package net.braralia.homeserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.io.PrintStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class Homeserver @JvmOverloads constructor(
    val serverName: String = "localhost",
    private val out: PrintStream = System.out,
) {
    class User(val name: String, val password: String, var displayName: String? = name)

    private class Fail(val status: Int, val code: String?, msg: String, val extra: JsonObject? = null) : Exception(msg)
    /**
     * Access tokens in this stub never expire and are never revoked, because no logout route
     * exists; a real homeserver offers logout, which invalidates the token.
     */
    private class Session(val userId: String, val deviceId: String)
    private class Device(var keys: JsonObject? = null) {
        val oneTimeKeys = mutableMapOf<String, JsonElement>()
        val fallbackKeys = mutableMapOf<String, JsonElement>()
        val inbox = mutableListOf<Pair<Long, JsonObject>>()
    }

    private class Event(val pos: Long, val json: JsonObject, val txn: Pair<String, String>?)
    private class Room(val id: String) {
        val events = mutableListOf<Event>()
        val state = linkedMapOf<String, Event>()
        fun member(userId: String) = state["m.room.member|$userId"]
        fun membership(userId: String) = member(userId)?.json?.obj("content")?.str("membership")
    }

    private val lock = ReentrantLock()
    private val changed = lock.newCondition()
    private var pos = 0L
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null
    private val users = mutableMapOf<String, User>()
    private val sessions = mutableMapOf<String, Session>()
    private val devices = mutableMapOf<String, MutableMap<String, Device>>()
    private val crossSigning = mutableMapOf<String, MutableMap<String, JsonObject>>()
    private val keyChanges = mutableMapOf<String, Long>()
    private val accountData = mutableMapOf<String, MutableMap<String, Pair<Long, JsonElement>>>()
    private val rooms = linkedMapOf<String, Room>()
    private val txns = mutableMapOf<String, String>()
    private val filters = mutableMapOf<String, MutableList<JsonObject>>()
    private val backups = mutableMapOf<String, MutableList<JsonObject>>()

    /** The port it listens on (useful after start(0, ...)). */
    val port: Int get() = server!!.address.port

    fun start(port: Int, users: List<User>): Homeserver {
        users.forEach { this.users[userId(it.name)] = it }
        pool = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0).apply {
            executor = pool
            createContext("/") { handle(it) }
            start()
        }
        out.println("homeserver $serverName on http://127.0.0.1:${this.port}")
        return this
    }

    fun stop() {
        server?.stop(0)
        pool?.shutdownNow()
    }

    private fun userId(name: String) = if (name.startsWith("@")) name else "@$name:$serverName"
    private fun newId(n: Int) = (1..n).map { (('a'..'z') + ('A'..'Z') + ('0'..'9')).random() }.joinToString("")
    private fun bump(): Long = (++pos).also { changed.signalAll() }

    private fun handle(x: HttpExchange) {
        val (status, body) = try {
            200 to route(x)
        } catch (e: Fail) {
            e.status to buildJsonObject {
                e.code?.let { put("errcode", it); put("error", e.message) }
                e.extra?.forEach { (k, v) -> put(k, v) }
            }
        } catch (e: Exception) {
            400 to buildJsonObject { put("errcode", "M_BAD_JSON"); put("error", e.toString()) }
        }
        val bytes = body.toString().toByteArray()
        x.responseHeaders.add("Content-Type", "application/json")
        x.sendResponseHeaders(status, bytes.size.toLong())
        x.responseBody.use { it.write(bytes) }
    }

    private fun route(x: HttpExchange): JsonElement {
        fun dec(s: String) = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)
        val path = x.requestURI.rawPath.split("/").filter { it.isNotEmpty() }.map(::dec)
        val query = x.requestURI.rawQuery?.split("&")?.associate { dec(it.substringBefore("=")) to dec(it.substringAfter("=", "")) }.orEmpty()
        val text = x.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
        fun at(pattern: String): List<String>? {
            val (method, p) = pattern.split(" ")
            val parts = p.split("/").filter { it.isNotEmpty() }
            if (method != x.requestMethod || parts.size != path.size) return null
            if (parts.indices.any { parts[it] != "*" && parts[it] != path[it] }) return null
            return parts.indices.filter { parts[it] == "*" }.map { path[it] }
        }
        val c = "_matrix/client/v3"
        val empty = JsonObject(emptyMap())

        at("GET .well-known/matrix/client")?.let { throw Fail(404, "M_NOT_FOUND", "No .well-known") }
        at("GET _matrix/client/versions")?.let {
            return buildJsonObject {
                putJsonArray("versions") { (1..11).forEach { add("v1.$it") } }
                putJsonObject("unstable_features") {}
            }
        }
        val token = x.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: query["access_token"]
        lock.withLock {
            at("POST $c/login")?.let { return login(body) }
            val s = sessions[token ?: throw Fail(401, "M_MISSING_TOKEN", "Missing access token")]
                ?: throw Fail(401, "M_UNKNOWN_TOKEN", "Unknown access token")
            val me = s.userId
            fun own(u: String) = if (u == me) u else throw Fail(403, "M_FORBIDDEN", "Not your account")

            at("GET $c/sync")?.let {
                // The filter query parameter is ignored here even though filters are stored; a
                // real homeserver applies the requested filter to the response.
                return sync(s, query["since"]?.toLongOrNull(), query["timeout"]?.toLongOrNull() ?: 0)
            }
            at("GET $c/capabilities")?.let {
                return buildJsonObject {
                    putJsonObject("capabilities") {
                        putJsonObject("m.change_password") { put("enabled", false) }
                        putJsonObject("m.room_versions") {
                            put("default", "10")
                            putJsonObject("available") { put("10", "stable") }
                        }
                    }
                }
            }
            at("GET _matrix/client/v1/media/config")?.let { return buildJsonObject { put("m.upload.size", 0) } }
            at("POST $c/user/*/filter")?.let { (u) ->
                val list = filters.getOrPut(own(u)) { mutableListOf() }.apply { add(body) }
                return buildJsonObject { put("filter_id", "${list.size - 1}") }
            }
            (at("GET $c/profile/*") ?: at("GET $c/profile/*/displayname"))?.let { (u) ->
                val user = users[u] ?: throw Fail(404, "M_NOT_FOUND", "Unknown user")
                return buildJsonObject { user.displayName?.let { put("displayname", it) } }
            }
            at("PUT $c/profile/*/displayname")?.let { (u) ->
                users[own(u)]!!.displayName = body.str("displayname")
                return empty
            }
            at("PUT $c/user/*/account_data/*")?.let { (u, type) ->
                accountData.getOrPut(own(u)) { mutableMapOf() }[type] = bump() to body
                return empty
            }
            at("GET $c/user/*/account_data/*")?.let { (u, type) ->
                return accountData[own(u)]?.get(type)?.second ?: throw Fail(404, "M_NOT_FOUND", "No account data")
            }

            at("POST $c/createRoom")?.let {
                val room = Room("!" + newId(18) + ":" + serverName).also { rooms[it.id] = it }
                append(room, me, "m.room.create", "", buildJsonObject { put("creator", me); put("room_version", "10") })
                setMember(room, me, me, "join")
                append(room, me, "m.room.power_levels", "", buildJsonObject {
                    putJsonObject("users") { put(me, 100) }
                    listOf("users_default", "events_default", "invite").forEach { put(it, 0) }
                    listOf("state_default", "ban", "kick", "redact").forEach { put(it, 50) }
                })
                // Only the preset, name and invite fields of the request are used, and fields such
                // as topic and initial_state are ignored; a real homeserver honours them.
                val rule = if (body.str("preset") == "public_chat") "public" else "invite"
                append(room, me, "m.room.join_rules", "", buildJsonObject { put("join_rule", rule) })
                append(room, me, "m.room.history_visibility", "", buildJsonObject { put("history_visibility", "shared") })
                body.str("name")?.let { name -> append(room, me, "m.room.name", "", buildJsonObject { put("name", name) }) }
                body["invite"]?.jsonArray?.forEach { invite(room, me, it.jsonPrimitive.content) }
                return buildJsonObject { put("room_id", room.id) }
            }
            at("POST $c/rooms/*/invite")?.let { (r) ->
                invite(joined(s, r), me, body.str("user_id") ?: throw Fail(400, "M_MISSING_PARAM", "user_id"))
                return empty
            }
            (at("POST $c/join/*") ?: at("POST $c/rooms/*/join"))?.let { (r) ->
                val room = rooms[r] ?: throw Fail(404, "M_NOT_FOUND", "Unknown room")
                // Rooms are looked up by ID only, so an alias in the path gives M_NOT_FOUND above;
                // the real join endpoint also accepts room aliases.
                val rule = room.state["m.room.join_rules|"]?.json?.obj("content")?.str("join_rule")
                when {
                    room.membership(me) == "join" -> {}
                    room.membership(me) == "invite" || rule == "public" -> setMember(room, me, me, "join")
                    else -> throw Fail(403, "M_FORBIDDEN", "Not invited")
                }
                return buildJsonObject { put("room_id", room.id) }
            }
            at("GET $c/joined_rooms")?.let {
                return buildJsonObject { put("joined_rooms", JsonArray(rooms.values.filter { it.membership(me) == "join" }.map { JsonPrimitive(it.id) })) }
            }
            at("GET $c/rooms/*/members")?.let { (r) ->
                val members = joined(s, r).state.values.filter { it.json.str("type") == "m.room.member" }
                return buildJsonObject { put("chunk", JsonArray(members.map { it.json })) }
            }
            at("GET $c/rooms/*/state")?.let { (r) -> return JsonArray(joined(s, r).state.values.map { it.json }) }
            at("PUT $c/rooms/*/send/*/*")?.let { (r, type, txn) ->
                val room = joined(s, r)
                val id = txns.getOrPut("$token $r $txn") { append(room, me, type, null, body, s.deviceId to txn).json.str("event_id")!! }
                return buildJsonObject { put("event_id", id) }
            }
            at("PUT $c/sendToDevice/*/*")?.let { (type, txn) ->
                if (txns.put("$token to-device $txn", "") == null) {
                    val p = bump()
                    val event = buildJsonObject { put("sender", me); put("type", type) }
                    for ((u, byDevice) in body.obj("messages").orEmpty()) for ((id, content) in byDevice.jsonObject) {
                        devices[u].orEmpty().filter { id == "*" || it.key == id }.values
                            .forEach { it.inbox += p to JsonObject(event + ("content" to content)) }
                    }
                }
                return empty
            }

            // One-time keys are stored and counted, but no keys/claim route hands them out; a real
            // homeserver answers claims and removes each claimed key.
            at("POST $c/keys/upload")?.let {
                val d = devices[me]!![s.deviceId]!!
                body.obj("device_keys")?.let { keys ->
                    d.keys = d.keys?.let { withSignatures(keys, it) } ?: keys
                    keyChanges[me] = bump()
                }
                body.obj("one_time_keys")?.let { d.oneTimeKeys.putAll(it) }
                body.obj("fallback_keys")?.let { d.fallbackKeys.clear(); d.fallbackKeys.putAll(it) }
                return buildJsonObject { put("one_time_key_counts", counts(d.oneTimeKeys)) }
            }
            at("POST $c/keys/query")?.let {
                val asked = body.obj("device_keys").orEmpty()
                fun crossSigningKeys(usage: String, users: Collection<String>) =
                    JsonObject(users.mapNotNull { u -> crossSigning[u]?.get(usage)?.let { u to it } }.toMap())
                return buildJsonObject {
                    put("device_keys", JsonObject(asked.mapValues { (u, ids) ->
                        val wanted = ids.jsonArray.map { it.jsonPrimitive.content }
                        JsonObject(devices[u].orEmpty().filter { (id, d) -> d.keys != null && (wanted.isEmpty() || id in wanted) }
                            .mapValues { it.value.keys!! })
                    }))
                    put("master_keys", crossSigningKeys("master", asked.keys))
                    put("self_signing_keys", crossSigningKeys("self_signing", asked.keys))
                    put("user_signing_keys", crossSigningKeys("user_signing", asked.keys.filter { it == me }))
                    putJsonObject("failures") {}
                }
            }
            at("POST $c/keys/device_signing/upload")?.let {
                checkPassword(me, body)
                val keys = crossSigning.getOrPut(me) { mutableMapOf() }
                listOf("master", "self_signing", "user_signing").forEach { u -> body.obj("${u}_key")?.let { keys[u] = it } }
                keyChanges[me] = bump()
                return empty
            }
            at("POST $c/keys/signatures/upload")?.let {
                val failures = mutableMapOf<String, MutableMap<String, JsonElement>>()
                for ((u, byKey) in body) for ((keyId, signed) in byKey.jsonObject) {
                    val d = devices[u]?.get(keyId)
                    val cs = crossSigning[u]?.entries?.find { it.value.obj("keys")?.containsKey("ed25519:$keyId") == true }
                    when {
                        // Signatures are merged without being checked against any key; a real
                        // homeserver verifies each one and reports invalid ones under failures.
                        d?.keys != null -> d.keys = withSignatures(d.keys!!, signed.jsonObject)
                        cs != null -> cs.setValue(withSignatures(cs.value, signed.jsonObject))
                        else -> failures.getOrPut(u) { mutableMapOf() }[keyId] =
                            buildJsonObject { put("errcode", "M_NOT_FOUND"); put("error", "Unknown key") }
                    }
                    keyChanges[u] = bump()
                }
                return buildJsonObject { put("failures", JsonObject(failures.mapValues { JsonObject(it.value) })) }
            }

            at("GET $c/room_keys/version")?.let {
                return backups[me]?.lastOrNull() ?: throw Fail(404, "M_NOT_FOUND", "No current backup version")
            }
            at("POST $c/room_keys/version")?.let {
                val list = backups.getOrPut(me) { mutableListOf() }
                val version = "${list.size + 1}"
                // Only backup metadata is kept, and no room_keys/keys route exists, so count and
                // etag stay at their starting values; a real homeserver stores backed-up keys and
                // updates both.
                list += JsonObject(body + mapOf("version" to JsonPrimitive(version), "count" to JsonPrimitive(0), "etag" to JsonPrimitive("0")))
                return buildJsonObject { put("version", version) }
            }
            at("PUT $c/room_keys/version/*")?.let { (v) ->
                val list = backups[me] ?: mutableListOf()
                val i = list.indexOfFirst { it.str("version") == v }
                if (i < 0) throw Fail(404, "M_NOT_FOUND", "Unknown backup version")
                list[i] = JsonObject(list[i] + ("auth_data" to body["auth_data"]!!))
                return empty
            }
        }
        System.err.println("unrecognized ${x.requestMethod} ${x.requestURI}")
        throw Fail(404, "M_UNRECOGNIZED", "Unrecognized request")
    }

    private fun login(body: JsonObject): JsonObject {
        val id = (body.obj("identifier")?.str("user") ?: body.str("user"))?.let(::userId)
        val user = users[id]
        if (body.str("type") != "m.login.password" || user == null || user.password != body.str("password"))
            throw Fail(403, "M_FORBIDDEN", "Invalid username or password")
        val deviceId = body.str("device_id") ?: newId(10).uppercase()
        devices.getOrPut(id!!) { mutableMapOf() }.getOrPut(deviceId) { Device() }
        val token = "syt_" + newId(32)
        sessions[token] = Session(id, deviceId)
        out.println("login $id $deviceId " + (body.str("initial_device_display_name") ?: ""))
        return buildJsonObject { put("user_id", id); put("access_token", token); put("device_id", deviceId); put("home_server", serverName) }
    }

    private fun checkPassword(userId: String, body: JsonObject) {
        val auth = body.obj("auth")
        val user = (auth?.obj("identifier")?.str("user") ?: auth?.str("user"))?.let(::userId)
        if (auth?.str("type") == "m.login.password" && user == userId && users[user]?.password == auth.str("password")) return
        throw Fail(401, if (auth == null) null else "M_FORBIDDEN", "Invalid password", buildJsonObject {
            put("session", auth?.str("session") ?: newId(24))
            putJsonArray("flows") { addJsonObject { putJsonArray("stages") { add("m.login.password") } } }
            putJsonObject("params") {}
            putJsonArray("completed") {}
        })
    }

    private fun joined(s: Session, roomId: String): Room {
        val room = rooms[roomId] ?: throw Fail(404, "M_NOT_FOUND", "Unknown room")
        if (room.membership(s.userId) != "join") throw Fail(403, "M_FORBIDDEN", "Not a member of the room")
        return room
    }

    private fun invite(room: Room, sender: String, target: String) {
        if (target !in users) throw Fail(404, "M_NOT_FOUND", "Unknown user")
        if (room.membership(target) == "join") throw Fail(403, "M_FORBIDDEN", "Already in the room")
        setMember(room, sender, target, "invite")
    }

    private fun setMember(room: Room, sender: String, target: String, membership: String) =
        append(room, sender, "m.room.member", target, buildJsonObject {
            put("membership", membership)
            users[target]?.displayName?.let { put("displayname", it) }
        })

    private fun append(room: Room, sender: String, type: String, stateKey: String?, content: JsonObject, txn: Pair<String, String>? = null): Event {
        val json = buildJsonObject {
            put("event_id", "$" + newId(24))
            put("room_id", room.id)
            put("sender", sender)
            put("type", type)
            put("origin_server_ts", System.currentTimeMillis())
            stateKey?.let { put("state_key", it) }
            put("content", content)
        }
        val event = Event(bump(), json, txn).also { room.events += it }
        if (stateKey != null) room.state["$type|$stateKey"] = event
        if (type == "m.room.message") out.println("message ${room.id} $sender: ${content.str("body")}")
        if (type == "m.room.member" && content.str("membership") == "join") out.println("join ${room.id} $stateKey")
        return event
    }

    private fun withSignatures(target: JsonObject, from: JsonObject): JsonObject {
        val a = target.obj("signatures") ?: JsonObject(emptyMap())
        val b = from.obj("signatures") ?: JsonObject(emptyMap())
        val merged = (a.keys + b.keys).associateWith { JsonObject(a.obj(it).orEmpty() + b.obj(it).orEmpty()) }
        return JsonObject(target + ("signatures" to JsonObject(merged)))
    }

    private fun counts(keys: Map<String, JsonElement>) =
        JsonObject(keys.keys.groupingBy { it.substringBefore(":") }.eachCount().mapValues { JsonPrimitive(it.value) })

    private fun sync(s: Session, since: Long?, timeout: Long): JsonObject {
        val deadline = System.currentTimeMillis() + timeout
        while (true) {
            val left = deadline - System.currentTimeMillis()
            syncResponse(s, since, left <= 0)?.let { return it }
            changed.await(left, TimeUnit.MILLISECONDS)
        }
    }

    /** What happened for this session after the token [since]; null while nothing did (and not [force]). */
    private fun syncResponse(s: Session, since: Long?, force: Boolean): JsonObject? {
        val after = since ?: -1
        val me = s.userId
        val device = devices[me]!![s.deviceId]!!
        device.inbox.removeAll { it.first <= after }
        val join = buildJsonObject {
            for (room in rooms.values) {
                if (room.membership(me) != "join") continue
                val joinedAt = room.member(me)!!.pos
                val first = joinedAt > after
                // Timelines are never cut, so a first sync carries every event since the join and
                // limited is always false; a real homeserver caps the timeline and sets limited
                // when it does.
                val timeline = room.events.filter { if (first) it.pos >= joinedAt else it.pos > after }
                if (timeline.isEmpty()) continue
                putJsonObject(room.id) {
                    val state = if (first) room.state.values.filter { it.pos < joinedAt } else emptyList()
                    putJsonObject("state") { put("events", JsonArray(state.map { it.json })) }
                    putJsonObject("timeline") {
                        put("events", JsonArray(timeline.map { e ->
                            if (e.txn?.first != s.deviceId || e.json.str("sender") != me) e.json
                            else JsonObject(e.json + ("unsigned" to buildJsonObject { put("transaction_id", e.txn.second) }))
                        }))
                        put("limited", false)
                    }
                }
            }
        }
        val invite = buildJsonObject {
            for (room in rooms.values) {
                if (room.membership(me) != "invite" || room.member(me)!!.pos <= after) continue
                val stripped = room.state.values.map { e -> JsonObject(e.json.filterKeys { it in setOf("type", "state_key", "sender", "content") }) }
                putJsonObject(room.id) { putJsonObject("invite_state") { put("events", JsonArray(stripped)) } }
            }
        }
        val data = accountData[me].orEmpty().filter { it.value.first > after }
            .map { (type, v) -> buildJsonObject { put("type", type); put("content", v.second) } }
        val changedUsers = if (since == null) emptyList() else keyChanges.filter { (u, p) ->
            p > after && (u == me || rooms.values.any { it.membership(me) == "join" && it.membership(u) == "join" })
        }.keys.map { JsonPrimitive(it) }
        if (!force && since != null && join.isEmpty() && invite.isEmpty() && data.isEmpty() && device.inbox.isEmpty() && changedUsers.isEmpty())
            return null
        return buildJsonObject {
            put("next_batch", pos.toString())
            putJsonObject("rooms") { put("join", join); put("invite", invite) }
            putJsonObject("account_data") { put("events", JsonArray(data)) }
            putJsonObject("to_device") { put("events", JsonArray(device.inbox.map { it.second })) }
            putJsonObject("device_lists") { put("changed", JsonArray(changedUsers)) }
            put("device_one_time_keys_count", counts(device.oneTimeKeys))
            put("device_unused_fallback_key_types", JsonArray(device.fallbackKeys.keys.map { it.substringBefore(":") }.distinct().map(::JsonPrimitive)))
        }
    }

    companion object {
        /** --port 8008 --user name:password[:Display Name] ... [--server-name localhost] */
        @JvmStatic
        fun main(args: Array<String>) {
            var port = 8008
            var serverName = "localhost"
            val users = mutableListOf<User>()
            val it = args.iterator()
            while (it.hasNext()) when (val arg = it.next()) {
                "--port" -> port = it.next().toInt()
                "--server-name" -> serverName = it.next()
                "--user" -> it.next().split(":", limit = 3).let { u -> users += User(u[0], u[1], u.getOrElse(2) { u[0] }) }
                else -> error("unknown option $arg")
            }
            Homeserver(serverName).start(port, users)
        }
    }
}

private fun JsonObject.obj(key: String) = this[key] as? JsonObject
private fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
