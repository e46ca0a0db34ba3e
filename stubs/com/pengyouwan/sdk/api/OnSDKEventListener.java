// Stand-in for the channel SDK's event listener type: not the real SDK.
package com.pengyouwan.sdk.api;

import android.os.Bundle;

public interface OnSDKEventListener {

    void onEvent(int eventId, Bundle data);
}
