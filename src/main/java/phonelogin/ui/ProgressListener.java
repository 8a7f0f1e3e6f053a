package phonelogin.ui;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface ProgressListener {

    /**
     * 进度监听
     *
     * @param progress 进度
     */
    void onProgress(int progress);
}
