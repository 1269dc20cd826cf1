/*
 * Builds a home screen from one GET to Utility.category_URL. The same JSON body feeds two views: a
 * top image slider and a vertical list of categories, each holding its own videos. onCreateView
 * finds both views and starts getMediaList only when a connection is reported, otherwise it shows
 * a toast. The response listener closes the progress dialog and reads status and message; for any
 * status but "0" it parses the slider with Gson and the category list by hand with org.json.
 * loadHome turns the slider videos into slides, and a tapped slide opens AlldisplayActivity with
 * that video's id and category id.
 */
package com.BelleLio.Test.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.BelleLio.Test.Adapter.RecyclerViewDataAdapter;
import com.BelleLio.Test.AlldisplayActivity;
import com.BelleLio.Test.R;
import com.BelleLio.Test.Utility.Utility;
import com.BelleLio.Test.model.SectionCategory;
import com.BelleLio.Test.model.SingleItemVideo;
import com.BelleLio.Test.model.SliderVideoList;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainFragment extends Fragment {
    RecyclerView my_recycler_view;
    /**
     * Replaced by a new list on each successful response and then handed to a new
     * RecyclerViewDataAdapter.
     */
    ArrayList<SectionCategory> all_Category_And_Video_Data;
    /**
     * Null until the first successful response in a view's life; loadHome and the slide click
     * handler both read it, so it must be set before either runs.
     */
    SliderVideoList sliderVideoList;
    /**
     * Kept as a field so the response listener can cancel it and set it to null; both listeners
     * check it for null first.
     */
    ProgressDialog progressBar;
    /**
     * Made anew in each getMediaList call and kept so onDestroyView can cancel this fragment's
     * requests and stop it.
     */
    RequestQueue queue;
    private SliderLayout mSlider;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.maingfragment, container, false);
        my_recycler_view = view.findViewById(R.id.my_recycler_view);
        mSlider = view.findViewById(R.id.slider);

        // With no connection no request is made, so the slider and list stay empty until a new
        // view is created.
        if (Utility.isInternetAvailable(getActivity())) {
            getMediaList();

        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.server_donot_connect), Toast.LENGTH_SHORT).show();
        }

        return view;
    }


    private void getMediaList() {
        // Not cancelable, so the dialog stays up until one of the two listeners cancels it.
        progressBar = new ProgressDialog(getActivity());
        progressBar.setMessage("Loading");
        progressBar.setCancelable(false);
        progressBar.show();
        // Volley delivers both listener callbacks on the main thread, which lets them touch the
        // dialog and views directly.
        queue = Volley.newRequestQueue(getActivity());

        StringRequest sr = new StringRequest(Request.Method.GET, Utility.category_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (progressBar != null) {
                    progressBar.cancel();
                    progressBar = null;
                }
                // Both start empty. If the body cannot be parsed before status is read, status
                // stays "" and the else branch runs; the Gson or org.json parse there then throws
                // and ends in the connection toast.
                String status = "", msg = "";
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    status = jsonObject.getString("status");
                    msg = jsonObject.getString("message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the exact string "0" counts as a refusal; the server's message is shown and
                // neither view is filled.
                if (status.equals("0")) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                } else {
                    try {
                        Gson gson = new Gson();
                        // The slider is parsed and built only once per view; onDestroyView clears
                        // the list so that a new view gets its slides.
                        if (sliderVideoList == null) {
                            // Gson maps the whole body onto SliderVideoList and skips keys that
                            // have no matching field, so the category data in the same body does
                            // not disturb it.
                            sliderVideoList = gson.fromJson(response, SliderVideoList.class);
                            Log.d("slider", sliderVideoList.toString());
                            loadHome();
                        }
                        // Runs on every successful response, reading the slider list parsed
                        // earlier in this view when the parse above was skipped.
                        Log.d("Tag", "" + sliderVideoList.slider_video_list.size());
                        all_Category_And_Video_Data = new ArrayList<>();
                        JSONObject categoryResponse = new JSONObject(response);
                        // getJSONArray and every getString below throw on a missing key. One bad
                        // category or video therefore stops the whole list from being shown,
                        // though the slider may already be built.
                        JSONArray jsonArray_category_list = categoryResponse.getJSONArray("category_list");
                        for (int i = 0; i < jsonArray_category_list.length(); i++) {
                            SectionCategory itemCategory = new SectionCategory();
                            itemCategory.setId(jsonArray_category_list.getJSONObject(i).getString("id"));
                            itemCategory.setApp_id(jsonArray_category_list.getJSONObject(i).getString("app_id"));
                            itemCategory.setCategoryName(jsonArray_category_list.getJSONObject(i).getString("category_name"));
                            itemCategory.setCat_image(jsonArray_category_list.getJSONObject(i).getString("cat_image"));
                            itemCategory.setCreated(jsonArray_category_list.getJSONObject(i).getString("created"));
                            itemCategory.setUpdated(jsonArray_category_list.getJSONObject(i).getString("updated"));

                            // video_list is read as a string and parsed again. A nested array is
                            // turned into its JSON text by getString, so this accepts both a real
                            // array and an array sent as an encoded string.
                            JSONArray jsonArray_Video_list = new JSONArray(jsonArray_category_list.getJSONObject(i).getString("video_list"));
                            ArrayList<SingleItemVideo> singleItemVideos = new ArrayList<>();
                            for (int j = 0; j < jsonArray_Video_list.length(); j++) {
                                SingleItemVideo video = new SingleItemVideo();
                                video.setV_Id(jsonArray_Video_list.getJSONObject(j).getString("id"));
                                video.setV_Cat_Id(jsonArray_Video_list.getJSONObject(j).getString("cat_id"));
                                video.setV_app_id(jsonArray_Video_list.getJSONObject(j).getString("app_id"));
                                video.setV_video_name(jsonArray_Video_list.getJSONObject(j).getString("video_name"));
                                video.setV_youtube_id(jsonArray_Video_list.getJSONObject(j).getString("youtube_id"));
                                video.setV_description(jsonArray_Video_list.getJSONObject(j).getString("description"));
                                video.setV_created(jsonArray_Video_list.getJSONObject(j).getString("created"));
                                video.setV_updated(jsonArray_Video_list.getJSONObject(j).getString("updated"));

                                singleItemVideos.add(video);
                            }

                            itemCategory.setAllItemsInSection(singleItemVideos);
                            all_Category_And_Video_Data.add(itemCategory);
                        }

                        // The layout manager and adapter are set after the loop, so the list only
                        // appears once every category has parsed.
                        my_recycler_view.setHasFixedSize(true);
                        RecyclerViewDataAdapter adapter = new RecyclerViewDataAdapter(getActivity(), all_Category_And_Video_Data);
                        // Nested scrolling is turned off, so the list does not scroll through its
                        // own nested-scrolling handling.
                        my_recycler_view.setNestedScrollingEnabled(false);
                        my_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        my_recycler_view.setAdapter(adapter);
                    } catch (Exception ex) {
                        // Reached by any Gson or org.json failure above, including one raised
                        // while the slider was being built.
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_donot_connect), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error only the dialog is closed; both views are left as
                // they are.
                if (progressBar != null) {
                    progressBar.cancel();
                }

            }
        });
        // Each attempt may take up to 15000 ms before it times out, and Volley's default retry
        // count and backoff multiplier are used.
        sr.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets onDestroyView cancel this fragment's requests with cancelAll(this).
        sr.setTag(this);
        queue.add(sr);
    }

    private void loadHome() {
        // Keyed by video_name. Two slider videos with the same name give one slide, at the first
        // one's place but showing the later one's thumbnail; otherwise LinkedHashMap keeps the
        // server's order.
        LinkedHashMap<String, String> url_maps = new LinkedHashMap<String, String>();
        for (int i = 0; i < sliderVideoList.slider_video_list.size(); i++) {

            // The video's YouTube id goes between the fixed prefix and /0.jpg to form the
            // thumbnail address.
            String url = "https://img.youtube.com/vi/" + sliderVideoList.slider_video_list.get(i).youtube_id +"/0.jpg" ;

            url_maps.put(sliderVideoList.slider_video_list.get(i).video_name, url);


        }
        for (String name : url_maps.keySet()) {
            TextSliderView textSliderView = new TextSliderView(getActivity());
            // The second image call replaces the first, so the slide loads the thumbnail address
            // while the name becomes its caption.
            textSliderView.description(name).image(name)
                    .image(url_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                            String cat_id = "";
                            String video_id = "";
                            // The name stored under "extra" below comes back here and is matched
                            // against video_name. With duplicate names the last match wins; with
                            // no match both ids stay empty strings.
                            String clickText = String.valueOf(slider.getBundle().get("extra"));
                            for (int i = 0; i < sliderVideoList.slider_video_list.size(); i++) {
                                if (sliderVideoList.slider_video_list.get(i).video_name.equals(clickText)) {
                                    cat_id = sliderVideoList.slider_video_list.get(i).cat_id;
                                    video_id = sliderVideoList.slider_video_list.get(i).id;
                                }
                            }

                            // AlldisplayActivity receives the two ids and a fixed "MainActivity"
                            // extra.
                            Intent intent = new Intent(getActivity(), AlldisplayActivity.class);
                            intent.putExtra("str_video_id", video_id);
                            intent.putExtra("str_cat_id", cat_id);
                            intent.putExtra("MainActivity", "MainActivity");
                            startActivity(intent);

                        }
                    });

            //add your extra information
            textSliderView.bundle(new Bundle());
            // The bundle carries the video name to the click handler, which has only the slider
            // view to go on.
            textSliderView.getBundle()
                    .putString("extra", name);

            mSlider.addSlider(textSliderView);
            Log.d("slider", name);
        }
        // Set once all slides are added; each slide stays for 4000 ms, that is four seconds.
        mSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        mSlider.setDuration(4000);
        mSlider.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitleColor(ContextCompat.getColor(getActivity(), R.color.colorcode));
        // The title text comes from Utility.header_Text and is set once the view exists.
        getActivity().setTitle(Utility.header_Text);
    }

    /** An answer that comes after the view has gone is dropped, and the queue's threads end. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sliderVideoList = null;
        // The queue is null when this view was created offline, since getMediaList never ran.
        if (queue != null) {
            queue.cancelAll(this);
            queue.stop();
        }
    }
}
