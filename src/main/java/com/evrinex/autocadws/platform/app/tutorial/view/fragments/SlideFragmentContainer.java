/*
 * Hosts the slide fragments as child fragments in up to three frame layouts and plays their
 * animations one after another. newInstance passes the slides in the arguments. The first onCreate
 * adds them under the tags TAG0 to TAG2 and keeps only those tags, which onSaveInstanceState
 * carries across recreation. startAnimation starts the first slide, each slide's finishedAnimation
 * callback advances mCurrentAnimatedFragment and starts the next one, and clearAnimation resets
 * every slide and the index.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.tutorial.view.activities.AnimationInterface;
import com.evrinex.autocadws.platform.app.tutorial.view.activities.onFinishedAnimation;

import java.util.ArrayList;

public class SlideFragmentContainer extends Fragment implements onFinishedAnimation, AnimationInterface {

    /**
     * Bundle key for the slide list in the arguments and for the tag list in saved state.
     */
    protected static final String FRAGMENTS_ARRAY = "FRAGMENTS_ARRAY";
    private static final String CURRENT_ANIMATED_FRAGMENT = "CURRENT_ANIMATED_FRAGMENT";
    private static final String IS_SHORT_VERSION = "IS_SHORT_VERSION";
    private static final String NUM = "NUM";
    protected static final String TAG = "SlideFragmentContainer";

    SlideFragmentBase firstSlideFragment;

    /**
     * Tags of the child slides in frame order; mCurrentAnimatedFragment indexes this list.
     */
    protected ArrayList<String> mFragmentsList;
    private int mCurrentAnimatedFragment;

    private boolean mIsShortVersion;

    /**
     * The slide instances go into the argument Bundle as a Serializable list; onCreate removes
     * them after adding them.
     */
    public static SlideFragmentContainer newInstance(ArrayList<SlideFragmentBase> fragmentsList, int num, boolean isShortVersion) {
        SlideFragmentContainer fragment = new SlideFragmentContainer();
        Bundle args = new Bundle();
        args.putSerializable(FRAGMENTS_ARRAY, fragmentsList);
        args.putBoolean(IS_SHORT_VERSION, isShortVersion);
        args.putInt(NUM, num);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView;

        // mIsShortVersion is set in onCreate, which runs before onCreateView, so the flag is ready
        // here.
        if (mIsShortVersion && getResources().getBoolean(R.bool.is_tablet)) {
            // Short version on a tablet
            fragmentView = inflater.inflate(R.layout.fragment_one_slide_container, container, false);
        } else {
            // Any other case uses the regular container
            fragmentView = inflater.inflate(R.layout.fragment_slide_container, container, false);
        }

        return fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null saved state means first creation, so the children are added here; on recreation
        // the child FragmentManager restores them, and only the tags and counters are read back.
        if (savedInstanceState == null) {
            // First fragment creation
            mFragmentsList = new ArrayList<String>();
            ArrayList<SlideFragmentBase> fragmentList = (ArrayList<SlideFragmentBase>) (getArguments() != null ? getArguments().getSerializable(FRAGMENTS_ARRAY) : null);
            // The slide objects are needed only for this first transaction, so they are dropped
            // from the arguments here.
            getArguments().remove(FRAGMENTS_ARRAY);
            mIsShortVersion = getArguments() != null ? getArguments().getBoolean(IS_SHORT_VERSION) : false;

            // Slide i goes into frame i and gets tag TAG plus i, so at most three slides fit. A
            // null at index 1 leaves frame 2 empty and the tags TAG0 and TAG2.
            ArrayList<Integer> frames = new ArrayList<Integer>();
            frames.add(R.id.fragmentSlideFrameLayout1);
            frames.add(R.id.fragmentSlideFrameLayout2);
            frames.add(R.id.fragmentSlideFrameLayout3);

            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();

            if (fragmentList != null) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) != null) {
                        trans.add(frames.get(i), fragmentList.get(i), "TAG" + i);
                        mFragmentsList.add("TAG" + i);
                    }
                }
            }
            // commit is asynchronous, so the children can be found by tag only after the
            // transaction has run.
            trans.commit();
        } else {
            // Fragment recovery
            if (savedInstanceState.containsKey(FRAGMENTS_ARRAY)) {
                mFragmentsList = savedInstanceState.getStringArrayList(FRAGMENTS_ARRAY);
            }
            if (savedInstanceState.containsKey(CURRENT_ANIMATED_FRAGMENT)) {
                mCurrentAnimatedFragment = savedInstanceState.getInt(CURRENT_ANIMATED_FRAGMENT);
            }
            if (savedInstanceState.containsKey(IS_SHORT_VERSION)) {
                mIsShortVersion = savedInstanceState.getBoolean(IS_SHORT_VERSION);
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only tags and counters are saved; the child fragments are saved by the child
        // FragmentManager.
        outState.putStringArrayList(FRAGMENTS_ARRAY, mFragmentsList);
        outState.putInt(CURRENT_ANIMATED_FRAGMENT, mCurrentAnimatedFragment);
        outState.putBoolean(IS_SHORT_VERSION, mIsShortVersion);
        super.onSaveInstanceState(outState);
    }

    /**
     * With three tags, slide 0 finishing moves the index to 1 and starts TAG1. Slide 1 moves it to
     * 2 and starts TAG2. Slide 2 moves it to 3, past the list, so nothing more starts.
     */
    @Override
    public void finishedAnimation() {
        mCurrentAnimatedFragment++;
        if (mCurrentAnimatedFragment < mFragmentsList.size()) {
            if (getChildFragmentManager().findFragmentByTag(mFragmentsList.get(mCurrentAnimatedFragment)) instanceof StartStopAnimation) {
                ((StartStopAnimation) getChildFragmentManager().findFragmentByTag(mFragmentsList.get(mCurrentAnimatedFragment)))
                        .startAnimation();
            }
        }
    }

    @Override
    public void startAnimation() {

        // Starts only the first slide, and the others follow through finishedAnimation; the index
        // goes back to 0 only in clearAnimation, so the chain counts from the first slide after a
        // clearAnimation.
        if (getChildFragmentManager().findFragmentByTag(mFragmentsList.get(0)) instanceof StartStopAnimation) {
            ((StartStopAnimation) getChildFragmentManager().findFragmentByTag(mFragmentsList.get(0)))
                    .startAnimation();
        }
    }

    @Override
    public void clearAnimation() {
        // Each tag is cast without a check, so every child must implement StartStopAnimation.
        for(String curr : mFragmentsList) {
            ((StartStopAnimation) getChildFragmentManager().findFragmentByTag(curr)).clearAnimation();
        }

        mCurrentAnimatedFragment = 0;
    }

    /**
     * Contract between the container and its slides: start plays the frame sequence, and clear
     * stops it and returns to frame 0.
     */
    public interface StartStopAnimation {

        void startAnimation();

        void clearAnimation();
    }

}
