// Stand-in for the SMSSDK verification-code service (cn.smssdk), which no registry serves: a plain
// stand-in with only what the app's files call, written from those calls.
package cn.smssdk;

/**
 * Registered with {@link SMSSDK#registerEventHandler}; told on the main thread how each request ended.
 */
public class EventHandler {

    /**
     * @param event  2: a code was sent, 3: a code was checked
     * @param result {@link SMSSDK#RESULT_COMPLETE} on success
     * @param data   on failure, the Throwable that says why
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
