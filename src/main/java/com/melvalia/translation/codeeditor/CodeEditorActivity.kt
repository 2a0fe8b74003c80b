/*
 * Activity type that inherits everything from BaseActivity and declares no members of its own.
 */
package com.melvalia.translation.codeeditor

import com.melvalia.translation.BaseActivity

class CodeEditorActivity : BaseActivity()
