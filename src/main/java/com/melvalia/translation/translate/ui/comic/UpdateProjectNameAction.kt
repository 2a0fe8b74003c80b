/*
 * Forwards an edited project name string to the view model's updateProjectName.
 */
package com.melvalia.translation.translate.ui.comic

/** 更新项目名称 */
internal class UpdateProjectNameAction(private val vm: ComicProjectSetupViewModel) : (String) -> Unit {
    override fun invoke(name: String) {
        vm.updateProjectName(name)
    }
}
