/*
 * Firebase messaging service subclass holding a log tag, image, category and video ids, and a
 * bitmap.
 */
package com.BelleLio.Test.pushnotification;

import android.graphics.Bitmap;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";
    String image, cat_id, video_id;
    Bitmap bitmap;

}
