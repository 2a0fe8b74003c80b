/*
 * An empty singleton object with no members, so it exposes no values.
 */
package com.melvalia.translation.kmp.base.images

object ResImages
