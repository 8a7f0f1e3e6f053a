package lock

import android.util.Log
import androidx.annotation.RestrictTo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Internal class to handle locking for database access.
 *
 * @param name The name of the lock; instances created with the same name share one thread lock.
 * @param file The directory into which the lock files will be written.
 * @param exclusive True if the lock should be exclusive between and within processes (SQLite style), false if it
 * only needs to be exclusive within a single process.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class SqliteFileLock(name: String, file: File?, exclusive: Boolean) {

    private val threadLock: Lock

    private val exclusive: Boolean

    private val lockFile: File?

    private var channel: FileChannel? = null

    init {
        lockFile = file?.let { File(it, name + "") }
        threadLock = getLock(name)
        this.exclusive = exclusive
    }

    /**
     * Acquires the lock on the database file, in a blocking call.
     *
     * @param exclusive True if the lock is exclusive between and within processes (SQLite style).
     */
    fun lock(exclusive: Boolean = this.exclusive) {
        threadLock.lock()
        if (exclusive) {
            try {
                val lockFile = lockFile ?: throw IOException("No lock directory was provided.")
                lockFile.parentFile?.mkdirs()
                val fos = FileOutputStream(lockFile)
                val channel = fos.channel
                channel.lock()
                this.channel = channel
            } catch (ex: IOException) {
                // If we can't access the lock file, continue. At least we've locked the
                // thread.
                channel = null
                Log.w(
                    "SupportSQLiteLock",
                    "Unable to grab file lock.", ex
                )
            }
        }
    }

    /**
     * Releases the lock on the database file.
     */
    fun unlock() {
        try {
            channel?.close()
        } catch (ignored: IOException) {
        }
        threadLock.unlock()
    }

    companion object {
        private val lockMap: MutableMap<String, Lock> = HashMap()

        /**
         * Gets the Lock associated with the file name, used for local thread locking.
         */
        private fun getLock(key: String): Lock {
            synchronized(lockMap) {
                var lock: Lock? = lockMap[key]
                if (lock == null) {
                    lock = ReentrantLock()
                    lockMap[key] = lock
                }
                return lock
            }
        }
    }
}
