package com.melvalia.translation.database

/** 根据 URL 获取图片的原始尺寸。 */
data class GetImageOriginSizeByUrl(val originalWidth: Int, val originalHeight: Int)
