/*
 * Shows the opening tutorial slide, with its title and text chosen by whether the user is pro.
 * newInstance stores the flag in the fragment arguments, onCreate reads it into mIsProUser, and
 * onCreateView, which runs after onCreate in the fragment lifecycle, picks one of two string
 * pairs. The animation hooks do nothing.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.tutorial.view.activities.AnimationInterface;

public class FirstSlideFragment extends Fragment implements AnimationInterface {

    // Tag for the argument IS_PRO_USER
    private static final String IS_PRO_USER = "IS_PRO_USER";

    // Flag to check if the user is pro.
    private boolean mIsProUser;

    /**
     * Init FirstSlideFragment New instance of FirstSlideFragment depending on pro or regular user.
     */
    public static FirstSlideFragment newInstance(boolean isProUser) {
        FirstSlideFragment fragment = new FirstSlideFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_PRO_USER, isProUser);
        // The framework keeps fragment arguments when it re-creates the fragment, so the flag
        // survives re-creation.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_first_slide, container, false);
        TextView firstSlideText = (TextView) v.findViewById(R.id.firstSlideText);
        TextView firstSlideTitle = (TextView) v.findViewById(R.id.firstSlideTitle);
        // Pro users get the pro start title with the start-page subtitle; everyone else gets the
        // normal title and subtitle pair.
        if (mIsProUser) {
            firstSlideTitle.setText(getResources().getString(R.string.TTR_ProStartTitle));
            firstSlideText.setText(getResources().getString(R.string.TTR_StartPageSubtitle));
        } else {
            firstSlideTitle.setText(getResources().getString(R.string.TTR_NormalStartTitle));
            firstSlideText.setText(getResources().getString(R.string.TTR_NormalStartSubtitle));
        }
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments are treated as a regular user.
        mIsProUser = getArguments() != null?getArguments().getBoolean(IS_PRO_USER):false;
    }

    @Override
    public void startAnimation() {

    }

    @Override
    public void clearAnimation() {

    }

}
