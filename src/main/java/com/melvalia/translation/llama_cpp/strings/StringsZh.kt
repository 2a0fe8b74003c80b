/*
 * Chinese strings, which ResStrings uses for code "zh" and as the fallback otherwise.
 */
package com.melvalia.translation.llama_cpp.strings

@Suppress("UNUSED_PARAMETER", "LocalVariableName")
object StringsZh : Strings {
    override val llama_cpp_module_name = "llama.cpp"
}
