package com.melvalia.translation.helper

import com.melvalia.data_saver.core.DataSaverInterface
import com.melvalia.data_saver.core.DataSaverProperties

/** The app's one settings store, kept in the files folder. */
object DataSaverUtils : DataSaverInterface by DataSaverProperties(CacheManager.fileDir.resolve("settings.properties"))

val dataSaverUtils: DataSaverInterface get() = DataSaverUtils

@JvmName("dataSaverStore")
fun getDataSaverUtils(): DataSaverInterface = DataSaverUtils
