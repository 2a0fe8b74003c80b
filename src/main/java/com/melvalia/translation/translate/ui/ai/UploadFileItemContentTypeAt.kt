/*
 * Turns a list index into the content type of the string at that position in items.
 */
package com.melvalia.translation.translate.ui.ai

class UploadFileItemContentTypeAt(
    private val contentType: (String) -> Any?,
    private val items: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items.get(index))
}
