/*
 * Declares an empty singleton object; it has no members, fields or state.
 */
package com.melvalia.translation.images

object ResImages {
}
