/*
 * Keeps an encrypted key/value store whose values are cached in memory and written to FileStorage
 * in delayed batches. put records the value in lruCache and queues a PendingEntry in pendingWrites
 * under lock. WriteWorker later drains up to 200 entries, hashes each key with the store name,
 * encrypts with a 16-byte key cut from that hash and writes the batch. get checks lruCache, then
 * pendingWrites, before reading and decrypting from storage. get and put block in awaitReady until
 * initialize has checked the cipher against a stored marker, and flush queues a callback under the
 * null key and waits for the worker to run it.
 */
package app.secure.storage;

import androidx.collection.LruCache;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * SecureStore — 加密鍵值存儲實現。
 * <p>
 * 設計要點：
 * 1. **加密存儲**：value 寫入前加密，讀取後解密。
 * 2. **延遲初始化**：允許先建立存儲，取得加解密引擎後再初始化。
 * 3. **記憶體快取**：快取 + pendingWrites 回退讀取，降低 I/O 次數。
 * 4. **異步寫入**：批量延遲寫入。
 */
public final class SecureStore extends BaseStore {
    // ========== 基礎屬性 ==========
    public CipherEngine cipher;               // 加解密引擎
    public FileStorage storage;               // 底層存儲
    public SecurePrefsImpl owner;             // 所屬外觀實例
    /**
     * Prefixed to every key before hashing, so stores with different names map the same key to
     * different storage names.
     */
    public String name;                       // 存儲文件基礎名稱

    // ========== 同步控制 ==========
    public Object lock = new Object();        // 通用內部鎖
    /**
     * Set true when initialize finishes, whether or not it succeeded; awaitReady waits on this
     * object's monitor until then.
     */
    public boolean initialized = false;       // 諸底層初始化是否完成
    public boolean closed = false;                // 是否已關閉

    /**
     * Set only after the marker was written or verified with the current cipher. While it is
     * false, get returns the default and put returns false.
     */
    public boolean loaded = false;            // 是否已成功載入並讀取標記

    // ========== 快取機制 ==========

    public HashMap<String, PendingEntry> memoryCache = new LinkedHashMap<>();
    // 寫入派遣佇列：用於 put 操作後到 flush 之間的臨時持有，確保非同步寫入一致
    public HashMap<String, PendingEntry> pendingWrites = new LinkedHashMap<>();

    // ========== 異步寫入控制 ==========
    public WriteWorker writeTask = new WriteWorker();
    /**
     * Guards writeTask.scheduled, so scheduleWriteTask checks and sets it as one step.
     */
    public Object taskLock = new Object();


    /**
     * 診斷性計時統計物件。
     * 範圍：同一個進程下的所有 SecureStore 實例共用。
     */
    public static final TimingStats timing = new TimingStats(1);
    /**
     * A process-wide count of written entries, used only as the divisor in the verbose timing log.
     */
    public static int totalWritten = 0;

    // 最近讀取或寫入的資料
    public LruCache lruCache = new LruCache(256);

    /**
     * 判斷存儲目前是否應該不可用。
     */
    public boolean isUnavailable() {
        // A store stays unavailable when initialization ended without loading, e.g. storage could
        // not be created or the marker failed to verify.
        if (initialized && !loaded) {
            return true;
        }
        return closed;
    }

    public SecureStore(StoreContext context,
                SecurePrefsImpl owner,
                String name) {
        this.owner = owner;
        this.name = name;
        // cipher stays null here until initialize supplies it.
        storage = new FileStorage(context, owner.getName(), name);
    }

    /**
     * 以存儲名稱為前綴，計算鍵的雜湊字串。
     */
    public String hashedKey(String key) {
        // Example: name "s" and key "k" hash the string "sk".
        String fullKey = name + key;
        return CryptoUtil.hashString(fullKey);
    }

