// TEMPORARY: only until the models helper lands ModelManager on main; the merge takes theirs.
package com.melvalia.compose.ai.utils
import com.melvalia.compose.ai.bean.Model
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
object ModelManager {
    val enabled = MutableStateFlow(listOf(Model(31, "stub model")))
    fun getEnabledModels(): Flow<List<Model>> = enabled
}
