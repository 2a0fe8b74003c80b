package stubs.server

import io.ktor.server.routing.Route

fun Route.aiRoutes() {
}
