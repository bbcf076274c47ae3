/*
 * Runs an onboarding tutorial as a swipeable pager of slide containers and also serves as the
 * image loader for the slides. onCreate picks the slide set from the short-tutorial extra and the
 * subscription state, then wraps the slides in containers: one slide per page on phones, up to
 * three per page on tablets. A fixed first slide always occupies page 0. The page listener and the
 * arrow clicks share mSelectedPos and mContainersArraySize to show or hide the arrows, the
 * get-started button and the skip button. They also start the current page's animation and clear
 * its neighbours' animations.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.activities;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.tutorial.controller.ImageLoaderInterface;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.AccessFilesShort;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.Basics1Fragment;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.Basics2Fragment;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.Basics3Fragment;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.Collaborate2Fragment;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.Colleborate1Fragment;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.Colleborate3Fragment;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.ConnectToCloudFragment;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.CoordinatePro;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.CreateNewDrawingPro;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.CreateYourOwnShort;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.DoubleBaseFragment;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.FirstSlideFragment;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.GpsFragment;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.InsertBlocksPro;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.LayersManagerPro;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.PropertiesGridPro;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.SlideFragmentBase;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.SlideFragmentContainer;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.UploadFilesMailShort;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.UploadFilesOption1Fragment;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.UploadFilesOption2Fragment;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.UploadFilesOption3Fragment;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.UploadFilesWebShort;
import com.evrinex.autocadws.platform.app.tutorial.view.fragments.WorkOfflineFragment;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.entitlements.AndroidEntitlementsManager;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;

public class TutorialActivity extends FragmentActivity implements OnClickListener, ImageLoaderInterface  {

	private static final String FRAGMENT_ARRAY_SIZE = "FRAGMENT_ARRAY_SIZE";
	private static final String CURRENT_SELECTED_POS = "CURRENT_SELECTED_POS";
	private static final String IS_SHORT_VERSION = "IS_SHORT_VERSION";
	/**
	 * Kept as a double so that the division in getTabletFragments is floating point and Math.ceil
	 * can round up a partial last page.
	 */
	private static final double SLIDES_COUNT_IN_TABLET = 3.0;
	/**
	 * Total pager pages including the first slide; the last page index is this value minus one.
	 */
	private int mContainersArraySize;
	private ViewPager mPager;
	private SlidesFragmentsAdapter mAdapter;
	private UnderlinePageIndicator mIndicator;
	/**
	 * Index of the page currently shown, kept in step by both onPageSelected and the arrow clicks.
	 */
	protected int mSelectedPos;
	private View mGetStartedButton;
	private boolean mIsShortVersion;
	private ImageLoader mImageLoader;
	private TextView mSkipBtn;
	public static final String EXTRAS_SHORT_TUTORIAL = "shortTutorial";
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_toturial);
		// Tablets follow the sensor within landscape, while phones are held in portrait.
		if (getResources().getBoolean(R.bool.is_tablet)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// The caller must pass the shortTutorial extra as a Boolean, because unboxing it into the
		// boolean field needs a value.
		mIsShortVersion = (Boolean) getIntent().getExtras().get(EXTRAS_SHORT_TUTORIAL);
		boolean isProUser = AndroidEntitlementsManager.getInstance().isSubscribed();
		ArrayList<SlideFragmentBase> allFragmentsSlides = new ArrayList<SlideFragmentBase>();
		if (mIsShortVersion) {
			allFragmentsSlides.add(new UploadFilesMailShort());
			allFragmentsSlides.add(new UploadFilesWebShort());
			allFragmentsSlides.add(new AccessFilesShort());
			allFragmentsSlides.add(new CreateYourOwnShort());
		} else {
			allFragmentsSlides.add(new UploadFilesOption1Fragment());
			allFragmentsSlides.add(new UploadFilesOption2Fragment());
			allFragmentsSlides.add(new UploadFilesOption3Fragment());

			allFragmentsSlides.add(new ConnectToCloudFragment());
			allFragmentsSlides.add(new WorkOfflineFragment());
			allFragmentsSlides.add(new GpsFragment());

			allFragmentsSlides.add(new Colleborate1Fragment());
			allFragmentsSlides.add(new Collaborate2Fragment());
			allFragmentsSlides.add(new Colleborate3Fragment());

			allFragmentsSlides.add(new Basics1Fragment());
			allFragmentsSlides.add(new Basics2Fragment());
			allFragmentsSlides.add(new Basics3Fragment());

			// Six more slides are added for subscribers in the full tutorial, so the full list
			// holds either 12 or 18 slides.
			if (isProUser) {
				allFragmentsSlides.add(new CreateNewDrawingPro());
				allFragmentsSlides.add(new InsertBlocksPro());
				allFragmentsSlides.add(new CoordinatePro());

				allFragmentsSlides.add(new LayersManagerPro());
				allFragmentsSlides.add(new PropertiesGridPro());
				allFragmentsSlides.add(new DoubleBaseFragment());
			}
		}
		ArrayList<Fragment> containersArray = new ArrayList<Fragment>();
		boolean showProText = false;
		// The first slide shows its subscriber text only for subscribers in the full tutorial.
		if (isProUser && !mIsShortVersion) {
			showProText = true;
		}
		FirstSlideFragment firstFragment = FirstSlideFragment.newInstance(showProText);
		containersArray.add(firstFragment);
		// The short tutorial always uses the one-slide-per-page layout, even on tablets.
		if (getResources().getBoolean(R.bool.is_tablet) && !mIsShortVersion) {
			containersArray = getTabletFragments(allFragmentsSlides, containersArray);
		} else {
			containersArray = getPhoneFragments(allFragmentsSlides, containersArray);
		}
		mContainersArraySize = containersArray.size();
		mPager = (ViewPager) findViewById(R.id.toturialViewPager);
		mAdapter = new SlidesFragmentsAdapter(getSupportFragmentManager(), containersArray);
		mPager.setAdapter(mAdapter);
		// Keeps up to four pages on each side instantiated, so neighbouring containers usually
		// stay registered in the adapter and their animations can be cleared.
		mPager.setOffscreenPageLimit(4);
		mIndicator = (UnderlinePageIndicator) findViewById(R.id.pagerIndicator);
		mIndicator.setViewPager(mPager);
		mIndicator.setOnPageChangeListener(pagerListener);

		// Restores the position, page count and version flag written by onSaveInstanceState; the
		// adapter has already been built from the freshly computed list at this point.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(CURRENT_SELECTED_POS)) {
				mSelectedPos = savedInstanceState.getInt(CURRENT_SELECTED_POS);
			}
			if (savedInstanceState.containsKey(FRAGMENT_ARRAY_SIZE)) {
				mContainersArraySize = savedInstanceState.getInt(FRAGMENT_ARRAY_SIZE);
			}
			if (savedInstanceState.containsKey(IS_SHORT_VERSION)) {
				mIsShortVersion = savedInstanceState.getBoolean(IS_SHORT_VERSION);
			}
		}

		mImageLoader = ImageLoader.getInstance();
		// RGB_565 stores two bytes per pixel instead of four, and IN_SAMPLE_POWER_OF_2 decodes
		// images downscaled by powers of two, which cuts bitmap memory.
		DisplayImageOptions imageLoaderOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
		// Three loader threads, with a weak-reference memory cache so the garbage collector can
		// reclaim cached bitmaps.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.threadPoolSize(3).memoryCache(new WeakMemoryCache())
				.defaultDisplayImageOptions(imageLoaderOptions).build();
		mImageLoader.init(config);

		findViewById(R.id.rightArrow).setOnClickListener(this);
		findViewById(R.id.leftArrow).setOnClickListener(this);
		// The pager starts on page 0 and onPageSelected is not fired for the initial page, so the
		// left arrow is hidden here by hand.
		findViewById(R.id.leftArrow).setVisibility(View.INVISIBLE);

		mGetStartedButton = findViewById(R.id.getStarted);
		mGetStartedButton.setOnClickListener(this);

		mSkipBtn = (TextView) findViewById(R.id.skipBtn);
		mSkipBtn.setOnClickListener(this);
		mSkipBtn.setText(AndroidPlatformServices.localize("skip_button"));
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The three keys saved here are the ones restored in onCreate.
		outState.putInt(CURRENT_SELECTED_POS, mSelectedPos);
		outState.putInt(FRAGMENT_ARRAY_SIZE, mContainersArraySize);
		outState.putBoolean(IS_SHORT_VERSION, mIsShortVersion);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Wraps each slide in its own container, appending to the list that already holds the first
	 * slide. Slide i gets container index i but sits at pager position i + 1.
	 */
	private ArrayList<Fragment> getPhoneFragments(ArrayList<SlideFragmentBase> allFragmentsSlides,
			ArrayList<Fragment> containerArray) {
		for (int i = 0; i < allFragmentsSlides.size(); i++) {
			ArrayList<SlideFragmentBase> slidesFragments = new ArrayList<SlideFragmentBase>();
			slidesFragments.add(allFragmentsSlides.get(i));
			SlideFragmentContainer currFragmentContiner = SlideFragmentContainer.newInstance(slidesFragments, i, mIsShortVersion);
			containerArray.add(currFragmentContiner);
		}
		return containerArray;
	}

	/**
	 * Groups slides three per container, appending to the list that already holds the first slide.
	 * For 12 slides, ceil(12 / 3.0) = 4 containers, and container i takes indices 3i to 3i + 2, so
	 * container 3 holds slides 9, 10 and 11.
	 */
	private ArrayList<Fragment> getTabletFragments(ArrayList<SlideFragmentBase> allFragmentsSlides,
			ArrayList<Fragment> containerArray) {
		double numOfContainers = Math.ceil(allFragmentsSlides.size() / SLIDES_COUNT_IN_TABLET);
		for (int i = 0; i < numOfContainers; i++) {
			ArrayList<SlideFragmentBase> slidesFragments = new ArrayList<SlideFragmentBase>();
			int finishPisition = (int) (i * SLIDES_COUNT_IN_TABLET + SLIDES_COUNT_IN_TABLET);
			for (int j = (int) (i * SLIDES_COUNT_IN_TABLET); j < finishPisition; j++) {
				// Guards a partial last group; for 13 slides, container 4 would span indices 12 to
				// 14 but receives only slide 12.
				if (j < allFragmentsSlides.size()) {
					slidesFragments.add(allFragmentsSlides.get(j));
				}
			}
			SlideFragmentContainer currFragmentContiner = SlideFragmentContainer.newInstance(slidesFragments, i, mIsShortVersion);
			containerArray.add(currFragmentContiner);
        }
		return containerArray;
	}
	
	/**
	 * Serves the prebuilt fragment list to the pager and records which positions currently have a
	 * live fragment, so the page listener can reach the current page and its neighbours.
	 */
	public class SlidesFragmentsAdapter extends FragmentPagerAdapter {

		/**
		 * Maps pager position to the fragment currently instantiated there; entries are added in
		 * instantiateItem and removed in destroyItem.
		 */
		SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
		private ArrayList<Fragment> mFragments;

		public SlidesFragmentsAdapter(FragmentManager fm, ArrayList<Fragment> containerArray) {
			super(fm);
			this.mFragments = containerArray;
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			registeredFragments.put(position, fragment);
			return fragment;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			registeredFragments.remove(position);
			super.destroyItem(container, position, object);
		}

		/**
		 * Returns null for any position without a live fragment, including -1 and positions past
		 * the end, so callers can pass neighbour indices without bounds checks.
		 */
		public Fragment getRegisteredFragment(int position) {
			return registeredFragments.get(position);
		}

	}

	/**
	 * Receives page changes forwarded by the indicator and updates navigation controls and
	 * animations for the newly shown page.
	 */
	OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(final int position) {
			mSelectedPos = position;
			// On the last page there is nowhere further to go, so the right arrow is hidden.
			if (mSelectedPos == mContainersArraySize - 1) {
				findViewById(R.id.rightArrow).setVisibility(View.INVISIBLE);
			} else {
				findViewById(R.id.rightArrow).setVisibility(View.VISIBLE);
			}
			if (mSelectedPos == 0) {
				findViewById(R.id.leftArrow).setVisibility(View.INVISIBLE);
			} else {
				findViewById(R.id.leftArrow).setVisibility(View.VISIBLE);
			}

			// The get-started button replaces the skip button only on the last page; on every
			// other page skip is shown.
			if (mSelectedPos == mContainersArraySize - 1) {
				mGetStartedButton.setVisibility(View.VISIBLE);
				mSkipBtn.setVisibility(View.GONE);
			} else {
				mGetStartedButton.setVisibility(View.GONE);
				mSkipBtn.setVisibility(View.VISIBLE);
			}
			
			Fragment currFragment = mAdapter.getRegisteredFragment(mSelectedPos);
			// The first slide is not a SlideFragmentContainer, so landing on page 0 starts no
			// animation.
			if (currFragment != null && currFragment instanceof SlideFragmentContainer) {
				((SlideFragmentContainer) currFragment).startAnimation();
			}

			// Stops the animations on both neighbours so only the visible page animates. On page 0
			// the left neighbour is -1, which simply yields null.
			clearAnimation(mAdapter.getRegisteredFragment(mSelectedPos - 1));
			clearAnimation(mAdapter.getRegisteredFragment(mSelectedPos + 1));
		}

		private void clearAnimation(Fragment fragment) {
			if (fragment != null && fragment instanceof SlideFragmentContainer) {
				((SlideFragmentContainer) fragment).clearAnimation();
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	/**
	 * Loads the image at the given uri into the image view.
	 * @param uri
	 * @param imageView
	 */
	@Override
	public void load(final String uri, final ImageView imageView) {
		mImageLoader.displayImage(uri, imageView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.skipBtn:
			finishTutorial();
			break;
		case R.id.getStarted:
			finishTutorial();
			break;
		case R.id.rightArrow:
			// Only moves when a next page exists. setCurrentItem then fires onPageSelected, which
			// refreshes the arrows and buttons for the new position.
			if (mSelectedPos < mContainersArraySize - 1) {
				mSelectedPos++;
				mPager.setCurrentItem(mSelectedPos);
			}
			break;
		case R.id.leftArrow:
			// Mirrors the right-arrow case at the lower bound of 0.
			if (mSelectedPos > 0) {
				mSelectedPos--;
				mPager.setCurrentItem(mSelectedPos);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Both the skip and get-started buttons end here; it is protected so subclasses can change
	 * what finishing the tutorial does.
	 */
	protected void finishTutorial() {
		finish();
	}



}
