package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Plain activity base of the connection report screen; unlike common.base.BaseActivity it hosts no
 * fragment and no exit sheet.
 */
open class BaseActivity : AppCompatActivity()
