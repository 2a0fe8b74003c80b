package com.melvalia.translation.bean

/**
 * 语音转写优化的系统提示词：要求模型只返回校正 JSON 数组
 */
val AppSettings.asrOptimizePrompt: String
    get() = "You proofread speech recognition transcripts. Find recognition, grammar and punctuation errors " +
        "and reply only with a JSON array like [{\"original\":\"...\",\"corrected\":\"...\",\"reason\":\"...\"}], " +
        "where original is an exact substring of the text. Reply [] if nothing needs fixing."
