/*
 * Shows the message as a String through the shared toastState.
 */
package com.melvalia.trans.login.ui

import com.melvalia.translation.helper.toastState

suspend fun RegisterFormNestedToastTwo(message: CharSequence) {
    toastState.show(message.toString())
}
