package com.melvalia.translation.translate.ui.ai

// Default content type for an item: none
object UploadFileItemDefaultKey : (Any?) -> Void? {
    /**
     * Every item maps to the same null value, whatever is passed in.
     */
    override fun invoke(it: Any?): Void? = null
}
