/*
 * Models chat request messages as serializable variants, either plain text or a vision list of
 * typed parts, with helpers that set a default role.
 */
package com.melvalia.compose.ai.bean

import kotlinx.serialization.Serializable

@Serializable
sealed interface ChatMessageReq {
    val role: String
    val content: Any
    
    @Serializable
    data class Text(override val role: String, override val content: String) : ChatMessageReq
    
    @Serializable
    data class Vision(override val role: String, override val content: List<Content>) : ChatMessageReq {
        @Serializable
        class Content(
            val type: String,
            val text: String? = null,
            val image_url: ImageUrl? = null
        ){
            @Serializable
            class ImageUrl(val url: String)
        }
    }
    
    companion object {
        fun text(content: String, role: String = "user") = Text(role, content)
        
        /**
         * Only the given message's parts are reused, and its role is replaced by the role
         * argument, which defaults to user.
         */
        fun vision(content: Vision, role: String = "user") = Vision(role, content.content)
    }
}
