/*
 * Shows the draft page: a LazyColumn observes the view model's draft list and renders one
 * DraftItem per draft, or a single empty placeholder row when there are none; clicks go to
 * onDraftClick and deletes go to the view model.
 */
package com.melvalia.translation.translate.ui.long_text

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.melvalia.compose.loading.DefaultEmpty
import com.melvalia.translation.helper.LocalNavController
import com.melvalia.translation.kmp.viewModel

internal val emptyDraftItem: @Composable LazyItemScope.() -> Unit = {
    DefaultEmpty()
}

// Page content: the list of saved drafts, or an empty placeholder when there are none
internal val draftPageContent: @Composable ColumnScope.() -> Unit = {
    val vm = viewModel<DraftViewModel>()
    val list by vm.draftList.collectAsState(initial = emptyList())
    val navController = LocalNavController.current
    LazyColumn {
        // The list starts as emptyList() until the flow emits, so the placeholder shows first.
        if (list.isNotEmpty()) {
            // Keys by id so each row keeps its state as drafts are removed; Compose rejects
            // duplicate keys.
            items(list, key = { it.id }) {
                // The click lambda is rebuilt only when navController or the draft changes, and
                // the delete reference only when vm changes.
                DraftItem(data = it, onClick = remember(navController, it) { { onDraftClick(navController, it) } }, onDelete = remember(vm) { vm::deleteDraft })
            }
        } else item(content = emptyDraftItem)
    }
}
