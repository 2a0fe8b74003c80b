/*
 * Finds bundled resource files by putting a fixed composeResources folder in front of a relative
 * path, then either reads the file's bytes in a suspending call or returns its URI. The nested
 * objects are empty namespaces, one per resource kind.
 */
package jalmelin.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@ExperimentalResourceApi
internal object Res {
    /**
     * Paths are relative. For example, readBytes("files/a.bin") reads
     * composeResources/jalmelin.composeapp.generated.resources/files/a.bin.
     */
    @OptIn(InternalResourceApi::class)
    public suspend fun readBytes(path: String): ByteArray = 
        readResourceBytes("composeResources/jalmelin.composeapp.generated.resources/$path")

    /**
     * Uses the same prefix as readBytes, so both resolve a given path to the same file.
     */
    @OptIn(InternalResourceApi::class)
    public fun getUri(path: String): String = 
        getResourceUri("composeResources/jalmelin.composeapp.generated.resources/$path")

    public object drawable {
    }

    public object string {
    }

    public object array {
    }

    public object plurals {
    }

    public object font {
    }
}
