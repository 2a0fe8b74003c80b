/*
 * Pulls JSON out of model replies. extractJSON trims a finished reply down to its JSON, and
 * extractJsonFromPartial closes a streamed prefix into parseable JSON by tracking open brackets,
 * strings and the last key.
 */
package com.melvalia.translation.helper

/**
 * 从模型回复中取出 JSON：第一个 { 或 [ 到与之配对的括号（忽略 ``` 包裹和前后说明文字）
 */
fun String.extractJSON(): String {
    val start = indexOfFirst { it == '{' || it == '[' }
    if (start < 0) return this
    // Cuts at the last closer of the same kind, not the paired one: "Sure: [1,2] ok" gives
    // "[1,2]"; with no closer after start, the rest of the text is returned.
    val end = lastIndexOf(if (this[start] == '{') '}' else ']')
    return if (end > start) substring(start, end + 1) else substring(start)
}

/**
 * 把流式收到的半截 JSON 补成可解析的 JSON：
 * 补上未结束字符串的引号和未闭合的括号，去掉没有值的键和末尾的逗号
 */
fun String.extractJsonFromPartial(): String {
    val start = indexOfFirst { it == '{' || it == '[' }
    if (start < 0) return "{}"
    val text = substring(start)
    // Stack of the closers still owed, innermost last.
    val closers = ArrayDeque<Char>()
    var inString = false
    var escape = false
    var stringIsKey = false
    var keyStart = -1       // 当前对象中最后一个键（含其前面的逗号）开始的位置
    var lastSignificant = ' '
    for ((i, c) in text.withIndex()) {
        if (inString) {
            when {
                escape -> escape = false
                c == '\\' -> escape = true
                c == '"' -> inString = false
            }
            if (!inString) lastSignificant = '"'
            continue
        }
        when (c) {
            '"' -> {
                // A string is a key only when it sits directly in an object right after '{' or
                // ','.
                stringIsKey = closers.lastOrNull() == '}' && (lastSignificant == '{' || lastSignificant == ',')
                // keyStart includes the comma before the key, so cutting there also drops the
                // comma.
                if (stringIsKey) keyStart = if (lastSignificant == ',') text.lastIndexOf(',', i) else i
                inString = true
            }
            '{' -> closers.addLast('}')
            '[' -> closers.addLast(']')
            '}', ']' -> {
                closers.removeLastOrNull()
                // Once the outermost bracket closes, anything after it is ignored.
                if (closers.isEmpty()) return text.substring(0, i + 1)
            }
        }
        if (!c.isWhitespace()) lastSignificant = c
    }
    var result = text
    when {
        // An unfinished key is dropped: {"a":1,"b is cut at the comma to {"a":1, then closed to
        // {"a":1}.
        inString && stringIsKey -> result = text.substring(0, keyStart)
        // An unfinished value is closed with a quote, dropping a dangling backslash first:
        // {"a":"hi becomes {"a":"hi"}.
        inString -> result = (if (escape) text.dropLast(1) else text) + "\""
        // A key with no value yet, or a partial literal such as tru, is cut away.
        lastSignificant == ':' || (lastSignificant == '"' && stringIsKey) || lastSignificant.isLetter() ->
            result = if (closers.lastOrNull() == '}' && keyStart >= 0) text.substring(0, keyStart) else text.trimEnd().trimEnd { it.isLetter() }
    }
    result = result.trimEnd().trimEnd(',')
    return result + closers.reversed().joinToString("")
}
