/*
 * Shows the disclaimer text on its own screen. onCreateView inflates the layout, fills the text
 * view from Utility.desclaimer and calls AdHelper.showInterstitialAd only when
 * Utility.isInternetAvailable reports a connection; onViewCreated then sets the host activity's
 * title and title colour.
 */
package com.BelleLio.Test.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BelleLio.Test.R;
import com.BelleLio.Test.Utility.AdHelper;
import com.BelleLio.Test.Utility.Utility;

public class DisClaimerFragment extends Fragment {

    TextView txt_disclainmer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.disclaimer_fragment, container, false);
        txt_disclainmer = view.findViewById(R.id.txt_disclainmer);
        txt_disclainmer.setText(Utility.desclaimer);
            //load ads
        if (Utility.isInternetAvailable(getContext())) {
            AdHelper.showInterstitialAd(getActivity());
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitleColor(ContextCompat.getColor(getActivity(), R.color.colorcode));
        getActivity().setTitle("Disclaimer");
    }
}
