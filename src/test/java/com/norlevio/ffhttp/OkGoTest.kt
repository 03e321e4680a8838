/*
 * Starts a local HTTP server and points FFHttp at it with common URL params, headers and body
 * params. Each test then checks what the server saw and what came back. The handler records each
 * request's method, URI, token header and body in seen, and the tests compare these exactly.
 * Answers arrive through Result. await idles the main looper until a value appears or ten seconds
 * pass.
 */
package com.norlevio.ffhttp

import android.os.Looper
import com.norlevio.ffhttp.callback.FFHttpCallback
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** FFHttp requests go out through OkGo to a local server and the answer reaches the app's callback on the main thread. */
@RunWith(RobolectricTestRunner::class)
class OkGoTest {
    class City {
        var name: String? = null
    }

    private lateinit var server: HttpServer
    private lateinit var url: String
    private val seen = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and url reads it back after start.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/city") { ex ->
            seen += "${ex.requestMethod} ${ex.requestURI} ${ex.requestHeaders.getFirst("token")} " +
                ex.requestBody.readBytes().toString(Charsets.UTF_8)
            // Every request gets the same envelope, and the tests expect only its data part to
            // reach the callback.
            val body = """{"code":200,"message":"ok","data":{"name":"Hangzhou"}}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        url = "http://127.0.0.1:${server.address.port}/city"
        FFHttp.initiallize(RuntimeEnvironment.getApplication(), object : FFHttpParams {
            override fun urlCommonParams() = "?v=1"
            override fun commonHeaders() = mapOf("token" to "t1")
            override fun commonParams() = mapOf("uid" to "7")
        })
    }

    @After
    fun tearDown() = server.stop(0)

    private class Result<T> : FFHttpCallback<T> {
        @Volatile var value: Any? = null
        override fun onSuccess(response: T?) {
            // If success arrives off the main thread, this throws before value is set, so await
            // ends in a failure.
            check(Looper.myLooper() == Looper.getMainLooper())
            value = response
        }
        override fun onError(code: Int, message: String) {
            // Errors are stored as text, so a failed request shows up as a wrong value in an
            // assertion rather than as a timeout.
            value = "error $code"
        }
    }

    private fun await(result: Result<*>): Any? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Robolectric's main looper is paused, so posted callbacks run only when it is idled
            // here.
            shadowOf(Looper.getMainLooper()).idle()
            result.value?.let { return it }
            Thread.sleep(20)
        }
        fail("no callback")
        return null
    }

    @Test
    fun getRawSendsHeadersAndParamsAndFallsBackToTheLastAnswerWhenOffline() {
        val first = Result<String>()
        FFHttp.getRaw(url, mapOf("id" to 5), first)
        assertEquals("""{"name":"Hangzhou"}""", await(first))
        // The GET query carries the call's id and the common uid but not v=1. The trailing space
        // is the empty body.
        assertEquals("GET /city?id=5&uid=7 t1 ", seen.single())

        // With the server down, the same call still yields the earlier body, so getRaw falls back
        // to the last stored answer.
        server.stop(0)
        val offline = Result<String>()
        FFHttp.getRaw(url, mapOf("id" to 5), offline)
        assertEquals("""{"name":"Hangzhou"}""", await(offline))
    }

    @Test
    fun postJsonSendsTheBodyAndParsesDataIntoTheModel() {
        val result = Result<City>()
        FFHttp.postJson(url, mapOf("q" to "hz"), result)
        assertEquals("Hangzhou", (await(result) as City).name)
        // For a POST, v=1 goes on the URL, and the JSON body holds only the call's params, without
        // uid. The token header is still sent.
        assertEquals("""POST /city?v=1 t1 {"q":"hz"}""", seen.single())
    }
}