    /**
     * 請求寫入佇列。
     *
     * @param delay 為 true 時即使已排程也重新排程，於 100ms 後寫入；否則僅在尚未排程時於 1000ms 後寫入。
     */
    public boolean requestWrite(boolean delay) {
        return scheduleWriteTask(delay, false);
    }

    /**
     * 由鍵取得 16 位元組的加解密參數。
     */
    public final byte[] toSaltBytes(String key) {
        // For a hashedKey result this gives the 16 hex digits after the 'a' prefix, as bytes.
        return CryptoUtil.toFixedBytes(key, 16);
    }

    /**
     * 取得寫入任務，由 WriteScheduler 用於將存儲排程或立即執行。
     */
    public class WriteWorker implements Runnable {
        public volatile boolean scheduled = false;        // 是否已排程中
        /**
         * Reused on every pass and cleared at the start of writePending, which caps one storage
         * write at 200 entries.
         */
        public volatile PendingEntry[] batch = new PendingEntry[200];

        @Override
        public void run() {
            int size = 0;
            try {
                timing.markStart(0);
                boolean canWrite = true;
                synchronized (taskLock) {
                    // The flag is cleared as the run starts, so a put arriving while this run is in
                    // progress queues another run through requestWrite(false).
                    scheduled = false;
                }
                // Before a successful load nothing is drained, so queued entries stay in
                // pendingWrites for a later run.
                if (!initialized || !loaded) {
                    canWrite = false;
                }
                if (canWrite) {
                    size = writePending();
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            } finally {
                // Cleared again in finally, so a pass that threw still leaves the task
                // unscheduled.
                scheduled = false;
                long dur = timing.stopTiming(0);
                if (DebugFlags.verbose) {
                    int cnt = totalWritten;
                }
                if (size > 0 && DebugFlags.verbose && totalWritten > 0) {
                    Logger.log("write " + name + ":" + size + " items in " + dur
                            + "ms, avg=" + (dur / size) + "ms, totalAvg=" + (timing.getTotal(0) / totalWritten)
                            + "ms, totalCount=" + totalWritten);
                }
            }
        }

        /**
         * 將佇列中的項目（每批至多 200 個）加密並寫入存儲。
         *
         * @return 實際寫入的存儲數量。
         */
        public <V> int writePending() {
            PendingEntry flagEntry = null;

            int batchCount = 0;
            boolean hasMore;
            synchronized (lock) {
                if (pendingWrites.isEmpty()) {
                    return 0;
                }
                for (int i = 0; i < batch.length; i++) {
                    batch[i] = null;
                }
                // 將待寫入的存儲加入批量佇列
                for (PendingEntry entry : pendingWrites.values()) {
                    // The flush callback entry is recognised by its null key, null encoder and
                    // Runnable value, and is held aside rather than written. flushPending puts it
                    // last, so it is reached only after the entries queued before it. If the 200
                    // cap breaks the loop first, it stays queued for the next pass.
                    if (entry.key == null && entry.encoder == null &&
                            entry.value instanceof Runnable) {
                        flagEntry = entry;
                    } else {
                        if (batchCount < 200) {
                            batch[batchCount++] = entry;
                        } else {
                            break;
                        }
                    }
                }
                // 從佇列移除已取出的項目
                if (flagEntry != null) {
                    pendingWrites.remove(null);
                }
                for (int i = 0; i < batchCount; i++) {
                    PendingEntry entry = batch[i];
                    if (entry != null) {
                        pendingWrites.remove(entry.key);
                    }
                }
                // Decided under lock, so entries left by the cap or puts that arrived meanwhile
                // trigger a 100ms follow-up pass.
                hasMore = !pendingWrites.isEmpty();
            }

            boolean written = false;
            try {
                for (int i = 0; i < batchCount; i++) {
                    PendingEntry entry = batch[i];
                    if (entry != null) {
                        // Hashing and encryption run outside lock, so get and put are not blocked
                        // during this work.
                        String hashedKey = hashedKey(entry.key);
                        entry.name = hashedKey;
                        Object value = entry.value;
                        // An ABSENT value is written with null bytes instead of being encoded.
                        if (value != ABSENT) {
                            byte[] encoded = ((ValueWriter<V>) entry.encoder).write((V) value);
                            // The cipher key is the 16-byte slice of this entry's hashed name, the
                            // same slice get uses to decrypt.
                            entry.bytes = cipher.encrypt(encoded, keyBytesOf(SecureStore.this, hashedKey));
                        } else {
                            entry.bytes = null;
                        }
                    }
                }
                totalWritten += batchCount;
                storage.writeBatch(batch, batchCount);
                written = true;
            } finally {
                // Reached when encoding, encryption or writeBatch threw. The exception then
                // propagates to run, which prints it, and the hasMore check below is skipped.
                if (!written) {
                    // A failed pass returns its entries to the queue unless a newer value for the
                    // same key was queued meanwhile.
                    synchronized (lock) {
                        for (int i = 0; i < batchCount; i++) {
                            PendingEntry entry = batch[i];
                            if (entry != null && !pendingWrites.containsKey(entry.key)) {
                                pendingWrites.put(entry.key, entry);
                            }
                        }
                    }
                }
                // The callback runs after writeBatch, or after a failed pass re-queued its entries,
                // so a flush waiter is always released.
                if (flagEntry != null) {
                    // Any exception from the callback is ignored.
                    try {
                        ((Runnable) flagEntry.value).run();
                    } catch (Throwable ignore) {
                    }
                }
            }

            if (hasMore) {
                requestWrite(true);
            }

            return batchCount;
        }
    }           // WriteWorker

