/*
 * Singleton object declared empty; it has no members to call.
 */
package com.melvalia.translation.codeeditor.images

object ResImages
