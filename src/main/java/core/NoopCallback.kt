package core

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** For calls whose answer nobody reads: the body is closed, a failure dropped. */
class NoopCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {}

    override fun onResponse(call: Call, response: Response) {
        response.close()
    }
}
