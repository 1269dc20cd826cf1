/*
 * Lists other apps fetched from Utility.MORE_APP_LIST and opens a tapped app's URL. When a
 * connection is reported, onCreateView starts the GET and calls AdHelper.showInterstitialAd;
 * otherwise it shows a toast. Gson parses the response into moreAppList, which both MoreAppAdapter
 * and the click listener read, so a tapped position indexes straight into more_app_list. rateApp
 * hands the URL to whatever app handles ACTION_VIEW for it, and onDestroyView cancels this
 * fragment's requests and stops the queue.
 */
package com.BelleLio.Test.Fragment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.BelleLio.Test.Adapter.MoreAppAdapter;
import com.BelleLio.Test.R;
import com.BelleLio.Test.Utility.AdHelper;
import com.BelleLio.Test.Utility.Utility;
import com.BelleLio.Test.model.MoreAppList;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

public class MoreAppFragment extends Fragment {
    RecyclerView recyclerView;
    /**
     * Filled by onResponse; the click listener looks up app_url in its more_app_list by adapter
     * position.
     */
    MoreAppList moreAppList;
    /**
     * Made in getMoreAppList and kept for onDestroyView, which uses it to cancel and stop.
     */
    RequestQueue queue;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_app_fragment_layout, container, false);
        recyclerView = view.findViewById(R.id.more_app);

        if (Utility.isInternetAvailable(getActivity())) {
            getMoreAppList();
            AdHelper.showInterstitialAd(getActivity());
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.server_donot_connect), Toast.LENGTH_SHORT).show();
        }

        // Attached whether or not a request was started, after the network branch above.
        ItemClickSupport.addTo(recyclerView)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        String url = moreAppList.more_app_list.get(position).app_url;
                        rateApp(url);
                    }
                });

        return view;
    }

    private void getMoreAppList() {
        // Local and final so the anonymous listeners can close it; no setCancelable(false) call is
        // made, so ProgressDialog's default lets the user dismiss it.
        final ProgressDialog progressBar = new ProgressDialog(getActivity());
        progressBar.setMessage("Loading");
        progressBar.show();
        // A new queue is made for each call, so only the latest one is kept in the field.
        queue = Volley.newRequestQueue(getActivity());

        StringRequest sr = new StringRequest(Request.Method.GET, Utility.MORE_APP_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressBar != null) {
                    progressBar.cancel();
                }
                try {
                    // The raw body is logged before parsing, so a body Gson rejects can still be
                    // read in the log.
                    Log.d("RESPONSE--------", response);

                    Gson gson = new Gson();
                     moreAppList = gson.fromJson(response, MoreAppList.class);
                    // Only status "1" fills the list. Any other value shows the server's message;
                    // a body Gson cannot map, or one with no status (a null that throws on
                    // equals), ends in the catch.
                    if (moreAppList.status.equals("1")) {
                        MoreAppAdapter  moreAppAdapter= new MoreAppAdapter(getActivity(), moreAppList);
                        LinearLayoutManager inboxLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(inboxLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(moreAppAdapter);
                    } else {
                        // The empty-string prefix turns a null message into the text "null" rather
                        // than a crash.
                        Toast.makeText(getActivity(), "" + moreAppList.message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_donot_connect), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressBar != null) {
                    progressBar.cancel();
                }
                // A network or HTTP error shows server_connection_error, while a parse failure
                // above shows server_donot_connect.
                Toast.makeText(getActivity(), getResources().getString(R.string.server_connection_error), Toast.LENGTH_SHORT).show();
            }
        });
        // Each attempt may take up to 15000 ms, with Volley's default retry count and backoff
        // multiplier.
        sr.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets onDestroyView cancel exactly this fragment's requests with cancelAll(this).
        sr.setTag(this);
        queue.add(sr);
    }


    private void rateApp(String app_url) {
        Uri uri = Uri.parse(app_url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the opened screen out of the history once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK starts it in a new task on every tap.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(goToMarket);

        } catch (ActivityNotFoundException e) {
            // If no activity accepts the flagged intent, the same URL is tried again without the
            // flags; when that fails too, the user is told.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(app_url)));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getActivity(), "No app can open this link", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitleColor(ContextCompat.getColor(getActivity(), R.color.colorcode));
        // The title and its colour are set once the view exists.
        getActivity().setTitle("More App");
    }

    /** An answer that comes after the view has gone is dropped, and the queue's threads end. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queue is null when this view was created offline, since getMoreAppList never ran.
        if (queue != null) {
            queue.cancelAll(this);
            queue.stop();
        }
    }
}
