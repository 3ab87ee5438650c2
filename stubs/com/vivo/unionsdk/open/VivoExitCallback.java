/* Stand-in for the vivo union SDK's exit callback (a sign-in service, not rebuilt here). */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
