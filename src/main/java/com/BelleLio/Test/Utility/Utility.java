/*
 * Holds static constants shared across screens and one network check. Each endpoint is BASE_URL
 * with a path appended. isInternetAvailable asks the ConnectivityManager whether the active
 * network is connected.
 */
package com.BelleLio.Test.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's settings: the API addresses, its texts and keys, and the network check.
 */
public class Utility {

    /** The API; here the stand-in server in stubs/ on this machine. */
    public static final String BASE_URL = "http://localhost:8089/api/";
    public static final String category_URL = BASE_URL + "categories";
    /**
     * This constant and the next one end in a query parameter followed by an equals sign, so
     * callers append the category id or search text directly after it.
     */
    public static final String all_Category_URL = BASE_URL + "videos?cat_id=";
    public static final String search_video_URL = BASE_URL + "search?video_name=";
    public static final String related_Video_URL = BASE_URL + "video?cat_id=";
    public static final String MORE_APP_LIST = BASE_URL + "more_apps";

    public static final String header_Text = "Video Catalogue";
    public static final String desclaimer = "All videos in this app are streamed from YouTube and belong to their owners. "
            + "This app hosts no video itself and claims no rights to them. "
            + "If you own a video shown here and want it removed, write to us and it will be taken out.";
    /** Placeholder: a real key comes from the Google API console. */
    public static final String YoutubeAPIKey = "YOUR_YOUTUBE_API_KEY";
    public static final String ShareText = "Watch more videos with this app: ";
    public static final String BundleId = "com.BelleLio.Test";

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo gives null, which counts as
        // offline, just like a network that exists but is not connected. AppTest.offline relies on
        // the null case.
        return networkInfo != null && networkInfo.isConnected();
    }
}
