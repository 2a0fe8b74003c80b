package com.melvalia.translation.translate.ui.image

/**
 * Where an image translation stands; only a running one can be stopped.
 */
enum class TranslateStage(val canStop: Boolean) {
    Idle(false),
    Translating(true),
    Finished(false),
    Failed(false),
}
