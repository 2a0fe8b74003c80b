/*
 * Builds the history sent to a model: a fixed-length window of recent messages is cleaned per
 * message type, then the newest messages are kept while they fit a token budget taken from the
 * model's context size minus the system prompt. getIncludedMessages calls
 * trimHistoryMessagesToContext, which walks backwards from the newest message. On the first
 * overflow it calls truncateMessageToTokenBudget, whose binary search in
 * truncateMessageTextToBudget tries text caps through truncateTextInMiddle and
 * truncateTailByTokens. All counting and truncating go through the one tokenCounter, and
 * systemPrompt is read again each time the budget is computed.
 */
package com.melvalia.compose.ai.bean

import com.melvalia.compose.ai.token.TokenCounters
import com.melvalia.translation.database.ChatHistory
import com.melvalia.translation.helper.Logger

/**
 * 最新历史优先 + 模型上下文限制裁剪的记忆策略。
 */
class ChatMemoryLatestFirstTrimmed(
    val length: Int,
    val model: Model,
    var systemPrompt: String,
) : ChatMemory() {
    /**
     * Chosen once from model when the object is built, so the budget, the message counts and the
     * text cuts all use the same counter.
     */
    private val tokenCounter = TokenCounters.findByModel(model)

    override suspend fun getIncludedMessages(list: List<ChatHistory>): List<ChatHistory> {
        // The window is applied before sanitizing, so messages dropped as empty are not replaced
        // by older ones and the result can hold fewer than length messages.
        val historyMessages = ChatMemoryFixedMsgLength(length).getIncludedMessages(list)
        // sanitizeHistoryMessage returns null for messages with nothing usable left, and
        // mapNotNull removes them while keeping the order.
        val sanitizedMessages = historyMessages.mapNotNull(::sanitizeHistoryMessage)
        Logger.d(
            "ChatMemory",
            "getIncludedMessages: rawSize=${list.size}, historySize=${historyMessages.size}, " +
                "sanitizedSize=${sanitizedMessages.size}, model=${model.selectionKey}, length=$length"
        )
        if (sanitizedMessages.isNotEmpty()) {
            Logger.d(
                "ChatMemory",
                "getIncludedMessages: sanitized history:\n${sanitizedMessages.toTrimLogString()}"
            )
        }
        return trimHistoryMessagesToContext(sanitizedMessages)
    }

    private suspend fun trimHistoryMessagesToContext(
        historyMessages: List<ChatHistory>,
    ): List<ChatHistory> {
        if (historyMessages.isEmpty()) {
            Logger.d("ChatMemory", "trimHistoryMessagesToContext: history is empty")
            return emptyList()
        }
        val maxHistoryTokens = getHistoryTokenBudget()
        // Int.MAX_VALUE is the sentinel getHistoryTokenBudget returns for a non-positive context
        // limit. A real budget is at most 95% of an Int, so it can never equal this value.
        if (maxHistoryTokens == Int.MAX_VALUE) {
            Logger.d("ChatMemory", "trimHistoryMessagesToContext: skip trim because maxContextTokens<=0")
            return historyMessages
        }

        // Only used for logging; the loop below recounts on every step.
        val originalHistoryTokens = countHistoryMessagesTokens(historyMessages)
        Logger.i(
            "ChatMemory",
            "trimHistoryMessagesToContext: start historySize=${historyMessages.size}, " +
                "originalTokens=$originalHistoryTokens, maxHistoryTokens=$maxHistoryTokens"
        )
        val selectedMessages = mutableListOf<ChatHistory>()
        var selectedTokens = 0
        // Walks from newest to oldest. Each kept message is inserted at index 0, so
        // selectedMessages stays in chronological order.
        for (index in historyMessages.lastIndex downTo 0) {
            val message = historyMessages[index]
            // Counts the whole prospective list rather than adding one message's count to
            // selectedTokens, so the figure is what countMessages gives for the final list.
            val candidateTokens = countHistoryMessagesTokens(
                buildList {
                    add(message)
                    addAll(selectedMessages)
                }
            )
            Logger.d(
                "ChatMemory",
                "trim step: index=$index, selectedSize=${selectedMessages.size}, " +
                    "selectedTokens=$selectedTokens, candidateTokens=$candidateTokens, " +
                    "message=${message.toTrimSummary()}"
            )
            if (candidateTokens <= maxHistoryTokens) {
                selectedMessages.add(0, message)
                selectedTokens = candidateTokens
                Logger.d(
                    "ChatMemory",
                    "trim step: keep full message, resultSize=${selectedMessages.size}, " +
                        "resultTokens=$selectedTokens"
                )
                continue
            }

            // Only logged; truncation is checked against the full budget together with the already
            // selected suffix, not against this difference.
            val remainingTokens = (maxHistoryTokens - selectedTokens).coerceAtLeast(0)
            Logger.w(
                "ChatMemory",
                "trim step: candidate overflow, remainingTokens=$remainingTokens, start truncating message"
            )
            val truncatedMessage = truncateMessageToTokenBudget(
                message = message,
                suffixMessages = selectedMessages,
                maxHistoryTokens = maxHistoryTokens
            )
            if (truncatedMessage != null) {
                selectedMessages.add(0, truncatedMessage)
                selectedTokens = countHistoryMessagesTokens(selectedMessages)
                Logger.w(
                    "ChatMemory",
                    "trim step: keep truncated message, resultSize=${selectedMessages.size}, " +
                        "resultTokens=$selectedTokens, message=${truncatedMessage.toTrimSummary()}"
                )
            } else {
                Logger.w(
                    "ChatMemory",
                    "trim step: truncation failed, drop current and older messages, " +
                        "message=${message.toTrimSummary()}"
                )
            }
            // Stops at the first overflow whether or not truncation succeeded, so the result is
            // always an unbroken run of the newest messages. Example: with a budget of 100 and
            // messages costing 40, 50 and then 30 from newest, the first two are kept and the
            // third is cut down or dropped. Anything older is never looked at.
            break
        }

        Logger.i(
            "ChatMemory",
            "trimHistoryMessagesToContext: finish resultSize=${selectedMessages.size}, " +
                "resultTokens=$selectedTokens, dropped=${historyMessages.size - selectedMessages.size}"
        )
        if (selectedMessages.isNotEmpty()) {
            Logger.d(
                "ChatMemory",
                "trimHistoryMessagesToContext: result history:\n${selectedMessages.toTrimLogString()}"
            )
        }
        return selectedMessages
    }

    private suspend fun getHistoryTokenBudget(): Int {
        val hardLimit = model.maxContextTokens
        // A non-positive limit means the model has no known size, so trimming is skipped.
        if (hardLimit <= 0) return Int.MAX_VALUE
        // The system prompt is counted as a single user text message, and its cost is reserved out
        // of the budget.
        val systemPromptTokens = tokenCounter.countMessages(
            listOf(ChatMessageReq.text(systemPrompt, "user"))
        )
        // Example: 8000 context tokens give 7600, and a 600-token system prompt leaves 7000 for
        // history. If the prompt exceeds rawBudget the result is 0, and truncation then refuses
        // every message.
        val rawBudget = (hardLimit * 0.95f).toInt()
        val result = (rawBudget - systemPromptTokens).coerceAtLeast(0)
        Logger.d(
            "ChatMemory",
            "getHistoryTokenBudget: maxContextTokens=$hardLimit, ratio=0.95, " +
                "rawBudget=$rawBudget, reservedSystemPromptTokens=$systemPromptTokens, " +
                "result=$result"
        )
        return result
    }

    private suspend fun countHistoryMessagesTokens(messages: List<ChatHistory>): Int {
        return tokenCounter.countMessages(messages.toReqList())
    }

    private fun sanitizeHistoryMessage(message: ChatHistory): ChatHistory? {
        // Types 0, 2 and 99 get thinking content removed and text normalized. Type 2 keeps its
        // images and rebuilds its multimodal content. Any other type passes through unchanged and
        // is judged only by hasUsableHistoryContent.
        val sanitized = when (message.type) {
            0 -> {
                message.copy(
                    content = message.content.removeThinkingContent().normalizeHistoryText()
                )
            }

            2 -> {
                val multimodalContent = message.parseMultimodalContent()
                val normalizedText = multimodalContent.text.removeThinkingContent().normalizeHistoryText()
                message.copy(
                    content = createMultimodalChatContent(
                        text = normalizedText,
                        images = multimodalContent.images
                    )
                )
            }

            99 -> {
                val fallbackErrorText = message.getErrorCompatibleText()
                    .removeThinkingContent()
                    .normalizeHistoryText()
                // Content becomes the cleaned error text. An existing non-blank error field is
                // kept; otherwise the cleaned text fills it too.
                message.copy(
                    content = fallbackErrorText,
                    error = message.error?.takeIf { it.isNotBlank() } ?: fallbackErrorText
                )
            }

            else -> message
        }
        return sanitized.takeIf(::hasUsableHistoryContent).also { usable ->
            if (usable == null) {
                Logger.d(
                    "ChatMemory",
                    "sanitizeHistoryMessage: dropped empty message ${message.toTrimSummary()}"
                )
            }
        }
    }

    /**
     * Any type other than 0, 1, 2 and 99 is unusable, so sanitizeHistoryMessage drops it from
     * history.
     */
    private fun hasUsableHistoryContent(message: ChatHistory): Boolean {
        return when (message.type) {
            0 -> {
                message.content.isNotBlank()
            }

            2 -> {
                val multimodalContent = message.parseMultimodalContent()
                // An image-only multimodal message still counts as usable.
                multimodalContent.text.isNotBlank() || multimodalContent.images.isNotEmpty()
            }

            1 -> {
                message.content.isNotBlank()
            }

            99 -> {
                message.getErrorCompatibleText().isNotBlank()
            }

            else -> {
                false
            }
        }
    }

    private suspend fun truncateMessageToTokenBudget(
        message: ChatHistory,
        suffixMessages: List<ChatHistory>,
        maxHistoryTokens: Int,
    ): ChatHistory? {
        // Reached when the system prompt consumed the whole budget; returning null makes the
        // caller drop this message and everything older.
        if (maxHistoryTokens <= 0) {
            Logger.w("ChatMemory", "truncateMessageToTokenBudget: maxHistoryTokens<=0, skip")
            return null
        }

        return when (message.type) {
            0 -> {
                truncateMessageTextToBudget(
                    text = message.content,
                    suffixMessages = suffixMessages,
                    maxHistoryTokens = maxHistoryTokens,
                    buildMessage = { truncatedText -> message.copy(content = truncatedText) }
                )
            }

            2 -> {
                val text = message.parseMultimodalContent().text
                // A message with images but blank text gives null here, so an overflowing
                // image-only message ends the history.
                if (text.isBlank()) {
                    Logger.w("ChatMemory", "truncateMessageToTokenBudget: multimodal text is blank, skip")
                    return null
                }
                // The truncated multimodal message is kept as a plain text message
                truncateMessageTextToBudget(
                    text = text,
                    suffixMessages = suffixMessages,
                    maxHistoryTokens = maxHistoryTokens,
                    buildMessage = { truncatedText -> message.copy(content = truncatedText, type = 0) }
                )
            }

            // Both content and error are set to the same truncated text so the copy stays
            // consistent.
            99 -> {
                truncateMessageTextToBudget(
                    text = message.getErrorCompatibleText(),
                    suffixMessages = suffixMessages,
                    maxHistoryTokens = maxHistoryTokens,
                    buildMessage = { truncatedText ->
                        message.copy(content = truncatedText, error = truncatedText)
                    }
                )
            }

            // Type 1 is never cut; returning null ends the history at this message.
            1 -> {
                Logger.w("ChatMemory", "truncateMessageToTokenBudget: image message cannot be truncated")
                null
            }

            else -> {
                Logger.w(
                    "ChatMemory",
                    "truncateMessageToTokenBudget: unsupported type=${message.type}"
                )
                null
            }
        }
    }

    private suspend fun truncateMessageTextToBudget(
        text: String,
        suffixMessages: List<ChatHistory>,
        maxHistoryTokens: Int,
        buildMessage: (String) -> ChatHistory,
    ): ChatHistory? {
        // Binary search over a per-text token cap in [1, maxHistoryTokens] for the largest cap
        // whose message, placed before suffixMessages, still fits. It relies on a larger cap never
        // producing fewer tokens. Example: with a budget of 1000 it tries 500 first, then 750 if
        // that fits or 250 if not. That costs about ten rounds, each with a truncation and a full
        // count.
        var left = 1
        var right = maxHistoryTokens
        var best: ChatHistory? = null

        while (left <= right) {
            val middle = (left + right) / 2
            val truncatedText = truncateTextInMiddle(text, middle)
            // A blank result is treated like an overflow and the search moves to smaller caps.
            if (truncatedText.isNullOrBlank()) {
                Logger.d(
                    "ChatMemory",
                    "truncateMessageTextToBudget: middle=$middle produced blank text, shrink right"
                )
                right = middle - 1
                continue
            }

            // buildMessage decides which fields receive the text, such as type 0 for multimodal or
            // error for type 99.
            val candidate = buildMessage(truncatedText)
            val candidateTokens = countHistoryMessagesTokens(
                buildList {
                    add(candidate)
                    addAll(suffixMessages)
                }
            )
            Logger.d(
                "ChatMemory",
                "truncateMessageTextToBudget: middle=$middle, candidateTokens=$candidateTokens, " +
                    "maxHistoryTokens=$maxHistoryTokens, preview=${candidate.toTrimSummary()}"
            )
            // best only ever holds a fitting candidate, so null means no cap fitted.
            if (candidateTokens <= maxHistoryTokens) {
                best = candidate
                left = middle + 1
            } else {
                right = middle - 1
            }
        }
        if (best == null) {
            Logger.w("ChatMemory", "truncateMessageTextToBudget: no text variant fits the budget")
        }
        return best
    }

    private suspend fun truncateTextInMiddle(text: String, maxTokens: Int): String? {
        val normalizedText = text.normalizeHistoryText()
        if (normalizedText.isBlank() || maxTokens <= 0) return null
        // Text that already fits is returned whole, without the marker.
        if (tokenCounter.count(normalizedText) <= maxTokens) return normalizedText

        val separator = "\n[历史内容已裁剪]\n"
        val separatorTokens = tokenCounter.count(separator)
        // With too little room for the marker plus at least one head and one tail token, the text
        // is cut from the front with no stop sequences. Example: if the marker costs 8 tokens,
        // caps up to 10 take this path.
        if (maxTokens <= separatorTokens + 2) {
            val directTruncated = tokenCounter.truncate(
                text = normalizedText,
                stop = emptyArray(),
                maxTokens = maxTokens
            ).normalizeHistoryText()
            Logger.d(
                "ChatMemory",
                "truncateTextInMiddle: use direct truncate, maxTokens=$maxTokens, " +
                    "markerTokens=$separatorTokens, resultLength=${directTruncated.length}"
            )
            return directTruncated
        }

        // Splits the space left after the marker evenly. Example: a cap of 100 and an 8-token
        // marker give head 46 and tail 46.
        var headTokens = ((maxTokens - separatorTokens) / 2).coerceAtLeast(1)
        var tailTokens = (maxTokens - separatorTokens - headTokens).coerceAtLeast(1)
        var head = tokenCounter.truncate(
            text = normalizedText,
            stop = emptyArray(),
            maxTokens = headTokens
        )
        var tail = truncateTailByTokens(normalizedText, tailTokens)
        var candidate = combineHistoryText(head, tail)
        // The combined text is recounted as a whole rather than trusting headTokens plus
        // tailTokens.
        var candidateTokens = tokenCounter.count(candidate)

        // Shrinks the larger side by one token per round until the text fits or both sides reach
        // 1. An oversized result can still be returned, and the caller's budget check then rejects
        // it.
        while (candidateTokens > maxTokens && (headTokens > 1 || tailTokens > 1)) {
            if (headTokens >= tailTokens) {
                headTokens -= 1
                head = tokenCounter.truncate(
                    text = normalizedText,
                    stop = emptyArray(),
                    maxTokens = headTokens
                )
            } else {
                tailTokens -= 1
                tail = truncateTailByTokens(normalizedText, tailTokens)
            }
            candidate = combineHistoryText(head, tail)
            candidateTokens = tokenCounter.count(candidate)
        }

        Logger.d(
            "ChatMemory",
            "truncateTextInMiddle: maxTokens=$maxTokens, headTokens=$headTokens, " +
                "tailTokens=$tailTokens, resultTokens=$candidateTokens, resultLength=${candidate.length}"
        )
        return candidate.takeIf { it.isNotBlank() }
    }

    /**
     * Returns the longest suffix of text that fits maxTokens, or the whole text if it already
     * fits.
     */
    private suspend fun truncateTailByTokens(text: String, maxTokens: Int): String {
        if (maxTokens <= 0 || text.isEmpty()) return ""
        if (tokenCounter.count(text) <= maxTokens) return text

        // Binary search for the smallest start index whose suffix fits. It relies on a shorter
        // suffix never counting more tokens. If nothing fits, left reaches text.length and the
        // result is empty.
        var left = 0
        var right = text.length
        while (left < right) {
            val middle = (left + right) / 2
            val suffix = text.substring(middle)
            if (tokenCounter.count(suffix) <= maxTokens) {
                right = middle
            } else {
                left = middle + 1
            }
        }
        return text.substring(left)
    }
}
