/*
 * Creates a project through the view model and opens its detail screen, removing the setup screen
 * from the back stack.
 */
package com.melvalia.translation.translate.ui.comic

import com.melvalia.translation.kmp.NavController
import com.melvalia.translation.kmp.navOptions
import com.melvalia.translation.translate.ui.comic.route.ComicTransScreen

/** 创建项目并跳转到详情页, 依赖 vm / navController 实参 */
internal class CreateProjectAndNavigate(
    private val vm: ComicProjectSetupViewModel,
    private val navController: NavController
) {
    suspend operator fun invoke() {
        val id = vm.createProject()
        // On a null id the call returns without navigating.
        if (id != null) {
            navController.navigate(
                ComicTransScreen.ProjectDetail(id).route,
                navOptions {
                    // inclusive pops the setup entry too.
                    popUpTo(ComicTransScreen.ProjectSetup.route) { inclusive = true }
                }
            )
        }
    }
}
