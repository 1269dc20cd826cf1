/*
 * Lists the videos stored in the local favourites table and opens the detail screen for the one
 * tapped. Each onResume rebinds the views and listeners, rereads every row into arrayList_temp and
 * installs a fresh FavouriteAdapter over that list. The tap handler indexes the same list by
 * position. Opening a video finishes this screen and tags the intent with "Favourite", which the
 * detail screen's back handling uses to reopen this one.
 */
package com.BelleLio.Test;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.BelleLio.Test.Adapter.FavouriteAdapter;
import com.BelleLio.Test.Fragment.ItemClickSupport;
import com.BelleLio.Test.Utility.AdHelper;
import com.BelleLio.Test.Utility.FavoriteDtabse;
import com.BelleLio.Test.Utility.Utility;
import com.BelleLio.Test.model.TempVideo;

import java.util.ArrayList;

public class Favourites extends AppCompatActivity
{
    int cat_id,id;
    RecyclerView recyclerView;
    Cursor cursor;
    FavoriteDtabse databse;
    FavouriteAdapter adapterRecylcer;
    TextView empty,title,back;
    SQLiteDatabase sqlitedatabse;
    ProgressDialog progressBar;
    String video_name, description, youtube_id;
    ArrayList<TempVideo> arrayList_temp = new ArrayList<>();
    Boolean showAds;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        // The interstitial is requested on every creation, with no check of a flag such as
        // AlldisplayActivity's showAds.
        AdHelper.showInterstitialAd(this);
    }
    /**
     * Runs on every resume, so the views are looked up and the listeners reattached each time the
     * screen returns.
     */
    private void findViewById()
    {
        recyclerView=findViewById(R.id.recycler_view);
        empty=findViewById(R.id.empty);
        title=findViewById(R.id.txt_set_cat_name);
        title.setText("FAVOURITE");
        LinearLayoutManager layout = new LinearLayoutManager(Favourites.this);
        recyclerView.setLayoutManager(layout);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        back = findViewById(R.id.txt_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // Offline, a tap only shows a toast and keeps the user on this screen.
                    if(Utility.isInternetAvailable(Favourites.this)) {
                        showAds = true;
                        Intent intent = new Intent(Favourites.this, AlldisplayActivity.class);
                        // Position indexes arrayList_temp, the same list the adapter was built
                        // from in getFavouriteVideos.
                        intent.putExtra("str_cat_id", arrayList_temp.get(position).getCat_id());
                        intent.putExtra("str_video_id", arrayList_temp.get(position).getId());
                        Log.d("mycatid", String.valueOf(arrayList_temp.get(position).getCat_id()));
                        Log.d("mycatid1", arrayList_temp.get(position).getId());
                        // The value "Favourite" under the MainActivity key makes back on the
                        // detail screen reopen Favourites.
                        intent.putExtra("MainActivity", "Favourite");
                        // Finished before the detail screen starts, so returning means a new
                        // Favourites that reloads in onResume.
                        finish();
                        startActivity(intent);
                    }else{
                        Toast.makeText(Favourites.this, getResources().getString(R.string.server_donot_connect), Toast.LENGTH_SHORT).show();
                    }
            }
        });
    }

    /**
     * Rebuilt on every resume so favourites removed in AlldisplayActivity disappear on return.
     * Views must be bound before the query, and the adapter is created in getFavouriteVideos before
     * notify runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        findViewById();
        getFavouriteVideos();
        adapterRecylcer.notifyDataSetChanged();
    }

    /**
     * Reads the whole videos table into arrayList_temp on the main thread and rebuilds the
     * adapter; the dialog is shown and dismissed within this one call.
     */
    private void getFavouriteVideos() {
        // A new helper is opened on each call and closed near the end, after the cursor.
        databse =new FavoriteDtabse(Favourites.this);
        sqlitedatabse =databse.getReadableDatabase();
        progressBar = new ProgressDialog(Favourites.this);
        progressBar.setMessage("Loading");
        progressBar.setCancelable(false);
        progressBar.show();
        // Cleared first so repeated resumes do not duplicate rows.
        arrayList_temp.clear();
        cursor = sqlitedatabse.rawQuery("select * from videos", null);
        // An empty table hides the list and shows the empty view; any row does the reverse.
        if(cursor.getCount()!=0)
        {
            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            while (cursor.moveToNext())
            {
                // Reads the columns in the order id, cat_id, video_name, youtube_id, description,
                // the same set AlldisplayActivity inserts.
                arrayList_temp.add(new TempVideo(cursor.getString(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("cat_id")),
                        cursor.getString(cursor.getColumnIndex("video_name")),
                        cursor.getString(cursor.getColumnIndex("youtube_id")),
                        cursor.getString(cursor.getColumnIndex("description"))));
            }
        }
        else
        {
            arrayList_temp.clear();
            recyclerView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
        cursor.close();
        databse.close();
        progressBar.dismiss();
        // The adapter is created even for an empty list, so onResume's notifyDataSetChanged always
        // finds a non-null adapter.
        adapterRecylcer = new FavouriteAdapter(Favourites.this, arrayList_temp);
        recyclerView.setAdapter(adapterRecylcer);
    }
}
