/*
 * Holds one ttsConf row as typed values, with an Adapter bundle that maps the three custom-typed
 * columns to their stored Long and String forms.
 */
package com.melvalia.translation.database

import app.cash.sqldelight.ColumnAdapter
import com.melvalia.translation.translate.Language
import com.melvalia.translation.translate.tts.Speaker
import com.melvalia.translation.translate.tts.TTSExtraConf

public data class TtsConf(
  public val id: Long,
  public val language: Language,
  public val ttsProviderId: String,
  public val speaker: Speaker,
  public val extraConf: TTSExtraConf,
) {
  /**
   * TTSConfQueries decodes reads and encodes writes through these three adapters.
   */
  public class Adapter(
    public val languageAdapter: ColumnAdapter<Language, Long>,
    public val speakerAdapter: ColumnAdapter<Speaker, String>,
    public val extraConfAdapter: ColumnAdapter<TTSExtraConf, String>,
  )
}
