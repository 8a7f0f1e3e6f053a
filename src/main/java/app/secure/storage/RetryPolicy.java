package app.secure.storage;

/**
 * RetryPolicy — 次數上限判斷。
 */
public class RetryPolicy {
    /**
     * 具有超過上限時退回 true。
     *
     * @param count 當前次數。
     * @return 如果已達 3 次上限則是 true。
     */
    public static boolean hasReachedLimit(int count) {
        // The limit is three. Counts up to 2 return false, and 3 or more return true.
        if (count >= 3) {
            return true;
        }
        return false;
    }
}
