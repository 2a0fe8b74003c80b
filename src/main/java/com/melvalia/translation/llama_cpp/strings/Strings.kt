/*
 * Contract that each locale object implements; a null name makes ResStrings use its fallback.
 */
package com.melvalia.translation.llama_cpp.strings

interface Strings {
    val llama_cpp_module_name: String?
}
