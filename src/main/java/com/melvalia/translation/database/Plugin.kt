package com.melvalia.translation.database

import app.cash.sqldelight.ColumnAdapter
import com.melvalia.translation.translate.Language

/**
 * 插件数据实体类
 * @property code 插件代码
 * @property author 插件作者
 * @property version 插件版本号
 * @property description 插件描述
 * @property enabled 是否开启插件
 * @property minSupportVersion 最小支持版本号
 * @property maxSupportVersion 最大支持版本号
 * @property targetSupportVersion 目标支持版本号
 * @property isOffline 是否为离线插件
 *
 */
public data class Plugin(
  public val id: Int,
  public val fileName: String,
  public val code: String,
  public val author: String,
  public val version: Int,
  public val description: String,
  public val enabled: Int,
  public val minSupportVersion: Int,
  public val maxSupportVersion: Int,
  public val targetSupportVersion: Int,
  public val isOffline: Boolean,
  public val debugMode: Boolean,
  public val supportLanguages: List<Language>,
) {
  /**
   * Every Int property, id included, is stored as a Long column, so each one needs its own
   * Int-to-Long adapter. supportLanguages is stored as a single String. No adapters are listed
   * here for the String and Boolean properties.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<Int, Long>,
    public val versionAdapter: ColumnAdapter<Int, Long>,
    public val enabledAdapter: ColumnAdapter<Int, Long>,
    public val minSupportVersionAdapter: ColumnAdapter<Int, Long>,
    public val maxSupportVersionAdapter: ColumnAdapter<Int, Long>,
    public val targetSupportVersionAdapter: ColumnAdapter<Int, Long>,
    public val supportLanguagesAdapter: ColumnAdapter<List<Language>, String>,
  )
}
