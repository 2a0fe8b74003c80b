package com.melvalia.translation.translate.ui.settings

// Content type used when none is given: every item gets null.
object DefaultItemKey : (Any?) -> Any? {
    /**
     * With every item given the same null, this value never tells items apart.
     */
    override fun invoke(item: Any?): Any? = null
}
