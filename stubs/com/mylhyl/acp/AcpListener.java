// Stand-in for the Acp permission library (com.mylhyl.acp), which no registry serves: only what the
// app's files call, written from those calls.
package com.mylhyl.acp;

import java.util.List;

/**
 * Told whether all the asked permissions were granted, or which were denied.
 */
public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
