// Stand-in for the app's own server, which cannot be had here: one small local program that
// serves what the app's callers ask for, computing each answer from the request. Start it with
// the README's command; the app finds it through ServiceCreator.BASE_URL.
package stubs.server

import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import kotlinx.coroutines.runBlocking

/** Starts the stub server on 127.0.0.1; port 0 takes a free port. Returns the server and its port. */
fun startStubServer(port: Int = 18080): Pair<EmbeddedServer<*, *>, Int> {
    val server = embeddedServer(CIO, port = port, host = "127.0.0.1") {
        install(WebSockets)
        routing {
            catalogueRoutes()
            asrRoutes()
            aiRoutes()
            translateRoutes()
            llamaRuntimeRoutes()
            imageRoutes()
        }
    }.start(wait = false)
    val actualPort = runBlocking { server.engine.resolvedConnectors().first().port }
    return server to actualPort
}

fun main(args: Array<String>) {
    val (_, port) = startStubServer(args.firstOrNull()?.toInt() ?: 18080)
    println("Stub server on http://127.0.0.1:$port")
    Thread.currentThread().join()
}
