/*
 * Holds one template; format passes five values, in declared order, to Libres formatString in one
 * call.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatMemoryGameCountdownAndLives internal constructor(
    private val `value`: String,
) {
    fun format(
        currentNeedToClickNumber: String,
        countDownTimeSeconds: String,
        remain: String,
        maxNumber: String,
        retryTimes: String
    ): String {
        // Array order decides which value fills which slot, so these five must stay in this order.
        return formatString(`value`,
            arrayOf(
            currentNeedToClickNumber,
            countDownTimeSeconds,
            remain,
            maxNumber,
            retryTimes
        ))
    }
}
