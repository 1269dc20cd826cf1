/*
 * Builds a fixed demo list of MyListModel rows, named items with view type 1 plus two unnamed view
 * type 2 entries, and hands it to a RecyclerViewAdopter inside a vertical RecyclerView. Everything
 * happens once in onCreate, and nothing reloads or changes the list afterwards.
 */
package com.BelleLio.Test;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.BelleLio.Test.adsAdapter.RecyclerViewAdopter;
import com.BelleLio.Test.model.MyListModel;

import java.util.ArrayList;
import java.util.List;

public class AdTestActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<MyListModel> mList;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private RecyclerViewAdopter adAdapter;
    public static final String TAG = AdTestActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_ad_testing);


        mContext = this;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mRecyclerView = findViewById(R.id.recycler_view);

        mList = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            MyListModel data = new MyListModel();
            data.setName(i + " - I love Paris");
            data.setViewType(1);
            mList.add(data);
        }

        MyListModel data = new MyListModel();
        data.setViewType(2);
        // Insertions shift later rows, so the second insert is counted on the already grown list:
        // the final 12 entries run item0, blank, item1, item2, item3, blank, item4 through item9.
        mList.add(1, data);

        MyListModel data1 = new MyListModel();
        data1.setViewType(2);

        mList.add(5, data1);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        adAdapter = new RecyclerViewAdopter(mContext, mList);
        mRecyclerView.setAdapter(adAdapter);


    }
}
