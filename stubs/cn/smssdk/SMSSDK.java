// Stand-in for the SMSSDK verification-code service (cn.smssdk), which no registry serves: a plain
// stand-in with only what the app's files call, written from those calls.
package cn.smssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Issues a verification code for a phone number and checks it. Instead of a text message the code is
 * written to the log (tag SMSSDK), where the person trying the app reads it. Each outcome goes to all
 * the registered handlers, on the main thread, after the call that asked for it has returned.
 */
public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;
    private static final int EVENT_GET_VERIFICATION_CODE = 2;
    private static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    private static final String TAG = "SMSSDK";

    private static final List<EventHandler> handlers = new ArrayList<>();
    /** The last code issued for each "country phone". */
    private static final Map<String, String> codes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static final Handler delivery = new Handler(Looper.getMainLooper());

    /** Nothing to set up: codes are issued and checked here. */
    public static void initSDK(Context context, String appkey, String appSecrect) {
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static synchronized void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone, OnSendMessageHandler listener) {
        if (listener != null && listener.onSendMessage(country, phone)) {
            return;
        }
        if (TextUtils.isEmpty(phone) || !TextUtils.isDigitsOnly(phone)) {
            deliver(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("invalid phone number: " + phone));
            return;
        }
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (codes) {
            codes.put(country + " " + phone, code);
        }
        Log.i(TAG, "verification code for " + country + " " + phone + ": " + code);
        deliver(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    /** Succeeds when code is the last one issued for this phone number. */
    public static void submitVerificationCode(String country, String phone, String code) {
        String issued;
        synchronized (codes) {
            issued = codes.get(country + " " + phone);
        }
        if (issued != null && issued.equals(code)) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            deliver(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            deliver(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("wrong verification code"));
        }
    }

    /** Hands the outcome to the handlers registered when it is delivered. */
    private static void deliver(int event, int result, Object data) {
        delivery.post(() -> {
            List<EventHandler> now;
            synchronized (SMSSDK.class) {
                now = new ArrayList<>(handlers);
            }
            for (EventHandler handler : now) {
                handler.afterEvent(event, result, data);
            }
        });
    }
}
