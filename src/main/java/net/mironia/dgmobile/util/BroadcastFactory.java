/*
 * Builds an intent filter, a receiver and an intent for a single action string, and passes
 * matching actions to the BroadcastInterface callback given at construction.
 */
package net.mironia.dgmobile.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BroadcastFactory {
    private BroadcastInterface broadcastInterface;

    public interface BroadcastInterface {
        void function(String action);
    }

    public BroadcastFactory(BroadcastInterface broadcastInterface) {
        this.broadcastInterface = broadcastInterface;
    }

    public void createBroadcast(String action) {
        IntentFilter myFilter = new IntentFilter();
        myFilter.addAction(action);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String receivedAction = intent.getAction();
                // The action captured at creation is compared with the incoming one, so the
                // callback only ever sees that one action string.
                if (receivedAction.equals(action)) {    //判断是否是接收者指定的广播，防止串台
                    broadcastInterface.function(action);
                }

            }
        };

    }

    public void sentBroadcastMsg(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
    }
}
