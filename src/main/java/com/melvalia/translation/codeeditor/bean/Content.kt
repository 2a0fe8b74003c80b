/*
 * Class constructed from an optional character sequence, or with no argument.
 */
package com.melvalia.translation.codeeditor.bean

class Content(src: CharSequence?) {
    constructor() : this(null) {
        TODO("Not yet implemented")
    }
}
