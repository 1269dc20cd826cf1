/*
 * A WakefulBroadcastReceiver subclass whose onReceive performs no work on received broadcasts.
 */
package com.BelleLio.Test;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class Broadcast extends WakefulBroadcastReceiver  {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
