// Stand-in for the app's server, which is not part of this project: a small HTTP server on this machine that keeps
// everything in memory and does the work of the endpoints the app calls (api/service, api/*Api.java), under
// /api/v1/ and the legacy /v1/. Every JSON answer is the envelope {"code","message","data":[...]}; a request's
// `token` header names the signed-in user. The SMS gateway and WeChat are sign-in services, so a code is printed
// instead of sent and a WeChat code stands for the WeChat account; AliPay (billing) answers unpaid orders, and
// premium stays unpaid unless a test calls setPremium. Public moments, today in history, the almanac, media lists
// and app versions come from the JSON files in data/ beside this file (-Dticker.server.data names another folder).
// Start: StandInServer.start() in the same JVM (tests), or main() for a run of its own.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.random.Random

object StandInServer {
    const val CODE_FAIL = 1001
    const val CODE_SESSION_EXPIRED = 1003
    const val CODE_PERMISSION_DENY = 1006

    private class Account(val id: Long, var phone: String?, var password: String?, var nick: String) {
        var wechat: String? = null
        var premiumUntil: Long? = null
        var device: JsonElement? = null
        val moments = LinkedHashMap<String, JsonObject>()
        val labels = LinkedHashMap<String, JsonObject>()
        var alerts = JsonArray()
        val timeSpans = LinkedHashMap<String, JsonObject>()
    }

    private class Failure(val code: Int, message: String, val data: JsonArray = JsonArray()) : Exception(message)

    private class Call(val method: String, val path: String, val query: Map<String, String>, val body: String,
                       val token: String?) {
        val form: Map<String, String> by lazy { parseForm(body) }
        fun param(name: String) = query[name] ?: form[name] ?: ""
        fun json(): JsonElement = JsonParser.parseString(body.ifEmpty { "[]" })
    }

    private val gson = Gson()
    private val accounts = LinkedHashMap<Long, Account>()
    private val tokens = HashMap<String, Long>()
    private val smsCodes = HashMap<String, String>()
    private val shares = HashMap<String, JsonArray>()
    private val calendarTokens = HashMap<Long, String>()
    private val publishedVersions = ArrayList<JsonObject>()
    private var nextId = 1L
    private var http: HttpServer? = null
    private var host = "http://localhost:8080"
    private val dataDir get() = File(System.getProperty("ticker.server.data", "stubs/server/data"))

