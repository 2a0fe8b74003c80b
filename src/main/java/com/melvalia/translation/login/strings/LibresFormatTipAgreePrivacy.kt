/*
 * Holds a template; format passes privacy then user agreement text to formatString, in that order.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTipAgreePrivacy internal constructor(
    private val `value`: String,
) {
    fun format(privacy: String, userAgreement: String): String =
            formatString(`value`, arrayOf(privacy, userAgreement))
}
