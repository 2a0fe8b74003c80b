/*
 * Holds reusable composable lambdas for lazy list, grid and staggered-grid items: the loading ones
 * each show DefaultLoading, and the empty ones compose nothing.
 */
package com.melvalia.compose.loading

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  internal object LoadingList {
    /**
     * Each lambda is a var, so code in this module can replace the content that callers of these
     * fields receive.
     */
    internal var loadingItem: @Composable() (LazyItemScope.() -> Unit) =
        {
            DefaultLoading()
    }

    internal var loadingStaggeredGridItem: @Composable() (LazyStaggeredGridItemScope.() -> Unit) =
        {
            DefaultLoading()
    }

    internal var loadingGridItem: @Composable() (LazyGridItemScope.() -> Unit) =
        {
            DefaultLoading()
    }

    /**
     * The empty body emits no UI, so this item slot composes no content.
     */
    internal var emptyGridItem: @Composable() (LazyGridItemScope.() -> Unit) =
        {
    }

    internal var emptyStaggeredGridItem: @Composable() (LazyStaggeredGridItemScope.() -> Unit) =
        {
    }

    internal var emptyItem: @Composable() (LazyItemScope.() -> Unit) =
        {
    }
  }
}
