/*
 * Holds one long-text translation task row, with a nested Adapter whose column adapters convert
 * its non-primitive fields to and from stored Long or String columns.
 */
package com.melvalia.translation.database

import app.cash.sqldelight.ColumnAdapter
import com.melvalia.translation.bean.EditablePrompt

/**
 * Fields without a matching adapter, such as id, sourceText and the two timestamps, keep their own
 * types in storage.
 */
public data class LongTextTransTasks(
  public val id: String,
  public val chatBotId: Int,
  public val sourceText: String,
  public val resultText: String,
  public val prompt: EditablePrompt,
  public val allCorpus: List<Pair<String, String>>,
  public val sourceTextSegments: List<Int>,
  public val resultTextSegments: List<Int>,
  public val translatedLength: Int,
  public val remark: String,
  public val createTime: Long,
  public val updateTime: Long,
) {
  /**
   * Int fields map to Long columns, while the prompt, corpus pairs and segment lists map to String
   * columns, encoded by whichever adapter is passed in.
   */
  public class Adapter(
    public val chatBotIdAdapter: ColumnAdapter<Int, Long>,
    public val promptAdapter: ColumnAdapter<EditablePrompt, String>,
    public val allCorpusAdapter: ColumnAdapter<List<Pair<String, String>>, String>,
    public val sourceTextSegmentsAdapter: ColumnAdapter<List<Int>, String>,
    public val resultTextSegmentsAdapter: ColumnAdapter<List<Int>, String>,
    public val translatedLengthAdapter: ColumnAdapter<Int, Long>,
  )
}
