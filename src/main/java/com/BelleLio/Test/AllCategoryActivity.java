/*
 * Shows a list of videos fetched from the server, either for a category id or for a search term
 * taken from the launching intent. findViewById wires the views, chooses the request URL and calls
 * getAllCategoryList, which runs a Volley GET, parses the JSON with Gson into videoList and copies
 * each entry into a VideoList2 row for RecyclerViewAdopter. The item click handler reads ids from
 * videoList, so it depends on that response having arrived. Clicks, and any new intent delivered
 * to this activity, lead to AlldisplayActivity, while back always returns to MainActivity.
 */
package com.BelleLio.Test;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.BelleLio.Test.Divider.DividerItemDecoration;
import com.BelleLio.Test.Fragment.ItemClickSupport;
import com.BelleLio.Test.Utility.AdHelper;
import com.BelleLio.Test.Utility.Utility;
import com.BelleLio.Test.adsAdapter.RecyclerViewAdopter;
import com.BelleLio.Test.model.VideoList;
import com.BelleLio.Test.model.VideoList2;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AllCategoryActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView listView_category;
    TextView txt_back,txt_cate_name;
    String str_cat_id,str_set_cat_name,request,searchval,str_video_id;
    /**
     * Holds the last parsed response; the click listener maps a row position straight into
     * video_list, which works because rows are built one per entry in the same order.
     */
    VideoList videoList;
    private RecyclerViewAdopter adAdapter;
    /**
     * Filled only by the success branch of the response handler and then wrapped in a new adapter.
     */
    private List<VideoList2> arr_videoList2 = new ArrayList<VideoList2>();
    AdView adView;
    RequestQueue requestQueue;
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_category_layout);

        AdHelper.showInterstitialAd(this);

        findViewById();

    }


    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        str_video_id = intent.getStringExtra("str_video_id");
        str_cat_id = intent.getStringExtra("str_cat_id");

        Intent i1 = new Intent(AllCategoryActivity.this, AlldisplayActivity.class);
        i1.putExtra("str_cat_id",str_cat_id);
        i1.putExtra("str_video_id",str_video_id);
        Log.d("yesthis", "call");
        finish();
        startActivity(i1);

    }
    /**
     * Overloads the framework lookup name with a no-argument helper that sets up the list, decides
     * between category and search mode and starts the fetch.
     */
    private void findViewById() {

            txt_back=findViewById(R.id.txt_back);
            txt_back.setOnClickListener(this);

            txt_cate_name=findViewById(R.id.txt_set_cat_name);

            listView_category=findViewById(R.id.list_item_cat);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            listView_category.setLayoutManager(layoutManager);
            listView_category.addItemDecoration(new DividerItemDecoration(getApplicationContext(), null));


        // Without a connection no request is made and the list stays empty.
        if (Utility.isInternetAvailable(this)){
            // A category id in the intent selects category mode; otherwise the "search" extra is
            // used both as the query and as the header text.
            if (getIntent().getStringExtra("str_cat_id") !=null){

                str_cat_id=getIntent().getStringExtra("str_cat_id");
                str_set_cat_name=getIntent().getStringExtra("str_set_cat_name");
                // The category id is appended directly to the base URL.
                request= Utility.all_Category_URL+str_cat_id;

            }else {
                searchval=getIntent().getStringExtra("search");
                Log.d("sval",searchval);
                str_set_cat_name=getIntent().getStringExtra("search");
                // the search text is user input, so it is escaped before going into the URL
                request= Utility.search_video_URL+Uri.encode(searchval);
                Log.d("svalaue",request);
            }

            if (str_set_cat_name !=null){
                txt_cate_name.setText(str_set_cat_name);
            }
            getAllCategoryList();
        }else {
            Toast.makeText(AllCategoryActivity.this, getResources().getString(R.string.server_donot_connect), Toast.LENGTH_SHORT).show();
        }



        // Registered even when offline; a click before a successful response would find videoList
        // unset.
        ItemClickSupport.addTo(listView_category).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                String video_id = videoList.video_list.get(position).id;

                // Search results can span categories, so the clicked video's own cat_id replaces
                // the one from the intent.
                if (getIntent().getStringExtra("search") !=null){
                    str_cat_id = videoList.video_list.get(position).cat_id;

                }

                Intent intent = new Intent(AllCategoryActivity.this, AlldisplayActivity.class);
                intent.putExtra("str_video_id", video_id);
                intent.putExtra("str_cat_id", str_cat_id);

                startActivity(intent);
            }
        });



    }

    /*Get VideoList Api Call*/
    private void getAllCategoryList() {
        // Dismissed in both the success and the error callback, so it never outlives the request.
        final ProgressDialog progressBar = new ProgressDialog(AllCategoryActivity.this);
        progressBar.setMessage("Loading");
        progressBar.show();

        // A new queue per call; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        Log.d("request",request);

        StringRequest stringRequest = new StringRequest(Request.Method.GET,request, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressBar != null) {
                    progressBar.cancel();
                }
                try {
                    Log.d("RESPONSE--------", response);

                    Gson gson = new Gson();
                    videoList = gson.fromJson(response, VideoList.class);

                    // Any status other than "1" is treated as a failure and the server's message
                    // is shown as a toast.
                    if (videoList.status.equals("1")) {

                        for (int i = 0; i < videoList.video_list.size(); i++) {
                            VideoList2 data = new VideoList2();
                            data.setViewType(1);

                            data.setApp_id(videoList.video_list.get(i).app_id);
                            data.setId(videoList.video_list.get(i).id);
                            data.setVideo_name(videoList.video_list.get(i).video_name);
                            data.setYoutube_id(videoList.video_list.get(i).youtube_id);
                            data.setCat_id(videoList.video_list.get(i).cat_id);
                            data.setDescription(videoList.video_list.get(i).description);

                            // Every fourth entry after the first gets view type 2; with 10 videos,
                            // indices 4 and 8 are type 2 and the rest, including index 0, are type
                            // 1.
                            if (i%4==0){
                                data.setViewType(2);
                                if (i==0){
                                    data.setViewType(1);
                                }
                            }
                            arr_videoList2.add(data);
                        }
                        RecyclerViewAdopter adopter = new RecyclerViewAdopter(AllCategoryActivity.this, arr_videoList2);

                        listView_category.setAdapter(adopter);



                    } else {
                        Toast.makeText(AllCategoryActivity.this, "" + videoList.message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Toast.makeText(AllCategoryActivity.this, getResources().getString(R.string.server_donot_connect), Toast.LENGTH_SHORT).show();
                }

            }



        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressBar != null) {
                    progressBar.cancel();
                }
                Toast.makeText(AllCategoryActivity.this, getResources().getString(R.string.server_connection_error), Toast.LENGTH_SHORT).show();


            }
        });

        // 15000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the network check failed and no fetch was started.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed(){
        Intent intent = new Intent(AllCategoryActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