    /** Listens where [host] (the app's server_host) points; a second call leaves the running server as it is. */
    @JvmStatic
    @Synchronized
    fun start(host: String = "http://localhost:8080"): StandInServer {
        if (http != null) return this
        val uri = URI(host)
        this.host = host
        http = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
            start()
        }
        return this
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        http?.stop(0)
        http = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        start(args.firstOrNull() ?: "http://localhost:8080")
        println("[stand-in server] listening on $host (Ctrl-C stops it)")
    }

    /** The last code "sent" to [phone], as its owner would read it off the SMS. */
    @Synchronized
    fun sentCode(phone: String): String? = smsCodes[phone]

    /** Billing is not rebuilt: only a test's own call makes an account paid, until [expireAt] (ms). */
    @Synchronized
    fun setPremium(phone: String, expireAt: Long?) {
        accounts.values.first { it.phone == phone }.premiumUntil = expireAt
    }

    /** A release made after the data files were written: versions/check offers it from now on. */
    @Synchronized
    fun publishVersion(clientType: String, versionCode: Int, versionName: String, updateLog: String) {
        publishedVersions += JsonObject().apply {
            addProperty("clientType", clientType); addProperty("versionCode", versionCode)
            addProperty("versionName", versionName); addProperty("updateLog", updateLog); addProperty("fileUrl", "")
        }
    }

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val path = uri.rawPath.removePrefix("/api").removePrefix("/v1").trim('/')
        val call = Call(exchange.requestMethod, path, parseForm(uri.rawQuery ?: ""),
            exchange.requestBody.readBytes().toString(Charsets.UTF_8), exchange.requestHeaders.getFirst("token"))
        var status = 200
        val answer: JsonElement = try {
            synchronized(this) { route(call) }?.let { if (call.path == "alipay/create") it else envelope(0, "", it) }
                ?: run { status = 404; envelope(404, "no such endpoint: ${call.method} ${uri.path}", JsonArray()) }
        } catch (f: Failure) {
            envelope(f.code, f.message ?: "", f.data)
        } catch (e: Exception) {
            envelope(CODE_FAIL, "bad request: ${e.message}", JsonArray())
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun envelope(code: Int, message: String, data: JsonElement) = JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
        add("data", data as? JsonArray ?: JsonArray().apply { add(data) })
    }

    /** The answer's data (an array, or one element that becomes data[0]); null for an unknown endpoint. */
    private fun route(c: Call): JsonElement? = when ("${c.method} ${c.path}") {
        "GET sms" -> sendCode(c.param("phone"))
        "POST sms/login" -> signIn(checkCode(c) .let { phone -> accounts.values.find { it.phone == phone } ?: newAccount(phone, null) })
        "POST users/login" -> {
            val account = accounts.values.find { it.phone == c.param("phone") }
            if (account?.password == null || account.password != c.param("password")) fail("wrong phone or password")
            signIn(account)
        }
        "POST users/register" -> {
            val phone = checkCode(c)
            if (accounts.values.any { it.phone == phone }) fail("this phone is already registered")
            signIn(newAccount(phone, c.param("password").ifEmpty { fail("a password is needed") }))
        }
        "POST users/password/reset" -> {
            val phone = checkCode(c)
            val account = accounts.values.find { it.phone == phone } ?: fail("no account with this phone")
            account.password = c.param("password").ifEmpty { fail("a password is needed") }
            user(account, null)
        }
        "POST users/password" -> user(c).run {
            if (password != null && password != c.param("oldPassword")) fail("wrong password")
            password = c.param("password").ifEmpty { fail("a password is needed") }
            JsonArray()
        }
        "POST wechat/login" -> {
            val code = c.param("code").ifEmpty { fail("no WeChat code") }
            // The code itself is kept as the account's WeChat key, so only the very same code
            // finds this account again. Real WeChat sign-in codes are single-use and new at each
            // sign-in, so here each fresh code that no account holds makes a new account.
            signIn(accounts.values.find { it.wechat == code } ?: newAccount(null, null).apply { wechat = code })
        }
        "POST users/wechat/bind" -> user(c).run {
            val code = c.param("token").ifEmpty { fail("no WeChat code") }
            if (accounts.values.any { it.wechat == code && it !== this }) fail("this WeChat is bound to another account")
            wechat = code
            bindInfo(this)
        }
        "POST wechat/unbind" -> user(c).run {
            if (phone == null) fail("bind a phone before unbinding WeChat")
            wechat = null
            bindInfo(this)
        }
        "POST users/bind", "POST sms/bind" -> user(c).run {
            val phone = checkCode(c)
            if (accounts.values.any { it.phone == phone && it !== this }) fail("this phone is bound to another account")
            this.phone = phone
            if (c.path == "users/bind") password = c.param("password").ifEmpty { fail("a password is needed") }
            bindInfo(this)
        }
        "POST sms/unbind" -> user(c).run {
            if (wechat == null) fail("bind WeChat before unbinding the phone")
            phone = null
            bindInfo(this)
        }
        "GET users/profile" -> user(c).let { user(it, c.token) }
        "GET users/bind" -> bindInfo(user(c))
        "PUT users/nick" -> user(c).run { nick = c.param("nick").ifEmpty { fail("a nick is needed") }; JsonArray() }
        "DELETE users" -> user(c).run {
            accounts.remove(id)
            tokens.values.removeAll { it == id }
            JsonArray()
        }
        "POST users/device" -> user(c).run { device = c.json(); JsonArray() }
        "GET users/premium" -> user(c).premiumUntil?.let { until ->
            JsonObject().apply { addProperty("billService", "alipay"); addProperty("expireAt", until) }
        } ?: JsonArray()
        "POST alipay/create" -> JsonObject().apply {
            addProperty("orderId", UUID.randomUUID().toString())
            addProperty("planId", c.param("planId").toIntOrNull())
            addProperty("paid", false)
            // This orderInfo is a plain plan-and-order string with no sign parameter. A real
            // AliPay app order string is signed by the merchant's server before the SDK can pay
            // it.
            addProperty("orderInfo", "plan=${c.param("planId")}&order=${this["orderId"].asString}")
        }
        "GET premium/plans" -> data("plans.json").toJsonArray()
        "GET users/ics" -> JsonPrimitive(calendarTokens.getOrPut(user(c).id) { UUID.randomUUID().toString() })
        "GET versions/check" -> (data("versions.json") + publishedVersions).filter { it["clientType"]?.asString == c.param("clientType") }
            .maxByOrNull { it["versionCode"].asInt }?.let { JsonArray().apply { add(it) } } ?: JsonArray()
        "GET media" -> data("media.json").filter { m ->
            listOf("type", "ratio").all { c.query[it] == null || m[it]?.asString == c.query[it] }
        }.toJsonArray()
        "GET moments/public" -> data("public_moments.json").toJsonArray()
        "GET moments/public/calendar" -> data("calendar.json").toJsonArray()
        "GET moments/public/toh" -> LocalDate.now().let { today ->
            data("toh.json").filter { it["month"].asInt == today.monthValue && it["day"].asInt == today.dayOfMonth }
        }.toJsonArray()
        "GET moments" -> user(c).moments.values.toJsonArray()
        "POST moments" -> saveMoments(user(c), c.json().asJsonArray)
        "DELETE moments" -> user(c).run {
            c.json().asJsonArray.forEach { moments.remove(it.asJsonObject["uuid"]?.asString) }
            JsonArray()
        }
        "POST moments/share" -> JsonArray().apply { add(share(c.json().asJsonArray)) }
        "POST moments/share/web" -> JsonArray().apply {
            add("$host/v1/moments/share?key=" + share(JsonArray().apply { add(c.json()) }))
        }
        "GET moments/share" -> shares[c.param("key")]?.deepCopy() ?: fail("no share with this number")
        "GET moments/alerts" -> user(c).alerts.deepCopy()
        "POST moments/alerts" -> user(c).run { alerts = c.json().asJsonArray; JsonArray() }
        "GET labels" -> user(c).labels.values.toJsonArray()
        "POST labels" -> user(c).run {
            labels.clear()
            c.json().asJsonArray.forEach { labels[it.asJsonObject["name"].asString] = it.asJsonObject }
            JsonArray()
        }
        "DELETE labels" -> user(c).run { labels.remove(c.param("name")) ?: fail("no such label"); JsonArray() }
        "GET timespan" -> user(c).timeSpans.values.filter { span ->
            c.query["updateAt"]?.let { span["updateAt"].asLong > it.toLong() } ?: true
        }.toJsonArray()
        "GET timespan/moment" -> user(c).timeSpans.values.filter { it["momentUuid"]?.asString == c.param("uuid") }
            .toJsonArray()
        "POST timespan" -> user(c).run {
            val now = System.currentTimeMillis()
            c.json().asJsonArray.map { it.asJsonObject.apply { addProperty("updateAt", now) } }
                .onEach { timeSpans[it["uuid"].asString] = it }.toJsonArray()
        }
        "DELETE timespan" -> user(c).run { c.json().asJsonArray.forEach { timeSpans.remove(it.asString) }; JsonArray() }
        else -> null
    }

    private fun fail(message: String, code: Int = CODE_FAIL): Nothing = throw Failure(code, message)

    private fun sendCode(phone: String): JsonArray {
        if (!phone.matches(Regex("\\d{11}"))) fail("not a phone number")
        val code = Random.nextInt(100000, 1000000).toString()
        smsCodes[phone] = code
        println("[stand-in server] SMS to $phone: your code is $code")
        return JsonArray()
    }

    /** The phone whose last code the call gives; the code is used up. */
    private fun checkCode(c: Call): String {
        val phone = c.param("phone")
        if (smsCodes[phone] == null || smsCodes[phone] != c.param("code")) fail("wrong verification code")
        smsCodes.remove(phone)
        return phone
    }

    private fun newAccount(phone: String?, password: String?) =
        Account(nextId++, phone, password, "user" + (phone?.takeLast(4) ?: nextId)).also { accounts[it.id] = it }

    private fun signIn(account: Account): JsonObject {
        val token = UUID.randomUUID().toString()
        tokens[token] = account.id
        return user(account, token)
    }

    /** The account the request's token names; an unknown token is an expired session. */
    private fun user(c: Call): Account =
        tokens[c.token]?.let { accounts[it] } ?: fail("session expired, please sign in again", CODE_SESSION_EXPIRED)

    private fun user(account: Account, token: String?) = JsonObject().apply {
        addProperty("id", account.id)
        addProperty("accessToken", token)
        addProperty("nick", account.nick)
        addProperty("needSetPassword", account.password == null)
    }

    private fun bindInfo(account: Account) = JsonArray().apply {
        account.phone?.let { add(JsonObject().apply { addProperty("type", "PHONE"); addProperty("account", it) }) }
        account.wechat?.let { add(JsonObject().apply { addProperty("type", "WECHAT"); addProperty("account", it) }) }
    }

    /** Stores each moment by uuid; a uuid that another account holds is refused (1006, with the refused ones). */
    private fun saveMoments(account: Account, moments: JsonArray): JsonArray {
        val refused = moments.filter { m -> accounts.values.any { it !== account && m.asJsonObject["uuid"]?.asString in it.moments } }
        if (refused.isNotEmpty()) throw Failure(CODE_PERMISSION_DENY, "these moments belong to another account", refused.toJsonArray())
        return moments.map { it.asJsonObject }.onEach { m ->
            val old = account.moments[m["uuid"].asString]
            val isPublic = m["isPublic"]?.asBoolean == true
            if (isPublic) m.addProperty("status", if (old?.get("status")?.asString == "APPROVED") "APPROVED" else "REVIEWING")
            account.moments[m["uuid"].asString] = m
        }.toJsonArray()
    }

    private fun share(moments: JsonArray): String {
        var key: String
        do key = Random.nextInt(100000, 1000000).toString() while (key in shares)
        shares[key] = moments
        return key
    }

    private fun data(name: String): List<JsonObject> =
        JsonParser.parseString(File(dataDir, name).readText()).asJsonArray.map { it.asJsonObject }

    private fun Iterable<JsonElement>.toJsonArray() = JsonArray().also { a -> forEach { a.add(it.deepCopy()) } }

    private fun parseForm(text: String): Map<String, String> = text.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }
}
