/*
 * English strings, which ResStrings selects for language code "en".
 */
package com.melvalia.translation.llama_cpp.strings

@Suppress("UNUSED_PARAMETER", "LocalVariableName")
object StringsEn : Strings {
    override val llama_cpp_module_name = "llama.cpp"
}
