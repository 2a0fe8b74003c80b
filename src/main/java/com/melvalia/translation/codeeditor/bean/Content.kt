package com.melvalia.translation.codeeditor.bean

/**
 * src may be null and is not kept as a property.
 */
class Content(src: CharSequence?) {
    constructor() : this(null as CharSequence?) {
        TODO("Not yet implemented")
    }
}
