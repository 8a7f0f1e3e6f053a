package token

import android.content.Context
import auth.TokenProvider

/**
 * Stand-in for the base library's token function (see auth.TokenProvider): the same per-install token.
 */
fun getTK(context: Context): String = TokenProvider.getToken(context)
