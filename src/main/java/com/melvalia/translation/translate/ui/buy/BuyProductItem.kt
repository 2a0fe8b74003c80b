/*
 * Draws one product card in a lazy list row. It looks up the product by index and flags it as
 * selected or most popular. It also hands the card a callback that writes the tapped product into
 * the shared selection state.
 */
package com.melvalia.translation.translate.ui.buy

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.melvalia.translation.translate.bean.Product

internal class BuyProductItem(
    private val items: List<Product>,
    private val productItem: @Composable (Product, Modifier, Boolean, Boolean, Function1<Product, Unit>) -> Unit,
    private val horizontalProductCardWidth: Dp,
    private val mostPopularPredicate: Function1<Product, Boolean>,
    private val currentSelected: State<Product?>,
    private val selectedProduct: MutableState<Product?>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val product = items[index]
        // The match is on id, so a null selection leaves every card unselected.
        val selected = currentSelected.value?.id == product.id
        // The remembered lambda stays the same instance across recompositions of this item.
        productItem(
            product,
            Modifier.width(horizontalProductCardWidth),
            selected,
            mostPopularPredicate(product),
            remember<Function1<Product, Unit>> { { selectedProduct.value = it } },
        )
    }
}