    /**
     * 回取鍵對應的加解密鍵。
     */
    public static byte[] keyBytesOf(SecureStore store, String key) {
        return store.toSaltBytes(key);
    }

    @Override
    public <T> T get(String key, T defVal, ValueReader<?> decoder) {
        if (!awaitReady()) {
            return defVal;
        }
        checkNotClosed();

        // 嘗試從快取中取得值，此段使用 lock 並快速完成
        {
            Object obj = ABSENT;
            synchronized (lock) {
                // lruCache holds ABSENT for keys whose latest value is ABSENT, so such a hit
                // returns defVal without reading storage.
                obj = lruCache.get(key);
                if (obj == ABSENT) {
                    return defVal;
                }
                if (obj != null) {
                    return (T) obj;
                }
                // A queued entry that is missing from lruCache, e.g. evicted from the 256-entry
                // cache, still serves the newest value before it reaches storage.
                PendingEntry pa = pendingWrites.get(key);
                if (pa != null) {
                    obj = pa.value;
                    if (obj == ABSENT) {
                        return defVal;
                    }
                    if (obj != null) {
                        return (T) obj;
                    }
                }
            }
        }
        // 回取解密、還原值，避免此段持有 lock，減少競爭。
        {
            // The storage read and decryption run without lock; a put that lands meanwhile is
            // caught by the re-check below.
            String hashedKey = hashedKey(key);
            byte[] data = storage.read(hashedKey);

            // When decrypt returns null, decodedVal stays null and defVal is returned.
            byte[] deData = cipher.decrypt(data, toSaltBytes(hashedKey));
            Object decodedVal = null;
            if (deData != null) {
                decodedVal = decoder.read(deData);
            }

            // 產生新的快取內容，此段使用 lock 快速完成。
            synchronized (lock) {
                // Re-checked because otherwise a put made during the unlocked read would be
                // overwritten in lruCache by the older stored value.
                Object existing = lruCache.get(key);
                if (existing == ABSENT) {
                    return defVal;
                }
                if (existing != null) {
                    return (T) existing;
                }
                PendingEntry pa = pendingWrites.get(key);
                if (pa != null) {
                    existing = pa.value;
                    if (existing == ABSENT) {
                        return defVal;
                    }
                    if (existing != null) {
                        return (T) existing;
                    }
                }
                if (decodedVal != null) {
                    // Only successfully decoded values are cached; defVal is not stored.
                    lruCache.put(key, decodedVal);
                    return (T) decodedVal;
                }
                return defVal;
            }
        }
    }

