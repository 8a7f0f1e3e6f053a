package loginsdk

import androidx.annotation.StyleRes

/** The style of the one-key login page. */
class OneKeyUiLayout(@StyleRes val style: Int)
