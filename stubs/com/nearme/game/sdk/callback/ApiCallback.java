/* Stand-in for the OPPO game center SDK's callback (a sign-in service, not rebuilt here). */
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
