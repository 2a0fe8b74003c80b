package com.melvalia.translation.kmp

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The desktop side of the app context: there is one, [appCtx]. */
open class KMPContext

val appCtx = KMPContext()

@Suppress("UnusedReceiverParameter")
val Dispatchers.KMPMain: CoroutineDispatcher get() = Dispatchers.Main

typealias NavController = NavHostController

/** A view model of this screen's store owner, made by T's no-argument constructor. */
@Composable
inline fun <reified T : ViewModel> viewModel(): T =
    androidx.lifecycle.viewmodel.compose.viewModel { T::class.java.getDeclaredConstructor().newInstance() }
