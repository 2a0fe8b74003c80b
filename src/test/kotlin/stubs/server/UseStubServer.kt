package stubs.server

import io.ktor.server.engine.EmbeddedServer

/** Starts a stub server on a free port and points the app at it. */
fun useStubServer(): EmbeddedServer<*, *> {
    val (server, port) = startStubServer(0)
    System.setProperty("translation.server", "http://127.0.0.1:$port")
    return server
}
