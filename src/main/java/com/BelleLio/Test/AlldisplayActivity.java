/*
 * Shows one video's details, its thumbnail, a list of related videos and banner ads, and lets the
 * user play, share or toggle the video in a local favourites table. findViewById binds the views
 * and, when online, getRelatedVideos sends one Volley GET. The JSON from that request fills the
 * detail views and, parsed a second time with Gson, feeds the related-videos adapter. That
 * response stores the video in tempVideo and arrayList_temp, which the play, share and favourite
 * handlers in onClick read later, so those actions depend on a successful load. The caller tag in
 * str_from_MainActivity decides which screen back navigation opens, and a static showAds flag
 * shared by all instances decides whether onCreate shows an interstitial.
 */
package com.BelleLio.Test;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.BelleLio.Test.Adapter.VideoAdapterRecylcer;
import com.BelleLio.Test.Fragment.ItemClickSupport;
import com.BelleLio.Test.Utility.AdHelper;
import com.BelleLio.Test.Utility.FavoriteDtabse;
import com.BelleLio.Test.Utility.Utility;
import com.BelleLio.Test.model.RelatedVideoList;
import com.BelleLio.Test.model.TempVideo;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class AlldisplayActivity extends AppCompatActivity implements View.OnClickListener {
    TextView txt_back, txt_set_cat_name_title, txt_category_name, txt_descprition, txt_click_share, txt_Related_videos, addtofavorite;
    ImageView img_play_video, image_view;
    AdView adView,adView_1;
    /**
     * str_video_id and str_cat_id come from intent extras and are joined into the related-videos
     * URL; str_from_MainActivity holds the caller tag that onBackPressed switches on.
     */
    String youtub_id, video_name, description, tmp_cat, str_video_id, str_cat_id, str_from_MainActivity;
    int cat_id, video_id;
    ListView list_item_show_video;
    RecyclerView recycler_view_load_data;
    ProgressDialog progressBar;
    SQLiteDatabase sqLiteDatabase;
    Cursor cursor;
    FavoriteDtabse databse;
    /**
     * Static, so every instance shares it: the play handler clears it, while item clicks and the
     * default back path set it again, and only onCreate reads it to decide on the interstitial.
     */
    public static boolean showAds = true;
    SQLiteDatabase readableDatabase;
    /**
     * Created anew at the start of each response, before the status check; the favourite toggle
     * reads its id and fields, so it is null until the first response arrives.
     */
    TempVideo tempVideo;
    LinearLayout parent,parent2;
    String tmp_video;
    String val, request;
    /**
     * Holds at most the one loaded video, because onResponse clears it before adding; play and
     * share read index 0, so before a successful load they throw and onClick's catch absorbs it.
     */
    ArrayList<TempVideo> arrayList_temp = new ArrayList<>();
    /**
     * Built by Gson from the whole response; item clicks index related_video_list by adapter
     * position.
     */
    RelatedVideoList relatedVideoList;
    RequestQueue requestQueue;
    /**
     * Serves as the extra key for the caller tag and also as its value when a related video is
     * opened, so back on that new screen leads to MainActivity.
     */
    String str_MainActivity = "MainActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testing_layout);
        // Placeholder only: the first findViewById overwrites it with the intent extra, or with
        // null when the intent lacks it.
        str_from_MainActivity = " ";
        if(showAds) {
            AdHelper.showInterstitialAd(this);
        }
        findViewById();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the new intent carries a video id, the null check in findViewById skips
        // getIntent(), so these ids win; str_from_MainActivity keeps its earlier value.
        str_video_id = intent.getStringExtra("str_video_id");
        str_cat_id = intent.getStringExtra("str_cat_id");
        // Reruns the whole setup, including the network load, for the new ids.
        findViewById();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Setup runs in a fixed order: ids from the intent, then the database, views and listeners,
     * then the network load. The load comes last because its response writes to the views and
     * readableDatabase.
     */
    private void findViewById() {
        // Null on the first call, or when onNewIntent received no video id; only then are the
        // launching intent's extras read.
        if (str_video_id == null) {
            str_from_MainActivity = getIntent().getStringExtra(str_MainActivity);
            str_video_id = getIntent().getStringExtra("str_video_id");
            str_cat_id = getIntent().getStringExtra("str_cat_id");

        }
        // Reused across repeated calls, so onDestroy closes the single helper.
        if (databse == null) {
            databse = new FavoriteDtabse(this);
        }
        // Kept for the favourite lookup made inside onResponse.
        readableDatabase = databse.getReadableDatabase();
        addtofavorite = findViewById(R.id.txt_click_fav);
        addtofavorite.setOnClickListener(this);
        parent = findViewById(R.id.parent);
        parent2 = findViewById(R.id.parent2);
        txt_back = findViewById(R.id.txt_back);
        txt_descprition = findViewById(R.id.txt_descprition);
        txt_category_name = findViewById(R.id.txt_category_name);
        txt_set_cat_name_title = findViewById(R.id.txt_set_cat_name);
        txt_click_share = findViewById(R.id.txt_click_share);
        image_view = findViewById(R.id.image_view);
        txt_Related_videos = findViewById(R.id.txt_Related_videos);
        img_play_video = findViewById(R.id.img_play_video);
        img_play_video.setOnClickListener(this);
        txt_click_share.setOnClickListener(this);
        adView=findViewById(R.id.adView);
        recycler_view_load_data = findViewById(R.id.recycler_view_load_data);
        LinearLayoutManager layout = new LinearLayoutManager(AlldisplayActivity.this);
        recycler_view_load_data.setLayoutManager(layout);
        recycler_view_load_data.setItemAnimator(new DefaultItemAnimator());
        // Tapping a related video replaces this screen with a fresh instance for that video rather
        // than reloading in place.
        ItemClickSupport.addTo(recycler_view_load_data).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                if (Utility.isInternetAvailable(AlldisplayActivity.this)) {
                    showAds = true;
                    Intent intent = new Intent(AlldisplayActivity.this, AlldisplayActivity.class);
                    intent.putExtra("str_cat_id", str_cat_id);
                    // The id is read here, before the list is cleared below; the current category
                    // id is passed on unchanged.
                    intent.putExtra("str_video_id", relatedVideoList.related_video_list.get(position).id);
                    intent.putExtra(str_MainActivity , str_MainActivity);
                    arrayList_temp.clear();
                    relatedVideoList.related_video_list.clear();
                    // finish() removes this instance so detail screens do not pile up; the tag set
                    // above makes back on the new screen open MainActivity.
                    AlldisplayActivity.this.finish();
                    startActivity(intent);
                } else {
                    Toast.makeText(AlldisplayActivity.this, getResources().getString(R.string.server_donot_connect), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Offline, neither the request nor the banners are created, so tempVideo stays null and
        // arrayList_temp stays empty for the click handlers.
        if (Utility.isInternetAvailable(AlldisplayActivity.this)) {
            getRelatedVideos();
            handleAdmobBannerAds();
        } else {
            Toast.makeText(AlldisplayActivity.this, getResources().getString(R.string.server_donot_connect), Toast.LENGTH_SHORT).show();
        }
        txt_back.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing and nulling the dialog lets a response that arrives after the activity stops
        // skip it through the null checks in the listeners.
        if (progressBar != null) {
            progressBar.dismiss();
            progressBar = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so queued requests are not sent after
        // destruction.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // databse is set by this point because onCreate always calls findViewById.
        databse.close();
    }

    /**
     * Shows a non-cancelable dialog, then queues one GET; Volley runs both listeners on the main
     * thread, and each closes the dialog.
     */
    private void getRelatedVideos() {
        progressBar = new ProgressDialog(this);
        progressBar.setMessage("Loading");
        progressBar.setCancelable(false);
        progressBar.show();
        // The queue is created once and reused, so onDestroy has a single queue to stop.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        Log.d("video", Utility.related_Video_URL + str_cat_id + "&video_id=" + str_video_id);
        // Example: with str_cat_id "3" and str_video_id "17" the URL is related_Video_URL followed
        // by 3&video_id=17; a null id is appended as the text null.
        String url = Utility.related_Video_URL + str_cat_id + "&video_id=" + str_video_id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressBar != null) {
                    progressBar.dismiss();
                }
                try {
                    Log.d("RESPONSE--------", response);
                    // A failed status still replaces the previous tempVideo with an empty object,
                    // because it is built before the check.
                    tempVideo = new TempVideo();
                    JSONObject object = new JSONObject(response);
                    // getString throws if status or message is absent, and the catch below
                    // reports that response as a connection failure.
                    String status = object.getString("status");
                    String message = object.getString("message");

                    // Only status "1" fills the screen; any other status shows the server's own
                    // message text.
                    if (status.equals("1")) {
                        JSONObject videoInfo = object.getJSONObject("video_info");
                        tempVideo.setYoutube_id(videoInfo.optString("youtube_id"));
                        tempVideo.setVideo_name(videoInfo.optString("video_name"));
                        tempVideo.setDescription(videoInfo.optString("description"));
                        tempVideo.setId(videoInfo.optString("id"));
                        tempVideo.setCat_id(videoInfo.optString("cat_id"));
                        Log.d("idof=", tempVideo.getId());
                        // A row with this id already in the videos table switches the button to
                        // its remove state; zero rows leave the layout's default text and colour.
                        cursor = readableDatabase.rawQuery("select * from videos where id=?", new String[]{tempVideo.getId()});
                        Log.d("mydata", cursor.toString());
                        if (cursor.getCount()!=0){
                            addtofavorite.setBackgroundColor(ContextCompat.getColor(AlldisplayActivity.this, R.color.colorPrimaryDark));
                            addtofavorite.setText("REMOVE FROM FAVOURITE");
                        }
                        if (cursor.moveToFirst()) {
                            do {
                                cursor.getString(cursor.getColumnIndex("id"));
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        // arrayList_temp then holds exactly this video at index 0, where play and
                        // share read it.
                        arrayList_temp.clear();
                        arrayList_temp.add(tempVideo);
                        txt_click_share.setVisibility(View.VISIBLE);
                        txt_Related_videos.setVisibility(View.VISIBLE);
                        String youtubeId = arrayList_temp.get(0).getYoutube_id();
                        txt_category_name.setText(arrayList_temp.get(0).getVideo_name());
                        txt_set_cat_name_title.setText(arrayList_temp.get(0).getVideo_name());
                        txt_descprition.setText(arrayList_temp.get(0).getDescription());
                        // Builds the public YouTube thumbnail path from youtube_id; if the image
                        // fails to load, Glide shows the play_button drawable.
                        String videoImgURL = "https://img.youtube.com/vi/" + youtubeId + "/0.jpg";
                        Glide.with(AlldisplayActivity.this).load(videoImgURL).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(R.drawable.play_button).into(image_view);
                        Gson gson = new Gson();
                        // The same response string is parsed again, this time into
                        // RelatedVideoList, so the details and the related list come from one
                        // request.
                        relatedVideoList = gson.fromJson(response, RelatedVideoList.class);
                        VideoAdapterRecylcer videoAdapterRecylcer = new VideoAdapterRecylcer(AlldisplayActivity.this, relatedVideoList);
                        recycler_view_load_data.setAdapter(videoAdapterRecylcer);
                        recycler_view_load_data.setNestedScrollingEnabled(false);
                    } else {
                        Toast.makeText(AlldisplayActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exx) {
                    // A missing video_info object or a Gson failure also ends here and shows the
                    // generic connection message.
                    Toast.makeText(AlldisplayActivity.this, getResources().getString(R.string.server_donot_connect), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only closes the dialog; no toast is shown.
                if (progressBar != null) {
                    progressBar.cancel();
                }
            }
        });
        // Sets a 15000 ms initial timeout with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // A launch without the caller extra is treated as coming from MainActivity.
        if (str_from_MainActivity == null) {
            str_from_MainActivity = str_MainActivity;
        }
        Log.d("frommainactivity", str_from_MainActivity);

        // Example: Favourites passes "Favourite", so back reopens Favourites and finishes this
        // screen; a related-video launch passes "MainActivity" and reopens MainActivity.
        if(str_from_MainActivity.equals("Favourite")) {
            startActivity(new Intent(AlldisplayActivity.this, Favourites.class));
            finish();
        } else if (str_MainActivity.equals(str_from_MainActivity)) {
            startActivity(new Intent(AlldisplayActivity.this, MainActivity.class));
            finish();
        }
        else {
            // Any other tag falls back to the default back behaviour and re-enables the
            // interstitial for the next onCreate.
            showAds = true;
            super.onBackPressed();
        }

    }

    /**
     * All four click targets share this handler; the surrounding try turns any failure, such as
     * acting before the video has loaded, into a printed stack trace.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.img_play_video:
                    // Cleared so a later onCreate skips the interstitial until an item click or
                    // the default back path sets it again.
                    showAds = false;
                    String videoId = arrayList_temp.get(0).getYoutube_id();
                    // Opens the standalone YouTube player at 0 ms, with autoplay on and lightbox
                    // mode off.
                    Intent intent = YouTubeStandalonePlayer.createVideoIntent(AlldisplayActivity.this, Utility.YoutubeAPIKey, videoId, 0, true, false);
                    intent.putExtra("str_cat_id" , str_cat_id);
                    intent.putExtra("str_video_id" , str_video_id);
                    // Cleared after being copied into the extras, so a later findViewById without
                    // a new id rereads the ids from getIntent().
                    str_video_id = null;
                    startActivity(intent);
                    break;
                case R.id.txt_back:
                    {
                        onBackPressed();
                    }
                    break;
                case R.id.txt_click_share:
                    shareVideo();
                    break;
                case R.id.txt_click_fav:
                    // The table is queried again on every tap rather than trusting the button
                    // text, so the toggle follows the stored state.
                    readableDatabase = databse.getReadableDatabase();
                    cursor = readableDatabase.rawQuery("select * from videos where id=?", new String[]{tempVideo.getId()});
                    // No row means the video is not yet a favourite, so all five columns are
                    // inserted; otherwise every row with this id is deleted.
                    if (cursor.getCount()==0)
                    {
                        sqLiteDatabase = databse.getWritableDatabase();
                        ContentValues cv = new ContentValues();
                        cv.put("id", tempVideo.getId());
                        cv.put("cat_id", tempVideo.getCat_id());
                        cv.put("video_name", tempVideo.getVideo_name());
                        cv.put("youtube_id", tempVideo.getYoutube_id());
                        cv.put("description", tempVideo.getDescription());
                        Log.d("mycatidd", String.valueOf(tempVideo.getCat_id()));
                        Log.d("mycatidd1", tempVideo.getId());
                        // Stores the columns Favourites reads back: id, cat_id, video_name,
                        // youtube_id and description.
                        sqLiteDatabase.insert("videos", null, cv);
                        addtofavorite.setBackgroundColor(ContextCompat.getColor(AlldisplayActivity.this, R.color.colorPrimaryDark));
                        Toast.makeText(AlldisplayActivity.this, tempVideo.getVideo_name()+ "Is Added in Your Favourite List", Toast.LENGTH_SHORT).show();
                        addtofavorite.setText("REMOVE FROM FAVOURITE");
                    } else {
                        addtofavorite.setText("ADD TO FAVOURITE");
                        addtofavorite.setBackgroundColor(ContextCompat.getColor(AlldisplayActivity.this, R.color.colorPrimary));
                        Toast.makeText(AlldisplayActivity.this, tempVideo.getVideo_name()+ "Is Removed From Your Favourite List", Toast.LENGTH_SHORT).show();
                        sqLiteDatabase = databse.getWritableDatabase();
                        sqLiteDatabase.delete("videos", "id=?", new String[]{tempVideo.getId()});
                    }
                    cursor.close();
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads index 0 of arrayList_temp, so it needs a loaded video; when the list is empty,
     * onClick's catch absorbs the exception.
     */
    private void shareVideo() {
        String vid = arrayList_temp.get(0).getVideo_name();
        String vidLink = "http://youtube.com/watch?v=" + arrayList_temp.get(0).getYoutube_id();
        String data = vid + "\n" + vidLink;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The shared text is the video name, the watch link and a blank line, then
        // Utility.ShareText joined to the store page for Utility.BundleId.
        String shareBody = data + "\n\n" + Utility.ShareText+"https://play.google.com/store/apps/details?id="+Utility.BundleId;
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Adds two large AdMob banners, one to parent and one to parent2; when either fails to load,
     * its listener also adds a 90-dp com.facebook.ads banner to the same container.
     */
    private void handleAdmobBannerAds() {
// Admob Ads
        AdView adView = new AdView(AlldisplayActivity.this);
        adView.setAdUnitId(getString(R.string.Ad_small_banner_id));
        adView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("84A16AAB615A4FDBC15348FDF75C502C").build();
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(AlldisplayActivity.this, getString(R.string.Fbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
                adView.loadAd();
                // The fallback goes in at child index 4 as well, so parent must already hold at
                // least four children or addView throws.
                parent.addView(adView, 4);
            }
        });
        // Added right after loadAd starts; a later fallback inserted at the same index pushes this
        // view down one position.
        parent.addView(adView, 4);

        AdView adView1 = new AdView(AlldisplayActivity.this);
        adView1.setAdUnitId(getString(R.string.Ad_small_banner_id));
        adView1.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);

        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("84A16AAB615A4FDBC15348FDF75C502C").build();
        adView1.loadAd(adRequest1);
        adView1.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(AlldisplayActivity.this, getString(R.string.Fbanner), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
                adView.loadAd();
                parent2.addView(adView);
            }
        });
        // Appended as the last child of parent2, and its fallback is appended after it.
        parent2.addView(adView1);
    }
}
