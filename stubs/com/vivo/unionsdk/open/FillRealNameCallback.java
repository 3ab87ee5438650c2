/* Stand-in for the vivo union SDK's real-name callback (a sign-in service, not rebuilt here). */
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int code);
}
