package com.melvalia.translation.helper

import com.melvalia.translation.network.CommonData
import com.melvalia.translation.network.service.UserService

// Bound reference to UserService.verifyEmail, used to check the e-mail verification code on register
internal class CheckEmail(private val receiver: UserService): suspend (String, String) -> CommonData<Unit> {
    /**
     * Both arguments go to verifyEmail unchanged and in order, and its result is returned as-is.
     */
    override suspend fun invoke(email: String, verifyCode: String): CommonData<Unit> {
        return receiver.verifyEmail(email, verifyCode)
    }
}
