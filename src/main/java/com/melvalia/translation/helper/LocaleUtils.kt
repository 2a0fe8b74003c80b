package com.melvalia.translation.helper

import com.melvalia.translation.kmp.KMPContext
import io.github.skeptick.libres.strings.currentLanguageCode
import java.util.Locale

/** The app language: a saved setting ("en" or "zh") whose default follows the system. */
object LocaleUtils {
    internal const val KEY_APP_LANGUAGE = "app_language"
    val supportedLanguages = listOf("zh", "en")

    fun init(context: KMPContext) {
        currentLanguageCode = getLanguageCode()
    }

    /** Saved for the next start; the texts already shown keep their language until then. */
    fun setLanguageCode(code: String) {
        DataSaverUtils.saveData(KEY_APP_LANGUAGE, code)
    }

    internal fun systemLanguageCode() = if (Locale.getDefault().language == "zh") "zh" else "en"
}

/** The saved app language, else the system's. */
fun LocaleUtils.getLanguageCode(): String =
    DataSaverUtils.readData(KEY_APP_LANGUAGE, "").ifEmpty { systemLanguageCode() }
