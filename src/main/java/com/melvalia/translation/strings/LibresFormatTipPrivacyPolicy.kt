/*
 * Fills the stored template through formatString, passing the privacy text first and the user
 * agreement text second.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTipPrivacyPolicy(private val value: String) {
    fun format(privacy: String, userAgreement: String): String = formatString(value, arrayOf(privacy, userAgreement))
}
