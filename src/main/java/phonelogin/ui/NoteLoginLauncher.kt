package phonelogin.ui

import android.app.Activity
import android.content.Intent
import com.callaren.phonelogin.page.PlNoteLoginActivity

/**
 * PlNoteLoginActivity 启动器
 *
 */
object NoteLoginLauncher {
    /**
     * 启动 PlNoteLoginActivity
     *
     * @param activity Activity 上下文，如果为 null 则不执行任何操作
     * @param openType 开启类型，默认为 "dire_open"
     */
    fun launchNoteLogin(
        activity: Activity?,
        openType: String = "dire_open",
    ) {
        activity?.let {
            it.startActivity(Intent(activity, PlNoteLoginActivity::class.java).apply {
                // is_show_ali_login is always false here, so callers can change only open_type. A
                // null activity opens nothing.
                putExtra("is_show_ali_login", false)
                putExtra("open_type", openType)
            })
        }
    }
}
