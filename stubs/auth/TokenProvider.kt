package auth

import android.content.Context
import java.util.UUID

/**
 * Stand-in for the token of the maker's base library (not served): a token made once per install and kept in the
 * app's preferences; the login info that library keeps, null while nothing is stored.
 */
object TokenProvider {
    private fun prefs(context: Context) = context.getSharedPreferences("base_library", Context.MODE_PRIVATE)

    @JvmStatic
    fun getToken(context: Context): String {
        val prefs = prefs(context)
        return prefs.getString("token", null) ?: UUID.randomUUID().toString().replace("-", "").also {
            prefs.edit().putString("token", it).apply()
        }
    }

    @JvmStatic
    fun getLoginInfo(context: Context): String? = prefs(context).getString("login_info", null)
}
