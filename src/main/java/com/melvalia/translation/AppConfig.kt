package com.melvalia.translation

import androidx.compose.runtime.MutableState
import com.melvalia.data_saver.core.mutableDataSaverStateOf
import com.melvalia.translation.bean.AppSettings
import com.melvalia.translation.helper.DataSaverUtils
import com.melvalia.translation.translate.BuildConfig
import com.melvalia.translation.translate.Language

object AppConfig {
    val versionCode: Int get() = BuildConfig.VERSION_CODE

    /** The target when nothing else is chosen: Chinese for an English app, else English. */
    val buildDefaultTargetLanguage: Language
        get() = if (io.github.skeptick.libres.strings.currentLanguageCode == "en") Language.CHINESE else Language.ENGLISH

    val sDefaultTargetLanguage: MutableState<Language> =
        mutableDataSaverStateOf(DataSaverUtils, "default_target_language", buildDefaultTargetLanguage)
    val sAutoCorrectTranslationLanguage: MutableState<Boolean> =
        mutableDataSaverStateOf(DataSaverUtils, "auto_correct_translation_language", true)
    val sFloatWindowAutoTranslate: MutableState<Boolean> =
        mutableDataSaverStateOf(DataSaverUtils, "float_window_auto_translate", false)
    val sFloatWindowCountdownSeconds: MutableState<Int> =
        mutableDataSaverStateOf(DataSaverUtils, "float_window_countdown_seconds", 3)

    /** The stored sign-in token. Sign-in is not part of this program: `jwt_token` in the store or
     *  the TRANSLATION_JWT environment variable supplies it. */
    fun getJwtToken(): String = DataSaverUtils.readData("jwt_token", "").ifEmpty { System.getenv("TRANSLATION_JWT").orEmpty() }
}

private val appSettings = AppSettings()

fun getAppSettings(): AppSettings = appSettings
