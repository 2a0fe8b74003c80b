/*
 * Turns a list index into the key computed for the string at that position in items.
 */
package com.melvalia.translation.translate.ui.ai

class UploadFileItemKeyAt(
    private val key: (String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items.get(index))
}
