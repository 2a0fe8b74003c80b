package com.melvalia.compose.loading

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  /**
   * Each property lives once in this object, so every reader shares the same lambda instance until
   * something reassigns it.
   */
  internal object LoaidngListKt {
    internal var `lambda$1101526396`: @Composable() (LazyItemScope.() -> Unit) =
        {
            DefaultLoading()
    }

    internal var `lambda$1759565576`: @Composable() (LazyStaggeredGridItemScope.() -> Unit) =
        {
            DefaultLoading()
    }

    internal var `lambda$-110645195`: @Composable() (LazyGridItemScope.() -> Unit) =
        {
            DefaultLoading()
    }

    /**
     * This grid item lambda emits no UI, unlike the one above that shows DefaultLoading.
     */
    internal var `lambda$-1275951484`: @Composable() (LazyGridItemScope.() -> Unit) =
        {
    }

    internal var `lambda$-123482215`: @Composable() (LazyStaggeredGridItemScope.() -> Unit) =
        {
    }

    internal var `lambda$22066059`: @Composable() (LazyItemScope.() -> Unit) =
        {
    }
  }
}
