package app.callback;

/**
 *
 * baseCallback
 */
public interface ActionCallback {

    /**
     * 开始
     */
    void onStart();

    /**
     * 完成一项工作
     */
    void onFinish();
}