    @Override
    public void flush() {
        CountDownLatch latch = new CountDownLatch(1);
        // flushPending counts the latch down at once when the store is not loaded, so await
        // returns immediately.
        flushPending(latch);
        try {
            latch.await();
        } catch (InterruptedException ignore) {
            // Restores the interrupt flag and returns without waiting for the write.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public <T> boolean put(String key, T value, ValueWriter<?> encoder) {
        if (!awaitReady()) {
            return false;
        }
        checkNotClosed();
        synchronized (lock) {
            // 值未改變時不需寫入
            Object cached = lruCache.get(key);
            // An equal cached value skips the queue entirely; e.g. putting 5 twice queues only one
            // write.
            if (cached != null && cached.equals(value)) {
                return true;
            }
            lruCache.put(key, value);
            PendingEntry entry = PendingEntry.obtain();
            entry.key = key;
            entry.value = value;
            entry.encoder = encoder;
            // A later put for the same key replaces the queued entry, so only the newest value is
            // written.
            pendingWrites.put(key, entry);
        }
        // Puts that arrive while a pass is already scheduled share it, so a burst within the
        // 1000ms window becomes one batch.
        requestWrite(false);
        return true;
    }

    /**
     * 等待初始化完成，每次最多等待 1000ms，直到完成為止。
     *
     * @return true 表示存儲已成功載入可用。
     */
    public final boolean awaitReady() {
        synchronized (this) {
            // An interrupt is printed and waiting continues. The 1000ms timeout only repeats the
            // check, so this blocks until initialize sets initialized.
            while (!initialized) {
                try {
                    if (DebugFlags.verbose) {
                        Logger.log("wait storage 1000ms ...");
                    }
                    this.wait(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // This is false when initialization ended without loading, e.g. with a null cipher or a
        // failed marker check.
        return loaded;
    }

    /**
     * 排程一次異步寫入任務。
     *
     * @param doItNow 為 true 時即使已排程也重新排程，延遲 100ms；否則僅在尚未排程時排程，延遲 1000ms。
     * @param forFlush 是否是由 flush() 呼叫的；為 true 時立即執行。
     */
    public boolean scheduleWriteTask(boolean doItNow, boolean forFlush) {
        synchronized (taskLock) {
            // doItNow always submits; otherwise an existing schedule absorbs the request. Example:
            // a put while idle submits a 1000ms run, and the hasMore follow-up submits a 100ms run
            // even though the flag is already set.
            if (doItNow || !writeTask.scheduled) {
                writeTask.scheduled = true;
                if (forFlush) {
                    // flushPending passes doItNow true, so the flush path always submits and runs
                    // the worker now.
                    WriteScheduler.runNow(writeTask);
                } else {
                    int delay = doItNow ? 100 : 1000;
                    WriteScheduler.runDelayed(writeTask, delay);
                }
            }
            return true;
        }
    }

    /**
     * 將寫入完成後要執行的回呼加入佇列並立即排程寫入；回呼執行時使 latch 倒數。
     */
    public void flushPending(CountDownLatch latch) {
        if (!(initialized && loaded)) {
            latch.countDown();
            return;
        }
        synchronized (lock) {
            Runnable prepend = null;
            // An earlier flush whose callback has not run yet is chained into the new callback.
            // Example: two flush calls before a pass release both waiters in one run.
            if (pendingWrites.containsKey(null)) {
                PendingEntry pa = pendingWrites.remove(null);
                prepend = (Runnable) pa.value;
                // The old entry is recycled because only its Runnable is kept.
                pa.recycle();
            }
            Runnable finalPrepend = prepend;
            Runnable flag = new Runnable() {
                @Override
                public void run() {
                    if (finalPrepend != null) {
                        finalPrepend.run();
                    }
                    latch.countDown();
                }
            };
            PendingEntry pa = PendingEntry.obtain();
            pa.key = null;
            pa.value = flag;
            pa.encoder = null;
            // Removing and re-putting the null key places the callback last in insertion order,
            // after every entry queued before this flush.
            pendingWrites.put(null, pa);
        }
        scheduleWriteTask(true, true);
    }

    /**
     * 檢查存儲是否已關閉，拋出異常。
     */
    public final void checkNotClosed() {
        // The owner's closed state is checked first, so its message is used when both are closed.
        if (owner.isClosed()) {
            throw new RuntimeException("SecurePreferences " + owner.getName() + " is closed.");
        }
        if (closed) {
            throw new RuntimeException(name + " is closed.");
        }
    }

    /**
     * 寫入密碼動作種類標記到存儲。
     */
    public final boolean writeMarker() {
        // 特別種類密鍵，用於驗證密碼是否正確
        final String markerKey = "t26a26ebfab9b4e5f9f39784402706fd6efdf7081";
        // The marker is the integer 1 encrypted under the current cipher; verifyMarker accepts it
        // only when decryption gives 1 back.
        byte[] marker = ByteCodec.encodeInt(1);
        String combinedKey = hashedKey(markerKey);
        byte[] markerBytes = cipher.encrypt(marker, toSaltBytes(combinedKey));
        if (markerBytes == null) {
            return false;
        }
        // Written directly with storage.write rather than through pendingWrites, so it reaches
        // storage before loaded is set.
        long written = storage.write(combinedKey, markerBytes);
        return written > 0;
    }

    /**
     * 驗證讀取到的密碼動作種類是否正確。
     */
    public final boolean verifyMarker(String key, byte[] data) {
        byte[] decoded = cipher.decrypt(data, toSaltBytes(key));
        if (decoded == null) {
            return false;
        }
        // A null decryption, or any value other than 1, rejects the marker, and initialize then
        // leaves loaded false.
        return ByteCodec.decodeInt(decoded) == 1;
    }

    /**
     * 進行底層初始化：檢查存儲、設定加解密引擎、讀取並驗證標記值。
     */
    public void initialize(CipherEngine cipher) {
        // owner.onStorageReady runs under the owner's monitor before this store's own monitor is
        // taken.
        synchronized (owner) {
            owner.onStorageReady();
        }
        synchronized (this) {
            loaded = false;
            // This early return is outside the try, so it sets initialized and calls notifyAll
            // itself; loaded stays false and the store is unavailable.
            if (cipher == null) {
                initialized = true;
                notifyAll();
                return;
            }
            try {
                this.cipher = cipher;
                // A new store gets a marker so that later opens can verify the cipher.
                if (!storage.exists()) {
                    if (!storage.canCreate()) {
                        // 存儲不存在且無法建立，返回失敗
                        return;
                    }
                    // 新建存儲時寫入標記，寫入失敗則返回
                    if (!writeMarker()) {
                        return;
                    }
                    loaded = true;
                    closed = false;
                    return;
                }
                final String markerKey = "t26a26ebfab9b4e5f9f39784402706fd6efdf7081";

                String hashedKey = hashedKey(markerKey);
                byte[] markerBytes = storage.read(hashedKey);
                // An existing store without a marker is accepted and re-marked with the current
                // cipher.
                if (markerBytes == null) {
                    // 標記不存在時重新寫入
                    if (!writeMarker()) {
                        return;
                    }
                } else {
                    if (!verifyMarker(hashedKey, markerBytes)) {
                        return;
                    }
                }
                loaded = true;
                closed = false;
            } finally {
                // Every exit from the try, failure returns included, sets initialized and wakes
                // awaitReady waiters; loaded tells them whether the store is usable.
                initialized = true;
                notifyAll();
            }
        }
    }

}
