/*
 * Holds an integer status code; the message argument is not kept.
 */
package app.report.ad;

public class StatusHolder {
    public int code;

    // 构造函数
    public StatusHolder(int code, String msg) {
        this.code = code;
    }
}
