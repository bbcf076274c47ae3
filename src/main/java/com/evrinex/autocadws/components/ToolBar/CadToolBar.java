/*
 * Runs a two-level bottom toolbar for a drawing editor and turns button clicks into tool
 * activations on the drawing's tool manager. The main row's switches open first-level bars or
 * hints through ToolbarClickListener. Tools on those bars open or close second-level state through
 * SubToolClickListener. While objects are selected, an edit row uses ToolActionClickListener
 * instead. The three listeners share mFirstLevelAction/mFirstLevelToolView, mSecondLevelAction,
 * mEditAction and mHintView, and slide views with animateTranslationY, whose duration comes from
 * mAnimationDuration. onDrawingLoaded must run before most other methods, because it sets
 * mToolManager, mDrawingSelector, mDrawingColorsHandler and mLoadedDrawingFile.
 */
package com.evrinex.autocadws.components.ToolBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lanvavex.core.Colors.ADDrawingColorsHandler;
import com.lanvavex.core.Editing.Selection.ADDrawingSelector;
import com.lanvavex.core.Editing.Selection.ADSelectionPermissions;
import com.lanvavex.core.Editing.Tools.ADMeasureToolEventData;
import com.lanvavex.core.Editing.Tools.ADToolConstants;
import com.lanvavex.core.Editing.Tools.ADToolManager;
import com.lanvavex.core.Location.ADLocationData;
import com.lanvavex.core.Location.ADLocationProvider;
import com.lanvavex.core.OpenGLCanvas.CanvasFragment;
import com.lanvavex.core.OpenGLCanvas.DrawingMarker;
import com.lanvavex.core.Preferences.ADUserEntitlements;
import com.lanvavex.core.ViewMode.ADViewModeConstants;
import com.lanvavex.services.model.entities.FileEntity;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.Analytics.CadAnalytics;
import com.evrinex.autocadws.components.Subscription.SubscriptionActivity;

import app.base.core.bus.events.DrawingLoadedEvent;
import app.base.core.bus.events.LayerChangedEvent;
import app.base.core.bus.events.LayoutChangedEvent;
import app.base.core.bus.events.RenderingModeChangedEvent;
import app.base.core.bus.events.SubscriptionChangedEvent;
import app.base.core.ui.dialogs.AnimationDialogFragment;
import app.base.core.ui.toolbar.ColorSwatchClickListener;
import app.base.core.ui.toolbar.FirstLevelHideListener;
import app.base.core.ui.toolbar.HintDismissListener;
import app.base.core.ui.toolbar.LocationMarkerView;
import app.base.core.ui.toolbar.MainToolbarHideListener;
import app.base.core.ui.toolbar.MainToolbarShowListener;
import app.base.core.ui.toolbar.MipHintHideListener;
import app.base.core.ui.toolbar.ToolbarLayoutChangeListener;
import app.base.core.ui.tracking.SessionTracker;
import app.base.core.utils.AppUtils;
import app.base.core.utils.LoadingAnimationFrames;
import app.session.state.AnalyticsSession;
import f.n.a.h;

import java.util.HashMap;
import java.util.List;

/**
 * Implements both engine listener interfaces so one view reacts to tool and selection callbacks.
 * onDrawingLoaded registers it with the tool manager and the selector, so no callback arrives
 * before a 2D drawing has loaded.
 */
public class CadToolBar extends RelativeLayout implements ADDrawingSelector.DrawingSelectorEventListener, ADToolManager.ToolsEventListener {

    /**
     * Holds the permissions last passed to updateSelectionUi. They are saved and restored as a
     * Serializable under SELECTION_PERMISSIONS, so the type must stay serializable.
     */
    public ADSelectionPermissions         mSelectionPermissions;
    /**
     * hideToolbars sets this and showToolbars clears it. While it is true, selection changes skip
     * the slide animations of the main and edit bars, so hidden toolbars are not brought back by a
     * selection.
     */
    public boolean                        mIsHidden;
    /**
     * The selector, tool manager and colors handler all come from the drawing in onDrawingLoaded
     * and stay null until then. Listener code that dereferences them assumes a drawing has loaded.
     */
    public ADDrawingSelector              mDrawingSelector;
    public ADToolManager                  mToolManager;
    public ADDrawingColorsHandler         mDrawingColorsHandler;

    /**
     * Color value of the active swatch, or -1 before any drawing has loaded. Swatches are tagged
     * with their Integer color, so findViewWithTag(mActiveColor) finds the matching swatch through
     * boxed equality. The value survives recreation under ACTIVE_COLOR.
     */
    public int mActiveColor;
    /**
     * Pixel height read once from resources in the constructor. It is the slide distance used to
     * park, show and hide the main and edit bars and to open first-level bars.
     */
    public final int mToolbarHeight;
    public final int mToolbarHintHeight;
    /**
     * Duration in milliseconds that animateTranslationY gives every animator it starts. Code sets
     * it to 0 to move views instantly and then back to 200. If a path forgot the restore, every
     * later slide would jump.
     */
    public int mAnimationDuration;

    // stores the currently visible toolbar hint
    public View mHintView;
    // true if currently restoring state
    public boolean mIsRestoreProcess;

    // first level action, selected from main toolbar
    public View mFirstLevelAction;

    // main toolbar
    public LinearLayout mMainToolbar;
    // container of the main toolbar items
    public LinearLayout mMainToolbarContainer;

    // toolbar for drawing
    public LinearLayout  mDrawToolbarContainer;
    // toolbar for drawing colors
    public LinearLayout  mColorsToolbarContainer;
    // toolbar for drawing markups
    public LinearLayout  mMarkupToolbarContainer;
    // toolbar for measurements
    public LinearLayout  mMeasureToolbarContainer;
    // toolbar for dimensions
    public LinearLayout  mDimensionToolbarContainer;
    // toolbar for edit
    public LinearLayout  mEditToolbarContainer;

    // toolbar for drawing
    public LinearLayout mDrawToolbar;
    // toolbar for drawing markups
    public LinearLayout mMarkupToolbar;
    // toolbar for measurements
    public LinearLayout mMeasurementToolbar;
    // toolbar for dimensions
    public LinearLayout mDimensionToolbar;
    // toolbar for gps
    public GPSToolView mGpsToolView;
    // toolbar color bar
    public HorizontalScrollView mColorToolbar;
    // toolbar for edit
    public LinearLayout mEditToolbar;
    // toolbar for mip mode
    public LinearLayout mFullFeatureModifyToolbar;
    // scrolling bar for main toolbar
    public CadScrollBar mMainToolbarScrollBar;
    // toolbar hint for drawing toolbar
    public ToolbarHint mDrawToolbarHint;
    // toolbar hint for drawing markups toolbar
    public ToolbarHint mMarkupToolbarHint;
    // the dimension hint
    public ToolbarHint mDimToolbarHint;
    // the main toolbar hint
    public ToolbarHint mMainToolbarHint;
    // the edit toolbar hint
    public ToolbarHint mEditToolbarHint;
    // toolbar hint for measure toolbar
    public ToolbarHint mMeasureToolbarHint;
    // mip mode upgrade hint
    public TextView mMipUpgradeHint;
    // toolbar hint for measure action
    public ToolbarMeasureView mMeasureHint;
    // toolbar hint for inserting image
    public ToolbarInsertImageView mInsertImageHint;

    /**
     * True after shrinkToolbar completes and false after expandToolbar completes. It is restored
     * from state, and resizeToolbar reads it to shrink the scroll bar again without animation.
     */
    public boolean mIsToolbarShrinked;
    /**
     * Set by the AnimatorSet listeners of expand and shrink. Both methods return at once while it
     * is true, so the two resize animations never overlap.
     */
    public boolean mIsAnimating;
    /**
     * True between the first non-empty selection and the next cleared selection. hideToolbars and
     * showToolbars use it to choose between the edit bar and the main bar.
     */
    public boolean mInEditMode;
    /**
     * Makes the wiring in onDrawingLoaded happen once. RenderingModeChangedEvent clears it, so the
     * next 2D load rebinds the managers and rebuilds the swatches.
     */
    public boolean mWasDrawingLoaded;
    /**
     * While true, showToolbars does nothing and onDrawingLoaded skips its wiring.
     */
    public boolean mIsRenderingIn3D;
    // true if current toolbar being shown as part of compact layout
    public boolean mIsCompactLayout;
    /**
     * Id of the open first-level toolbar, assigned only by onRestoreInstanceState. The shrink
     * animation looks the toolbar up by this id so it narrows together with the scroll bar.
     */
    public int mFirstLevelToolbarId;
    /**
     * The edit-row view currently selected, or null. ToolActionClickListener sets and clears it,
     * and resetEditState deselects it.
     */
    public View mEditAction;
    // stores the chosen tool id for each tool group
    public HashMap<Integer, Integer> mChosenToolPerGroupId = new HashMap<>();
    // true if second level tool is currently being switched
    public boolean mIsSecondLevelSwitching;
    /**
     * Decides whether the edit vertex and offset items may appear in updateSelectionUi, together
     * with the selection permissions.
     */
    public ADUserEntitlements mUserEntitlements = new ADUserEntitlements();
    /**
     * Computed when the view is constructed and recomputed in onSubscriptionChanged. It is true
     * when AnalyticsSession.isTrial() returns false, and it switches the select tool's target, the
     * button backgrounds, the upgrade banner and the automatic shrink.
     */
    public boolean mIsFullFeatureMode = !AnalyticsSession.isTrial();
    /**
     * On the first load the toolbars are shown with a delayed, animated shrink. Later loads only
     * add a layout listener. The value survives recreation under FIRST_LAUNCH.
     */
    public boolean mIsFirstLaunch = true;
    /**
     * updateToolEnablement reads its owner and reviewer flags, so it must be set before that
     * method first runs in onDrawingLoaded.
     */
    public FileEntity mLoadedDrawingFile;
    public long mLastChangedTime;

    // Main toolbar
    public TextView mSmartPenTool;
    /**
     * onToolChanged clicks this view again when the tool manager falls back to the default tool,
     * which closes the quick trim hint through the toggle path of ToolbarClickListener.
     */
    public TextView mQuickTrimTool;

    /**
     * Main-row switches. Each opens its own first-level bar through ToolbarClickListener, and
     * their ids are the keys of mChosenToolPerGroupId.
     */
    public TextView mDrawToolbarSwitch;
    public TextView mMarkupToolbarSwitch;
    public TextView mMeasurementToolbarSwitch;
    public TextView mDimensionToolbarSwitch;
    public TextView mGpsToolSwitch;

    /**
     * Its image is the tinted active-color icon rebuilt by updateColorIcon.
     */
    public ImageButton mColorToolSwitch;
    /**
     * Gets its click listener from applyToolbarStyle rather than the constructor, because the
     * target depends on mIsFullFeatureMode.
     */
    public TextView mSelectTool;

    /**
     * Second-level tools of the draw and markup bars. Their ids are the values stored in
     * mChosenToolPerGroupId and drive the switch in SubToolClickListener.
     */
    public TextView mDrawLine;
    public TextView mDrawPolyline;
    public TextView mDrawRect;
    public TextView mDrawCircle;
    public TextView mDrawArc;
    public TextView mDrawText;
    public TextView mDrawCloud;
    public TextView mDrawMarkup;
    public TextView mDrawArrow;
    public TextView mDrawImage;
    /**
     * Measure tools. All but quick measure slide in mMeasureHint instead of a ToolbarHint, and
     * they raise the main bar by one and a half toolbar heights instead of half.
     */
    public TextView mMeasureDistance;
    public TextView mMeasureArea;
    public TextView mMeasureRadius;
    public TextView mMeasureAngle;
    public TextView mQuickMeasure;
    /**
     * Dimension tools. Each shows mDimToolbarHint and records itself as the chosen tool of the
     * dimension group.
     */
    public TextView mDimLinear;
    public TextView mDimDiameter;
    public TextView mDimRadial;
    public TextView mDimAngular;

    /**
     * Edit-row actions, all handled by ToolActionClickListener. mColorByLayer and mEditToolApprove
     * have their own listeners instead.
     */
    public TextView mErase;
    public TextView mCopy;
    public TextView mEditText;
    public TextView mEditVertex;
    /**
     * updateSelectionUi tints its image with the selection color of the current selection.
     */
    public ImageButton mChangeColor;
    public TextView mMove;
    public TextView mScale;
    public TextView mRotate;
    public TextView mMirror;
    public TextView mOffset;
    public TextView mTrim;
    public TextView mExtend;
    public TextView mColorByLayer;
    /**
     * Its String tag, written by setFinishEditMode, decides whether a click approves and returns
     * to the default tool or deselects.
     */
    public ImageButton mEditToolApprove;

    /**
     * Inflates the layout and must do so before any findViewById. Then it seeds the per-group
     * defaults, looks up views, parks every sliding view offscreen with zero duration, wires the
     * listeners and finally styles the row. applyToolbarStyle comes last because it needs
     * mSelectTool, mFullFeatureModifyToolbar and the main-row children.
     */
    public CadToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.old_design_cad_tool_bar_view, this);
        // Keys are first-level switch ids and values are second-level tool ids. In
        // non-full-feature mode, opening a group bar clicks the stored tool again. The measure
        // group has no entry, so opening it reopens nothing.
        mChosenToolPerGroupId.put(R.id.drawTools, R.id.lineTool);
        mChosenToolPerGroupId.put(R.id.markupTools, R.id.textTool);
        mChosenToolPerGroupId.put(R.id.dimensionTools, R.id.linearDimensionTool);
        // -1 marks that no drawing colors are known yet. onDrawingLoaded replaces it with the
        // handler's active color.
        mActiveColor = -1;

        // Containers hold the clickable items. setChildrenEnabled, setChildrenClickable and
        // setGroupEnabledExcept iterate their direct children, while the toolbar views found below
        // are the ones that slide.
        mDrawToolbarContainer = (LinearLayout) findViewById(R.id.drawToolbarContainer);
        mColorsToolbarContainer = (LinearLayout) findViewById(R.id.colorsToolbarContainer);
        mMarkupToolbarContainer = (LinearLayout) findViewById(R.id.markupToolbarContainer);
        mMeasureToolbarContainer = (LinearLayout) findViewById(R.id.measureToolbarContainer);
        mDimensionToolbarContainer = (LinearLayout) findViewById(R.id.dimensionToolbarContainer);
        mEditToolbarContainer = (LinearLayout) findViewById(R.id.editToolbarContainer);

        mMainToolbarContainer = (LinearLayout) findViewById(R.id.mainToolbarContainer);
        mDrawToolbar = (LinearLayout) findViewById(R.id.drawToolBar);
        mMarkupToolbar = (LinearLayout) findViewById(R.id.markupToolBar);
        mMeasurementToolbar = (LinearLayout) findViewById(R.id.measureToolBar);
        mDimensionToolbar = (LinearLayout) findViewById(R.id.dimensionsToolBar);
        mGpsToolView = (GPSToolView) findViewById(R.id.gpsToolBar);
        mMainToolbar = (LinearLayout) findViewById(R.id.mainToolBar);
        mColorToolbar = (HorizontalScrollView) findViewById(R.id.colorToolBar);
        mEditToolbar = (LinearLayout) findViewById(R.id.editToolBar);
        mFullFeatureModifyToolbar = (LinearLayout) findViewById(R.id.modifyMipToolBar);
        mMainToolbarScrollBar = (CadScrollBar) findViewById(R.id.mainToolbarScroller);

        // init the hints
        mDrawToolbarHint = (ToolbarHint) findViewById(R.id.drawToolbarHint);
        mMarkupToolbarHint = (ToolbarHint) findViewById(R.id.markupToolbarHint);
        mDimToolbarHint = (ToolbarHint) findViewById(R.id.dimensionsToolbarHint);
        mMainToolbarHint = (ToolbarHint) findViewById(R.id.mainToolbarHint);
        mEditToolbarHint = (ToolbarHint) findViewById(R.id.editToolbarHint);
        mMeasureToolbarHint = (ToolbarHint) findViewById(R.id.measureToolbarHint);

        // underline and color the upgrade part of the hint text
        String firstPart = getResources().getString(R.string.trialEditorEnableTools);
        String secondPart = getResources().getString(R.string.trialEditorUpgradeNow);
        // The text is the two resource strings joined by one space. Both spans start at
        // firstPart.length() + 1, so they cover exactly the second string. For a first part of 6
        // characters, the spans start at index 7 and skip the space at index 6.
        SpannableString hintText = new SpannableString(String.format("%s %s", firstPart, secondPart));
        hintText.setSpan(new UnderlineSpan(), firstPart.length() + 1, hintText.length(), 8);
        hintText.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), firstPart.length() + 1, hintText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMipUpgradeHint = (TextView) findViewById(R.id.mipUpgradeHint);
        mMipUpgradeHint.setText(hintText);
        // The banner click logs the plans-screen load and starts SubscriptionActivity when the
        // check on the context returns true. Otherwise it only shows the offline alert toast.
        mMipUpgradeHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (i0.b0.t.E0(getContext())) {
                    CadAnalytics.subscriptionPlansScreenLoad(getContext().getString(R.string.event_key_value_toolbar_banner));
                    getContext().startActivity(SubscriptionActivity.newIntent(getContext(), 2));
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.landingPage_StartTrial_subscribe_OfflineAlert), Toast.LENGTH_LONG).show();
                }
            }
        });

        mMeasureHint = (ToolbarMeasureView) findViewById(R.id.measureView);
        mInsertImageHint = (ToolbarInsertImageView) findViewById(R.id.insertImageView);
        // The heights are final, so later resources or configuration changes are not picked up
        // while this view lives.
        mToolbarHintHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_hint_height);
        mToolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        getResources().getDimensionPixelSize(R.dimen.toolbar_margin);

        // hide components
        mAnimationDuration = 0;
        // mAnimationDuration is 0 here, so each call moves its view straight from 0 down by the
        // given offset. This parks hints and bars below their resting place before the first show.
        animateTranslationY(mDrawToolbarHint, 0, mToolbarHintHeight, null);
        animateTranslationY(mMarkupToolbarHint, 0, mToolbarHintHeight, null);
        animateTranslationY(mDimToolbarHint, 0, mToolbarHintHeight, null);
        animateTranslationY(mMainToolbarHint, 0, mToolbarHintHeight, null);
        animateTranslationY(mEditToolbarHint, 0, mToolbarHintHeight, null);
        animateTranslationY(mMeasureToolbarHint, 0, mToolbarHintHeight, null);
        animateTranslationY(mMainToolbar, 0, mToolbarHeight, null);
        animateTranslationY(mEditToolbar, 0, mToolbarHeight, null);
        // The insert-image and measure views are parked by toolbar height plus hint height, the
        // same distance their open animations later move them up by.
        animateTranslationY(mInsertImageHint, 0, mToolbarHeight + mToolbarHintHeight, null);
        animateTranslationY(mMeasureHint, 0, mToolbarHeight + mToolbarHintHeight, null);
        animateTranslationY(mGpsToolView, 0, mToolbarHintHeight, null);
        // Restored so that every slide after construction animates.
        mAnimationDuration = 200;

        // Smart pen and quick trim target mMainToolbarHint rather than a bar. Their first-level
        // click shows a hint and activates a tool instead of sliding a bar in.
        mSmartPenTool = (TextView) findViewById(R.id.smartpenTool);
        mSmartPenTool.setOnClickListener(new ToolbarClickListener(mMainToolbarHint));
        mQuickTrimTool = (TextView) findViewById(R.id.quickTrimTool);
        mQuickTrimTool.setOnClickListener(new ToolbarClickListener(mMainToolbarHint));
        // Each switch gets its own listener that remembers the bar it opens. The listener records
        // the pairing of switch and bar in mFirstLevelAction and mFirstLevelToolView when the bar
        // opens.
        mDrawToolbarSwitch = (TextView) findViewById(R.id.drawTools);
        mDrawToolbarSwitch.setOnClickListener(new ToolbarClickListener(mDrawToolbar));
        mMarkupToolbarSwitch = (TextView) findViewById(R.id.markupTools);
        mMarkupToolbarSwitch.setOnClickListener(new ToolbarClickListener(mMarkupToolbar));
        mMeasurementToolbarSwitch = (TextView) findViewById(R.id.measureTools);
        mMeasurementToolbarSwitch.setOnClickListener(new ToolbarClickListener(mMeasurementToolbar));
        mDimensionToolbarSwitch = (TextView) findViewById(R.id.dimensionTools);
        mDimensionToolbarSwitch.setOnClickListener(new ToolbarClickListener(mDimensionToolbar));
        mGpsToolSwitch = (TextView) findViewById(R.id.gpsTool);
        mGpsToolSwitch.setOnClickListener(new ToolbarClickListener(mGpsToolView));
        mColorToolSwitch = (ImageButton) findViewById(R.id.colorTool);
        mColorToolSwitch.setOnClickListener(new ToolbarClickListener(mColorToolbar));
        // Only looked up here. applyToolbarStyle attaches its listener below.
        mSelectTool = (TextView) findViewById(R.id.selectTool);

        //region Draw Tool Bar
        // Draw toolbar
        mDrawLine = (TextView) findViewById(R.id.lineTool);
        // Each sub-tool listener gets the bar to slide and the container whose children are made
        // unclickable while the slide runs.
        mDrawLine.setOnClickListener(new SubToolClickListener(mDrawToolbar, mDrawToolbarContainer));
        mDrawPolyline = (TextView) findViewById(R.id.polylineTool);
        mDrawPolyline.setOnClickListener(new SubToolClickListener(mDrawToolbar, mDrawToolbarContainer));
        mDrawRect = (TextView) findViewById(R.id.rectangleTool);
        mDrawRect.setOnClickListener(new SubToolClickListener(mDrawToolbar, mDrawToolbarContainer));
        mDrawCircle = (TextView) findViewById(R.id.circleTool);
        mDrawCircle.setOnClickListener(new SubToolClickListener(mDrawToolbar, mDrawToolbarContainer));
        mDrawArc = (TextView) findViewById(R.id.arcTool);
        mDrawArc.setOnClickListener(new SubToolClickListener(mDrawToolbar, mDrawToolbarContainer));
        //endregion

        //region Markup Tool Bar
        // Markup toolbar
        mDrawText = (TextView) findViewById(R.id.textTool);
        mDrawText.setOnClickListener(new SubToolClickListener(mMarkupToolbar, mMarkupToolbarContainer));
        mDrawCloud = (TextView) findViewById(R.id.cloudTool);
        mDrawCloud.setOnClickListener(new SubToolClickListener(mMarkupToolbar, mMarkupToolbarContainer));
        mDrawMarkup = (TextView) findViewById(R.id.markerTool);
        mDrawMarkup.setOnClickListener(new SubToolClickListener(mMarkupToolbar, mMarkupToolbarContainer));
        mDrawArrow = (TextView) findViewById(R.id.arrowTool);
        mDrawArrow.setOnClickListener(new SubToolClickListener(mMarkupToolbar, mMarkupToolbarContainer));
        mDrawImage = (TextView) findViewById(R.id.imageTool);
        mDrawImage.setOnClickListener(new SubToolClickListener(mMarkupToolbar, mMarkupToolbarContainer));
        //endregion

        //region Measure Tool bar
        // Measure toolbar
        mMeasureDistance = (TextView) findViewById(R.id.measureDistanceTool);
        mMeasureDistance.setOnClickListener(new SubToolClickListener(mMeasurementToolbar, mMeasureToolbarContainer));
        mMeasureArea = (TextView) findViewById(R.id.measureAreaTool);
        mMeasureArea.setOnClickListener(new SubToolClickListener(mMeasurementToolbar, mMeasureToolbarContainer));
        mMeasureRadius = (TextView) findViewById(R.id.measureRadiusTool);
        mMeasureRadius.setOnClickListener(new SubToolClickListener(mMeasurementToolbar, mMeasureToolbarContainer));
        mMeasureAngle = (TextView) findViewById(R.id.measureAngleTool);
        mMeasureAngle.setOnClickListener(new SubToolClickListener(mMeasurementToolbar, mMeasureToolbarContainer));
        mQuickMeasure = (TextView) findViewById(R.id.quickMeasureTool);
        mQuickMeasure.setOnClickListener(new SubToolClickListener(mMeasurementToolbar, mMeasureToolbarContainer));
        //endregion

        //region Dimension Tool Bar
        // Dimension toolbar
        mDimLinear = (TextView) findViewById(R.id.linearDimensionTool);
        mDimLinear.setOnClickListener(new SubToolClickListener(mDimensionToolbar, mDimensionToolbarContainer));
        mDimDiameter = (TextView) findViewById(R.id.diameterDimensionTool);
        mDimDiameter.setOnClickListener(new SubToolClickListener(mDimensionToolbar, mDimensionToolbarContainer));
        mDimRadial = (TextView) findViewById(R.id.radiusDimensionTool);
        mDimRadial.setOnClickListener(new SubToolClickListener(mDimensionToolbar, mDimensionToolbarContainer));
        mDimAngular = (TextView) findViewById(R.id.angularDimensionTool);
        mDimAngular.setOnClickListener(new SubToolClickListener(mDimensionToolbar, mDimensionToolbarContainer));
        //endregion

        // Edit toolbar
        mErase = (TextView) findViewById(R.id.eraseTool);
        // Every edit item gets a separate listener instance, but they share state through
        // mEditAction on the outer view.
        mErase.setOnClickListener(new ToolActionClickListener());
        mCopy = (TextView) findViewById(R.id.copyTool);
        mCopy.setOnClickListener(new ToolActionClickListener());
        mEditText = (TextView) findViewById(R.id.editTextTool);
        mEditText.setOnClickListener(new ToolActionClickListener());
        mEditVertex = (TextView) findViewById(R.id.editVertexTool);
        mEditVertex.setOnClickListener(new ToolActionClickListener());
        mChangeColor = (ImageButton) findViewById(R.id.changeColorTool);
        mChangeColor.setOnClickListener(new ToolActionClickListener());
        mMove = (TextView) findViewById(R.id.moveTool);
        mMove.setOnClickListener(new ToolActionClickListener());
        mScale = (TextView) findViewById(R.id.scaleTool);
        mScale.setOnClickListener(new ToolActionClickListener());
        mRotate = (TextView) findViewById(R.id.rotateTool);
        mRotate.setOnClickListener(new ToolActionClickListener());
        mMirror = (TextView) findViewById(R.id.mirrorTool);
        mMirror.setOnClickListener(new ToolActionClickListener());
        mOffset = (TextView) findViewById(R.id.offsetTool);
        mOffset.setOnClickListener(new ToolActionClickListener());
        mTrim = (TextView) findViewById(R.id.trimTool);
        mTrim.setOnClickListener(new ToolActionClickListener());
        mExtend = (TextView) findViewById(R.id.extendTool);
        mExtend.setOnClickListener(new ToolActionClickListener());
        mEditToolApprove = (ImageButton) findViewById(R.id.finishEdit);
        mColorByLayer = (TextView) findViewById(R.id.colorByLayer);
        // Makes the handler's active color the by-layer color, then clicks the swatch whose tag
        // equals the resulting color, so the usual swatch click path runs. A swatch tagged with
        // that color must exist.
        mColorByLayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // sets the selected color to be the color by layer option
                mDrawingColorsHandler.setActiveColorByLayer();

                // clicking the selected color button
                findViewWithTag(mDrawingColorsHandler.getActiveColor()).callOnClick();
            }
        });
        // The tag FINISHEDIT_APPROVE comes from setFinishEditMode(false). In that case the click
        // returns to the default tool and flips the button back to deselect mode. Any other tag,
        // including null, deselects the current selection.
        mEditToolApprove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditToolApprove.getTag() != null && mEditToolApprove.getTag().toString().equalsIgnoreCase("FINISHEDIT_APPROVE")) {
                    mToolManager.setDefaultTool();
                    setFinishEditMode(true);
                } else {
                    mToolManager.deselect();
                }
            }
        });

        // Runs last because it reads the fields looked up above.
        applyToolbarStyle();
    }

    /**
     * A rendering-mode event records whether the view is now 3D and hides the toolbars. Clearing
     * mWasDrawingLoaded makes the next 2D load rewire everything. Clearing mIsHidden afterwards
     * lets a later hideToolbars act again instead of returning early.
     */
    @h
    public void RenderingModeChangedEvent(RenderingModeChangedEvent event) {
        mIsRenderingIn3D = event.mode == ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode3D;
        hideToolbars();
        mWasDrawingLoaded = false;
        mIsHidden = false;
    }

    /**
     * Binds the view to a newly loaded 2D drawing. It takes the managers, registers this view as
     * listener, sets up the gps tool and its canvas marker, and rebuilds the color swatches. It
     * then updates enablement and shows the toolbars on the first launch.
     */
    @h
    public void onDrawingLoaded(DrawingLoadedEvent event) {
        // A null event is ignored.
        if(event != null) {
            mIsRenderingIn3D = event.drawing.viewModeManager().isRenderingIn3D();
            // In 3D nothing is wired, and mWasDrawingLoaded stays false, so a later 2D load still
            // goes through the full setup.
            if (mIsRenderingIn3D) {
                return;
            }
            // Runs the setup at most once until RenderingModeChangedEvent clears the flag.
            if (!mWasDrawingLoaded) {
                mWasDrawingLoaded = true;
                mLoadedDrawingFile = event.drawingFile;
                mToolManager = event.drawing.toolManager();
                mDrawingSelector = event.drawing.drawingSelectionManager();
                mDrawingColorsHandler = event.drawing.drawingColorsManager();
                // From here on this view receives tool and selection callbacks, which dereference
                // the managers assigned just above.
                mToolManager.setToolsEventListener(this);
                mDrawingSelector.setSelectorListener(this);
                mInsertImageHint.setToolManager(mToolManager);

                // init location provider and gps tool
                ADLocationProvider locationProvider = event.drawing.locationManager();
                // The gps view gets the canvas controller and the location provider, and becomes
                // the provider's listener before updateView draws its state.
                mGpsToolView.canvasController = event.drawing.canvasController();
                mGpsToolView.locationProvider = locationProvider;
                locationProvider.setLocationProviderEventListener(mGpsToolView);
                mGpsToolView.updateView();
                // The host context must be a FragmentActivity holding a CanvasFragment under
                // R.id.canvas. The marker is added at (0, 0) and hidden until a location is shown.
                DrawingMarker marker = ((CanvasFragment) ((FragmentActivity) mGpsToolView.getContext()).getSupportFragmentManager().findFragmentById(R.id.canvas))
                        .addMarker(new LocationMarkerView(mGpsToolView.getContext()), new PointF(0.0f, 0.0f), 0);
                mGpsToolView.locationMarker = marker;
                if (marker != null) {
                    marker.setVisible(false);
                }
                // restore a previously selected location
                if (mGpsToolView.state.ordinal() == 3) {
                    // When the gps view's state enum is at ordinal 3, the provider's stored point
                    // is replayed. It counts as selected when the provider reports a steady
                    // location and as pending otherwise, and nothing happens when no point is
                    // stored.
                    PointF selectedPoint = mGpsToolView.locationProvider.getSelectedPoint();
                    if (selectedPoint != null) {
                        if (mGpsToolView.locationProvider.isLocationSteady()) {
                            mGpsToolView.onLocationSelected(selectedPoint);
                        } else {
                            mGpsToolView.onPendingLocationSelected(selectedPoint);
                        }
                    }
                }
                // Pushes the provider's last known location so the gps view shows it without
                // waiting for the next update.
                ADLocationData currentLocation = mGpsToolView.locationProvider.getCurrentLocation();
                if (currentLocation != null) {
                    mGpsToolView.onLocationUpdate(currentLocation);
                }

                SessionTracker.getInstance().endSession();

                // add click listeners
                mMeasureHint.setConfirmClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Confirming the measure hint returns to the default tool. onToolChanged
                        // then closes the open second-level measure tool.
                        mToolManager.setDefaultTool();
                    }
                });

                // add colors
                List<Integer> drawingColors = mDrawingColorsHandler.getDrawingColors();
                // Swatches are rebuilt from the handler's color list, and the active color is read
                // first so the matching swatch can start selected.
                mActiveColor = mDrawingColorsHandler.getActiveColor();
                ViewGroup.LayoutParams containerLayoutParams = mColorByLayer.getLayoutParams();
                int swatchMinWidth = getResources().getDimensionPixelSize(R.dimen.old_design_toolbar_item_min_width);
                // remove swatches added by an earlier load
                for (int i = mColorsToolbarContainer.getChildCount() - 1; i >= 0; i--) {
                    // Runs backwards so removing a child does not shift the indices still to
                    // visit. Only children tagged with an Integer, which are swatches from an
                    // earlier load, are removed, so fixed items of the container stay.
                    if (mColorsToolbarContainer.getChildAt(i).getTag() instanceof Integer) {
                        mColorsToolbarContainer.removeViewAt(i);
                    }
                }
                // Each color becomes an ImageView tagged with the boxed color. findViewWithTag
                // later locates swatches by that value.
                for (final int color : drawingColors) {
                    // create the swatch and tag it with the color number
                    ImageView swatch = new ImageView(getContext());
                    // Tagging with the color also means clearColorSelection and setColorsEnabled
                    // treat these views like any other child of the container.
                    swatch.setTag(color);
                    // set layout params so swatch is added according to the scroll view.
                    swatch.setLayoutParams(containerLayoutParams);
                    // The swatch takes the same layout params as the color-by-layer item, plus a
                    // minimum width from resources, so swatches line up with it in the scroll
                    // view.
                    swatch.setMinimumWidth(swatchMinWidth);
                    // mutate() gives this swatch its own drawable state, so tinting one swatch
                    // does not recolor the others loaded from the same resource.
                    LayerDrawable selectionCircle = (LayerDrawable) getResources().getDrawable(R.drawable.old_design_toolbar_active_color_icon).mutate();
                    tintActiveColorIcon(selectionCircle,color);

                    // add properties to the swatch
                    swatch.setScaleType(ImageView.ScaleType.CENTER);
                    swatch.setBackgroundResource(R.drawable.old_design_toolbar_item_selector);
                    swatch.setImageDrawable(selectionCircle);

                    // check if this swatch is the active one and if so set it as selected
                    if (mActiveColor == color) {
                        // Only the swatch equal to mActiveColor starts selected. With duplicate
                        // colors in the list, every matching swatch would be selected.
                        swatch.setSelected(true);
                    }
                    swatch.setOnClickListener(new ColorSwatchClickListener(this));

                    // add it to the view
                    mColorsToolbarContainer.addView(swatch);
                }
                // Runs after mActiveColor is set above, so the switch icon shows the loaded active
                // color.
                updateColorIcon();

                // update enablement
                updateToolEnablement();

                // The first launch shows the main bar with an animated, delayed shrink, then
                // clears the flag. Later loads register a ToolbarLayoutChangeListener on this view
                // instead.
                if (mIsFirstLaunch) {
                    // show the toolbars
                    showToolbars(true, true, true);
                    mIsFirstLaunch = false;
                } else {
                    addOnLayoutChangeListener(new ToolbarLayoutChangeListener(this));
                }
            }
        }
    }

    /**
     * Clicking the open first-level action again closes its bar through the toggle path of
     * ToolbarClickListener.
     */
    @h
    public void onLayoutChanged(LayoutChangedEvent event) {
        if (mFirstLevelAction != null) {
            // hide the first level toolbar
            mFirstLevelAction.callOnClick();
        }
    }

    /**
     * Subscription changes are acted on only after a drawing has loaded, because enablement reads
     * mLoadedDrawingFile.
     */
    @h
    public void onSubscriptionChanged(SubscriptionChangedEvent event) {
        if (mWasDrawingLoaded) {
            // update mip mode
            mIsFullFeatureMode = !AnalyticsSession.isTrial();

            // Restyling comes before dismissing, because applyToolbarStyle may hide the modify
            // toolbar and rebind the select tool's listener.
            applyToolbarStyle();
            // dismiss sub toolbars
            dismissSubToolbars();
            // enable disable tools
            updateToolEnablement();

            // set width and translation of the main toolbar scrollbar to max
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            // The scroll bar is reset to full width and no offset, undoing any shrink, before the
            // children are shown again.
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // On a tablet the width is the toolbar_max_width resource. Otherwise it is the display
            // width in pixels, so a 1080-pixel-wide phone gets a 1080-pixel bar at translation 0.
            int width = AppUtils.isTablet(getContext()) ? getResources().getDimensionPixelSize(R.dimen.toolbar_max_width) : size.x;
            mMainToolbarScrollBar.getLayoutParams().width = (int) (width);
            mMainToolbarScrollBar.setTranslationX(0);
            mMainToolbarScrollBar.requestLayout();
            // set the children of the main toolbar to be visible
            setChildrenHidden(mMainToolbarContainer, false);

            // show toolbars
            showToolbars(false, false, false);
        }

    }

    /**
     * Requires mDrawingColorsHandler, so a drawing must have loaded. The active color becomes the
     * by-layer color and all swatches are deselected before the icon is rebuilt.
     */
    @h
    public void onLayerChanged(LayerChangedEvent event) {
        // sets the selected color to be the color by layer option
        mDrawingColorsHandler.setActiveColorByLayer();

        // clear selected color
        clearColorSelection();

        // update the color icon
        updateColorIcon();
    }

    /**
     * Updates the color icon to reflect the active drawing color
     */
    public final void updateColorIcon() {
        // Tints the active-color layer with mActiveColor and sets the result on the color switch.
        // This drawable is not mutated, unlike the swatch icons.
        LayerDrawable selectionCircle = (LayerDrawable) getResources().getDrawable(R.drawable.old_design_toolbar_active_color_icon);
        tintActiveColorIcon(selectionCircle,mActiveColor);
        mColorToolSwitch.setImageDrawable(selectionCircle);
    }

    /**
     * Measurement updates from the tool manager are passed straight to the measure view.
     */
    @Override
    public void onMeasureToolUpdated(ADMeasureToolEventData data) {
        mMeasureHint.setData(data);
    }

    /**
     * Any request clicks the edit vertex item, whatever the argument, so the change goes through
     * ToolActionClickListener like a user tap.
     */
    @Override
    public void handleToolChangeRequested(int i) {
        // switch to the edit vertex tool
        findViewById(R.id.editVertexTool).performClick();
    }

    /**
     * When the tool manager is back on its default tool, an open quick trim is closed by clicking
     * it again, and so is the open second-level action.
     */
    @Override
    public void onToolChanged() {
        // reset values on tool changed
        if (mToolManager.isDefaultToolSelected() && mQuickTrimTool.isSelected()) {
            mQuickTrimTool.callOnClick();
        }

        // The second-level close is skipped while mIsSecondLevelSwitching is true.
        // SubToolClickListener sets that flag when a tool is chosen while another second-level
        // tool is open.
        if (mToolManager.isDefaultToolSelected() && mSecondLevelAction != null && !mIsSecondLevelSwitching) {
            mSecondLevelAction.callOnClick();
        }
    }

    /**
     * Selection changes are handled only when AnalyticsSession.isTrial() is true. A cleared
     * selection leaves edit mode, and a non-empty one enters it and refreshes the edit row.
     */
    @Override
    public void onSelectionChanged(ADSelectionPermissions adSelectionPermissions) {

        if (!AnalyticsSession.isTrial()) {
            return;
        }

        // A cleared selection slides out the color and edit bars, slides the main bar back and
        // reselects the active-color swatch.
        if (mDrawingSelector.isEmptySelection()) {
            // selection cleared
            if (!mInEditMode) {
                // Repeated clears outside edit mode do nothing, so the exit animations do not run
                // twice.
                return;
            }
            // Edit mode is cleared before resetEditState and the animations, so later callbacks
            // see the new mode.
            mInEditMode = false;

            // reset edit action
            resetEditState();

            // slide out the color bar if necessary
            if (mColorToolbar.getVisibility() == View.VISIBLE) {
                // The colors bar moves from minus its height to 0, and becomes GONE at the end.
                animateTranslationY(mColorToolbar, -mColorToolbar.getHeight(), mColorToolbar.getHeight(), new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        mColorToolbar.setVisibility(View.GONE);
                    }
                });
            }

            // slide out the edit toolbar
            if (!mIsHidden) {
                // The edit bar moves from 0 down by its height. At the end its items become
                // clickable again and it becomes GONE.
                animateTranslationY(mEditToolbar, 0, mEditToolbar.getHeight(), new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setChildrenClickable(CadToolBar.this, mEditToolbarContainer, true);

                        mEditToolbar.setVisibility(View.GONE);
                    }
                });
            }

            // slide in the main toolbar
            if (!mIsHidden) {
                // The main bar moves from its height up to 0, with the listener from
                // MainToolbarShowListener or MainToolbarHideListener as given.
                animateTranslationY(mMainToolbar, mMainToolbar.getHeight(), -mMainToolbar.getHeight(), new MainToolbarHideListener(this));
            }

            // The swatch matching the active color is reselected, replacing the selection color
            // marked in edit mode.
            clearColorSelection();
            View selectionColorView = findViewWithTag(mActiveColor);
            if (selectionColorView != null) {
                selectionColorView.setSelected(true);
            }

        } else {

            // selection changed
            if (!mInEditMode) {
                // Entering edit mode happens once per selection session. Later changes only
                // refresh the edit row below.
                mInEditMode = true;

                // When the main bar is not GONE, an open first-level bar moves from minus its
                // height to 0 and its action is cleared, and then the main bar moves from 0 down
                // by its height unless the toolbars are hidden.
                if (mMainToolbar.getVisibility() != View.GONE) {
                    // hide first level toolbar
                    if (mFirstLevelToolView != null) {
                        animateTranslationY(mFirstLevelToolView, -mFirstLevelToolView.getHeight(), mFirstLevelToolView.getHeight(), new FirstLevelHideListener(this));

                        mFirstLevelAction.setSelected(false);
                        mFirstLevelAction = null;
                    }

                    // hide main toolbar
                    if (!mIsHidden) {
                        animateTranslationY(mMainToolbar, 0, mMainToolbar.getHeight(), new MainToolbarShowListener(this));
                    }
                }
            }

            // Runs on every non-empty change, so the edit items follow each new selection.
            updateSelectionUi(adSelectionPermissions);
        }
    }

    @Override
    public void onKnobTouched(ADToolConstants.ADToolTypes adToolTypes) {
    }

    /**
     * The whole view is hidden while a tool edits and shown again when the edit ends.
     */
    @Override
    public void onToolEditingStarted() {
        setVisibility(GONE);
    }

    @Override
    public void onToolEditingEnded() {
        setVisibility(VISIBLE);
    }

    /**
     * Shows the limit with the count as argument and closes any open first-level bar by clicking
     * its action again.
     */
    @Override
    public void onReachedMaxSelection(int maxSelectedObjects) {
        Toast.makeText(getContext(), getResources().getString(R.string.selectionLimitXObjects, maxSelectedObjects), Toast.LENGTH_LONG).show();
        if (mFirstLevelAction != null) {
            // hide the first level toolbar
            mFirstLevelAction.callOnClick();
        }
    }

    @Override
    public void onToolErrorMessageReceived(String message) {
        Toast.makeText(this.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a loading dialog for a long tool action. The context must be a FragmentActivity, and
     * the dialog is registered under UPLOAD_IMAGE_DIALOG_TAG so onToolLongActionFinished can find
     * it.
     */
    @Override
    public void onToolLongActionStarted() {
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        int[] dialogAnimation = LoadingAnimationFrames.FRAMES;
        AnimationDialogFragment uploadImageDialog = new AnimationDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putIntArray("AnimationFrames", dialogAnimation);
        arguments.putString("AnimationText", "");
        arguments.putInt("BackgroundColor", -1);
        uploadImageDialog.setArguments(arguments);
        uploadImageDialog.show(fm, "UPLOAD_IMAGE_DIALOG_TAG");
    }

    /**
     * Dismisses the dialog found by the same tag. If none is showing, nothing happens.
     */
    @Override
    public void onToolLongActionFinished() {
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        DialogFragment uploadImageDialog = (DialogFragment) fm.findFragmentByTag("UPLOAD_IMAGE_DIALOG_TAG");
        if (uploadImageDialog != null) {
            uploadImageDialog.dismiss();
        }
    }

    @Override
    public void onTransformToolAborted() {
        resetEditState();
    }

    /**
     * Repeated calls do nothing until mIsHidden is cleared. In edit mode only the edit bar slides
     * down. Otherwise open levels are closed instantly and the main bar slides down by
     * mToolbarHeight.
     */
    public void hideToolbars() {
        if (mIsHidden) {
            return;
        }

        mIsHidden = true;

        if (mInEditMode) {
            // slide the edit toolbar
            animateTranslationY(mEditToolbar, 0, mEditToolbar.getHeight(), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    mEditToolbar.setVisibility(View.GONE);
                }
            });
        } else {
            // With duration 0 the level-closing clicks below move their views instantly.
            mAnimationDuration = 0;

            // slide out second level toolbars
            if (mSecondLevelAction != null) {
                // The second level is closed first. While a second level is open, the first-level
                // click only closes that second level and returns, so reversing the order would
                // leave the first-level bar open.
                mSecondLevelAction.callOnClick();
            }

            // slide out first level toolbar
            if (mFirstLevelAction != null) {
                mFirstLevelAction.callOnClick();
            }

            // slide main components down
            mAnimationDuration = 200;
            // The duration goes back to 200 before this call, so only the main bar animates, from
            // 0 down by mToolbarHeight.
            animateTranslationY(mMainToolbar, 0, mToolbarHeight, null);
        }
    }

    /**
     * In full-feature mode with a shrunk bar, the scroll bar is set to its minimum width and
     * centered before the toolbars are shown again without a new shrink.
     */
    public void resizeToolbar() {
        if (mIsFullFeatureMode && mIsToolbarShrinked) {
            // shrink the scroll bar to its minimum width and center it
            int width = getResources().getDimensionPixelSize(R.dimen.toolbar_min_width);
            // The offset is half the row width minus half the minimum width, using integer
            // division. A row 800 pixels wide with a 200-pixel minimum gives 400 − 100 = 300.
            float scrollbar_translation = ((AppUtils.isTablet(getContext()) ? getResources().getDimensionPixelSize(R.dimen.toolbar_max_width) : mMainToolbar.getWidth()) / 2) - (width / 2);

            mMainToolbarScrollBar.getLayoutParams().width = width;
            mMainToolbarScrollBar.setTranslationX(scrollbar_translation);
            mMainToolbarScrollBar.requestLayout();
        }

        // show toolbars
        showToolbars(false, false, false);
    }

    /**
     * Stores the draw tool and clicks the draw switch. If the draw bar is already open, this click
     * closes it. When it opens in non-full-feature mode, the stored tool is clicked at the end of
     * the slide.
     */
    public void setDrawToolId(int drawToolId){
        mChosenToolPerGroupId.put(R.id.drawTools, drawToolId);
        findViewById(R.id.drawTools).performClick();
    }

    /**
     * Expects the Bundle written by onSaveInstanceState. Views are found again by their saved ids,
     * and a null view was saved as 0.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle savedState = (Bundle)state;
        int firstLevelActionSelectedID = savedState.getInt("FIRST_LEVEL_ACTION");
        int secondLevelActionSelectedID = savedState.getInt("SECOND_LEVEL_ACTION");
        int editActionSelectedID = savedState.getInt("EDIT_ACTION");
        mFirstLevelToolbarId = savedState.getInt("FIRST_LEVEL_TOOLBAR_ID");
        mInEditMode = savedState.getBoolean("IN_EDIT_MODE");
        mSelectionPermissions = (ADSelectionPermissions) savedState.getSerializable("SELECTION_PERMISSIONS");
        mIsHidden = savedState.getBoolean("IS_HIDDEN");
        mIsToolbarShrinked = savedState.getBoolean("IS_TOOLBAR_SHRINKED");
        mActiveColor = savedState.getInt("ACTIVE_COLOR", -1);
        mIsFirstLaunch = savedState.getBoolean("FIRST_LAUNCH");

        // find the selected views
        mFirstLevelAction = findViewById(firstLevelActionSelectedID);
        // Only references are restored here. No animation runs, and selection state of the views
        // comes from the parent's restore.
        mSecondLevelAction = findViewById(secondLevelActionSelectedID);
        mEditAction = findViewById(editActionSelectedID);
        // Replaces the map built in the constructor with the saved one.
        mChosenToolPerGroupId = (HashMap<Integer, Integer>) savedState.getSerializable("CHOSEN_TOOLS");

        // Listeners check this flag to skip tool activation and analytics while views are replayed
        // after recreation.
        mIsRestoreProcess = true;
        // The parent's own state was nested under INSTANCE_STATE and is unwrapped here.
        super.onRestoreInstanceState(savedState.getParcelable("INSTANCE_STATE"));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("INSTANCE_STATE", super.onSaveInstanceState());
        // Views are saved by id, with 0 for null, so restoring depends on the same ids existing in
        // the new layout.
        bundle.putInt("FIRST_LEVEL_ACTION", mFirstLevelAction == null ? 0 : mFirstLevelAction.getId());
        bundle.putInt("SECOND_LEVEL_ACTION", mSecondLevelAction == null ? 0 : mSecondLevelAction.getId());
        bundle.putInt("FIRST_LEVEL_TOOLBAR_ID", mFirstLevelToolView == null ? 0 : mFirstLevelToolView.getId());
        bundle.putInt("EDIT_ACTION", mEditAction == null ? 0 : mEditAction.getId());
        bundle.putBoolean("IN_EDIT_MODE", mInEditMode);
        bundle.putSerializable("SELECTION_PERMISSIONS", mSelectionPermissions);
        bundle.putBoolean("IS_HIDDEN", mIsHidden);
        bundle.putBoolean("IS_TOOLBAR_SHRINKED", mIsToolbarShrinked);
        bundle.putInt("ACTIVE_COLOR", mActiveColor);
        bundle.putBoolean("FIRST_LAUNCH", mIsFirstLaunch);
        bundle.putSerializable("CHOSEN_TOOLS", mChosenToolPerGroupId);

        return bundle;
    }

    /**
     * Updates the elements enablement based on the user subscription plan.
     */
    public final void updateToolEnablement() {
        // Non-trial branch: the group switches are enabled, smart pen and quick trim are disabled,
        // and gps is disabled for reviewers. The draw, markup and dimension items and the swatches
        // are all disabled.
        if (!AnalyticsSession.isTrial()) {
            mDrawToolbarSwitch.setEnabled(true);
            mMarkupToolbarSwitch.setEnabled(true);
            mMeasurementToolbarSwitch.setEnabled(true);
            mDimensionToolbarSwitch.setEnabled(true);
            mQuickTrimTool.setEnabled(false);
            mSmartPenTool.setEnabled(false);
            mGpsToolSwitch.setEnabled(!mLoadedDrawingFile.isReviewer());
            mColorToolSwitch.setEnabled(true);
            mSelectTool.setEnabled(true);


            // draw toolbar popup
            setChildrenEnabled(mDrawToolbarContainer, false);

            // markup toolbar popup
            setChildrenEnabled(mMarkupToolbarContainer, false);

            // dim toolbar popup
            setChildrenEnabled(mDimensionToolbarContainer, false);

            // color toolbar
            setColorsEnabled(false);
        } else {
            // Trial branch: each condition is false only for a reviewer who is not the owner. An
            // owner reviewer and any non-reviewer get the item enabled, and measurement stays
            // enabled for everyone.
            mDrawToolbarSwitch.setEnabled(!mLoadedDrawingFile.isOwner && mLoadedDrawingFile.isReviewer() ? false : true);
            mMarkupToolbarSwitch.setEnabled(!mLoadedDrawingFile.isOwner && mLoadedDrawingFile.isReviewer() ? false : true);
            mQuickTrimTool.setEnabled(!mLoadedDrawingFile.isOwner && mLoadedDrawingFile.isReviewer() ? false : true);
            mSmartPenTool.setEnabled(!mLoadedDrawingFile.isOwner && mLoadedDrawingFile.isReviewer() ? false : true);
            mMeasurementToolbarSwitch.setEnabled(true);
            mDimensionToolbarSwitch.setEnabled(!mLoadedDrawingFile.isOwner && mLoadedDrawingFile.isReviewer() ? false : true);
            mGpsToolSwitch.setEnabled(!mLoadedDrawingFile.isOwner && mLoadedDrawingFile.isReviewer() ? false : true);
            mColorToolSwitch.setEnabled(!mLoadedDrawingFile.isOwner && mLoadedDrawingFile.isReviewer() ? false : true);
            mSelectTool.setEnabled(!mLoadedDrawingFile.isOwner && mLoadedDrawingFile.isReviewer() ? false : true);

            // draw toolbar
            setChildrenEnabled(mDrawToolbarContainer, true);

            // markup toolbar
            setChildrenEnabled(mMarkupToolbarContainer, true);

            // dim toolbar
            setChildrenEnabled(mDimensionToolbarContainer, true);

            // color toolbar
            setColorsEnabled(true);
        }
    }

    /**
     * Enables or disables the children of the toolbar.
     * @param enabled true for enabled else false
     */
    public final void setChildrenEnabled(ViewGroup container, boolean enabled) {
        // Touches only direct children, not deeper descendants.
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            container.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Enables or disables the color swatches and dims them when disabled.
     * @param enabled true for enabled else false
     */
    public final void setColorsEnabled(boolean enabled) {
        // Disabled swatches are also drawn at half alpha so their state is visible. Enabling
        // restores full alpha.
        setChildrenEnabled(mColorsToolbarContainer, enabled);
        float visibility = enabled ? 1 : .5f;

        // alpha for color swatches
        for (int i = 0; i < mColorsToolbarContainer.getChildCount(); i++) {
            mColorsToolbarContainer.getChildAt(i).setAlpha(visibility);
        }
    }

    /**
     * Expands the main toolbar back to its full width.
     * @param withAnimation true to animate the resize
     */
    public final void expandToolbar(boolean withAnimation) {
        // Returns while an expand or shrink is running, so the call is dropped rather than queued.
        if (mIsAnimating) {
            return;
        }

        // calculate animation duration
        int alphaDuration = 200;
        int targetDuration;
        if (withAnimation) {
            // The pixel gap between row and bar is converted to dp, truncated, halved and rounded
            // up. A 1080-pixel row with a 360-pixel bar at density 3 gives 720 / 3 = 240 dp, so
            // the resize lasts 120 ms.
            targetDuration = (int) Math.ceil(((int) ((mMainToolbar.getWidth() - mMainToolbarScrollBar.getWidth()) / getContext().getResources().getDisplayMetrics().density)) / 2f);
            if (targetDuration < 0) {
                targetDuration = 0;
            }
        } else {
            // Without animation both the resize and the fades take 0 ms.
            targetDuration = 0;
            alphaDuration = 0;
        }
        // Animates the integer width from the bar's current width to the row's width.
        ValueAnimator resizeAnimation = ValueAnimator.ofInt(mMainToolbarScrollBar.getWidth(), mMainToolbar.getWidth()).setDuration(targetDuration);
        resizeAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Updates stop once the bar is as wide as the row.
                if (mMainToolbarScrollBar.getWidth() >= mMainToolbar.getWidth()) {
                    // the animation has arrived to its destination width
                    return;
                }

                // The bar grows by this many pixels and moves left by half of it, keeping it
                // centred. With duration 0 the full-width bar is placed directly at x 0.
                float translation = ((int) animation.getAnimatedValue()) - mMainToolbarScrollBar.getWidth();

                // The width changes before requestLayout, so each frame lays out at the new width.
                mMainToolbarScrollBar.getLayoutParams().width = (int) animation.getAnimatedValue();

                // if duration is 0, it indicates its non-animated, so we apply a direct translation
                if (animation.getDuration() == 0) {
                    mMainToolbarScrollBar.setX(0);
                } else {
                    mMainToolbarScrollBar.setX(mMainToolbarScrollBar.getX() - (translation / 2));
                }
                mMainToolbarScrollBar.requestLayout();
            }
        });

        // hide the components, then show all of them again
        ObjectAnimator hideComponents = ObjectAnimator.ofFloat(mMainToolbarContainer, "alpha", 0).setDuration(alphaDuration);
        // The container fades to 0 and then shows all its children again, so the shrunk layout
        // with only gps and measurement visible never appears at full width.
        hideComponents.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setChildrenHidden(mMainToolbarContainer, false);
            }
        });

        ObjectAnimator showComponents = ObjectAnimator.ofFloat(mMainToolbarContainer, "alpha", 1).setDuration(alphaDuration);

        AnimatorSet expandAnimation = new AnimatorSet();
        // Order: resize first, then fade out, then fade back in with every item visible.
        expandAnimation.playSequentially(resizeAnimation, hideComponents, showComponents);
        expandAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsAnimating = false;
                mIsToolbarShrinked = false;
                // At the end an open first-level bar takes the new width and position of the
                // scroll bar.
                if (mFirstLevelToolView != null) {
                    syncWidthWithScrollBar(mFirstLevelToolView);
                }
            }
        });
        expandAnimation.start();
    }

    /**
     * Shrink toolbar delayed or immediately.
     * @param withAnimation true to animate the resize
     * @param delayed true to start after a delay
     */
    public final void shrinkToolbar(final boolean withAnimation, boolean delayed) {
        if (mIsAnimating) {
            return;
        }

        // set the minimum width that the scrollable bar can get
        final int min_width = getResources().getDimensionPixelSize(R.dimen.toolbar_min_width);

        // reset the bar position
        mMainToolbarScrollBar.setX(0);

        // set the width of the scrollbar to full width
        mMainToolbarScrollBar.getLayoutParams().width = mMainToolbar.getWidth();
        // The bar is set back to x 0 at full row width. getWidth still reports the last laid-out
        // width until the next layout pass, and the animation below starts from that width.
        mMainToolbarScrollBar.setLayoutParams(mMainToolbarScrollBar.getLayoutParams());
        mMainToolbarScrollBar.requestLayout();

        // calculate animation duration
        int targetDuration = withAnimation ? (int) Math.ceil(((int) ((mMainToolbarScrollBar.getWidth() - min_width) / getContext().getResources().getDisplayMetrics().density)) / 2f) : 0;
        if (targetDuration < 0) {
            targetDuration = 0;
        }
        final int alphaDuration = withAnimation ? 200 : 0;
        // The duration is the pixel gap converted to dp and halved, rounded up. A 1080-pixel bar
        // with a 240-pixel minimum at density 3 gives 840 / 3 = 280 dp, so 140 ms. Without
        // animation it is 0.
        ValueAnimator resizeAnimation = ValueAnimator.ofInt(mMainToolbarScrollBar.getWidth(), min_width).setDuration(targetDuration);
        resizeAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Updates stop once the bar is at the minimum width.
                if (mMainToolbarScrollBar.getWidth() <= min_width) {
                    // the animation has arrived to its destination width, no need to manage additional updates
                    return;
                }

                // increase or decrease width
                float translation = mMainToolbarScrollBar.getWidth() - ((int) animation.getAnimatedValue());

                // The translation computed above is how much the bar narrows in this frame. The
                // bar moves right by half of it to stay centered, so going from 1000 to 980 pixels
                // shifts it by 10.
                mMainToolbarScrollBar.getLayoutParams().width = (int) animation.getAnimatedValue();

                // if duration is 0, it indicates its non-animated, so we apply a direct translation
                if (animation.getDuration() == 0) {
                    // With zero duration the bar is placed directly at half the total shrink.
                    mMainToolbarScrollBar.setX(translation / 2);
                } else {
                    mMainToolbarScrollBar.setX(mMainToolbarScrollBar.getX() + (translation / 2));
                }
                mMainToolbarScrollBar.requestLayout();

                // shrink the first level toolbar along with the scroll bar
                if (!mIsCompactLayout) {
                    // Outside the compact layout, the first-level bar found through
                    // mFirstLevelToolbarId shrinks and moves the same way, and then copies the
                    // scroll bar's translationX.
                    View firstLevelToolbar = findViewById(mFirstLevelToolbarId);
                    if (firstLevelToolbar != null) {
                        translation = firstLevelToolbar.getWidth() - ((int) animation.getAnimatedValue());
                        firstLevelToolbar.getLayoutParams().width = (int) animation.getAnimatedValue();

                        if (animation.getDuration() == 0) {
                            firstLevelToolbar.setX(translation / 2);
                        } else {
                            firstLevelToolbar.setX(firstLevelToolbar.getX() + (translation / 2));
                        }

                        firstLevelToolbar.setTranslationX(mMainToolbarScrollBar.getTranslationX());
                        firstLevelToolbar.requestLayout();
                    }
                }
            }
        });

        // hide most of the components in toolbar, leaving only necessary options
        ObjectAnimator hideComponents = ObjectAnimator.ofFloat(mMainToolbarContainer, "alpha", 0).setDuration(alphaDuration);
        // At the end of the fade-out every item is hidden, and only the gps and measurement
        // switches are made visible again before the fade-in.
        hideComponents.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setChildrenHidden(mMainToolbarContainer, true);
                mGpsToolSwitch.setVisibility(VISIBLE);
                mMeasurementToolbarSwitch.setVisibility(VISIBLE);
            }
        });

        // show the necessary options left
        ObjectAnimator showComponents = ObjectAnimator.ofFloat(mMainToolbarContainer, "alpha", 1).setDuration(alphaDuration);

        // shrink and hide the components
        AnimatorSet shrinkAnimation = new AnimatorSet();
        // A delayed shrink waits 500 ms before the resize starts.
        if (delayed) {
            shrinkAnimation.setStartDelay(500);
        }
        shrinkAnimation.playSequentially(resizeAnimation, hideComponents, showComponents);
        shrinkAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // this flag indicates the animation is running
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsAnimating = false;
                // The shrunk flag is set only when the whole set finishes.
                mIsToolbarShrinked = true;
            }
        });
        shrinkAnimation.start();
    }

    /**
     * Show main toolbar.
     *
     * @param shouldShrink true to shrink the main toolbar once it is shown
     * @param withAnimation true to animate the shrink
     * @param delayed true to delay the shrink
     */
    public final void showToolbars(final boolean shouldShrink, final boolean withAnimation, final boolean delayed) {
        // Nothing is shown in 3D, and mIsHidden stays unchanged in that case.
        if (mIsRenderingIn3D) {
            return;
        }

        mIsHidden = false;

        // In edit mode the edit bar moves from its height up to 0 and becomes visible when it
        // starts.
        if (mInEditMode) {

            // show the edit toolbar
            animateTranslationY(mEditToolbar, mEditToolbar.getHeight(), -mEditToolbar.getHeight(), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    mEditToolbar.setVisibility(VISIBLE);
                }
            });
        } else {
            // show the main toolbar
            animateTranslationY(mMainToolbar, mToolbarHeight, -mToolbarHeight, new AnimatorListenerAdapter() {
                // Otherwise the main bar moves from mToolbarHeight up to 0 and becomes visible
                // when it starts.
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    mMainToolbar.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A shrink is started after the show only when the caller asked for one and
                    // full-feature mode is on.
                    if (shouldShrink && mIsFullFeatureMode) {
                        // shrink main toolbar
                        shrinkToolbar(withAnimation, delayed);
                    }
                }
            });
        }
    }

    /**
     * Toggles between GONE and VISIBLE for direct children only.
     */
    public final void setChildrenHidden(ViewGroup target, boolean shouldHide) {
        int childCount = target.getChildCount();
        for (int i = 0; i < childCount; i++) {
            target.getChildAt(i).setVisibility(shouldHide ? GONE : VISIBLE);
        }
    }

    /**
     * Sets clickability on each direct child and on the group itself.
     */
    public static void setChildrenClickable(CadToolBar instance, ViewGroup target, boolean shouldClick) {
        int childCount = target.getChildCount();
        for (int i = 0; i < childCount; i++) {
            target.getChildAt(i).setClickable(shouldClick);
        }
        target.setClickable(shouldClick);
    }

    /**
     * destinationValue is a distance, not an end point: the view ends at startValue +
     * destinationValue. For example, (view, 0, 56) moves it from 0 to 56, and (view, 56, −56)
     * moves it back to 0.
     */
    public final void animateTranslationY(final View targetView, int startValue, int destinationValue, AnimatorListenerAdapter extraListener) {
        // The view's tag stores its last animator, so any view passed here must have a null tag or
        // an ObjectAnimator tag. Swatches and the approve button, tagged with other types, are
        // never animated here.
        ObjectAnimator animator = (ObjectAnimator) targetView.getTag();
        // A running animator is cancelled first. Cancelling also fires its end listeners, so work
        // such as a pending setVisibility(GONE) from the earlier slide still runs before the new
        // slide starts.
        if (animator != null && animator.isRunning()) {
            targetView.clearAnimation();
            animator.cancel();
        }

        // The view jumps to the start value at once, whatever its current translation.
        targetView.setTranslationY(startValue);
        animator = ObjectAnimator.ofFloat(targetView, "translationY", startValue, startValue + destinationValue);
        // The duration is read at call time, which is how the temporary value 0 makes moves
        // instant.
        animator.setDuration(mAnimationDuration);
        if (extraListener != null) {
            // add extra listener
            animator.addListener(extraListener);
        }
        // The new animator replaces the tag so the next call can cancel it.
        targetView.setTag(animator);
        animator.start();
    }

    /**
     * Shows the given hint.
     * @param hint the hint
     * @param translationY the start translation when the hint is already visible
     * @param title the title
     * @param text the text
     */
    public static void showHint(final CadToolBar instance, final ToolbarHint hint, final int translationY, String title, String text) {
        // store the current hint
        instance.mHintView = hint;

        // set hint title and text
        hint.setTitle(title);
        // The hint becomes mHintView. Its slide distance is its measured height, or the
        // toolbar_hint_height resource before the first layout. A hidden 56-pixel hint moves from
        // 56 to 0, while a visible one starts at translationY, 0 for every caller here, and moves
        // to −56.
        hint.setHint(text);

        // retrieve the height of the hint so we can show the hint
        int translation = hint.getHeight() == 0 ? instance.getResources().getDimensionPixelSize(R.dimen.toolbar_hint_height) : hint.getHeight();

        // calculate start translation
        int initialTranslation = instance.mHintView.getVisibility() == View.VISIBLE ? translationY : translation;

        // slide the hint in
        instance.animateTranslationY(instance.mHintView, initialTranslation, -translation, new HintDismissListener(instance));
    }

    /**
     * Shows or hides the upgrade hint above the current first level toolbar.
     * @param show true to show the hint, false to hide it
     * @param viewId the id of the clicked first level action
     */
    public static void updateUpgradeHint(final CadToolBar instance, final boolean show, final int viewId) {
        // Acts only when a first-level bar is open and full-feature mode is on. Gps and
        // measurement never show the banner, whatever the show argument says.
        if (instance.mFirstLevelToolView != null && instance.mIsFullFeatureMode) {

            // the upgrade hint is not shown for the gps and measure tools
            boolean shouldShow = viewId == instance.mGpsToolSwitch.getId() || viewId == instance.mMeasurementToolbarSwitch.getId() ? false : show;

            int upgradeBannerHeight = instance.mMipUpgradeHint.getHeight() == 0 ? instance.getResources().getDimensionPixelSize(R.dimen.toolbar_hint_height) : instance.mMipUpgradeHint.getHeight();
            int upgradeBannerMargin = instance.getResources().getDimensionPixelSize(R.dimen.toolbar_mip_hint_margin) * 2;
            // The banner travels the open bar's height plus twice the margin plus its own height.
            // A 56-pixel bar, 8-pixel margin and 48-pixel banner give 56 + 16 + 48 = 120.
            int upgradeToolbarHeight = instance.mFirstLevelToolView.getHeight() + upgradeBannerMargin + upgradeBannerHeight;

            // animate upgrade banner
            if (shouldShow) {
                // Shown at the scroll bar's width, moved to the main bar's Y with a matching
                // translation, then slid up by the travel. Hiding slides it down by the same
                // travel from its current translation.
                instance.mMipUpgradeHint.setVisibility(VISIBLE);
                instance.syncWidthWithScrollBar(instance.mMipUpgradeHint);

                instance.mMipUpgradeHint.setY(instance.mMainToolbar.getY());
                instance.mMipUpgradeHint.setTranslationY(instance.mMainToolbar.getY());
                instance.mMipUpgradeHint.requestLayout();

                // show upgrade banner
                instance.animateTranslationY(instance.mMipUpgradeHint, (int) instance.mMipUpgradeHint.getTranslationY(), -upgradeToolbarHeight, null);

            } else {
                // hide upgrade banner
                instance.animateTranslationY(instance.mMipUpgradeHint, (int) instance.mMipUpgradeHint.getTranslationY(),
                        upgradeToolbarHeight, new MipHintHideListener(instance));
            }
        }
    }

    /**
     * Refreshes the edit row for a selection and requires mDrawingColorsHandler. Edit text,
     * vertex, trim, extend and offset are shown or hidden per permission, with vertex and offset
     * also checked against entitlements.
     */
    public final void updateSelectionUi(ADSelectionPermissions selectionPermissions) {
        mSelectionPermissions = selectionPermissions;

        mEditText.setVisibility(selectionPermissions.isEditableTextSelected() ? VISIBLE : GONE);
        mEditVertex.setVisibility(selectionPermissions.isEditableShapeSelected() && mUserEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeEditVertex) ? VISIBLE: GONE);
        // Trim and extend share one permission, so they always appear together.
        mTrim.setVisibility(selectionPermissions.isAllowTrimShapeSelected()?VISIBLE : GONE);
        mExtend.setVisibility(selectionPermissions.isAllowTrimShapeSelected()?VISIBLE : GONE);
        mOffset.setVisibility(selectionPermissions.isAllowOffsetShapeSelected() && mUserEntitlements.isEntitledToTool(ADToolConstants.ADToolTypes.ADToolTypeTransformOffset) ? VISIBLE : GONE);


        // Show Change color for all selection
        LayerDrawable selectionCircle = (LayerDrawable) getResources().getDrawable(R.drawable.old_design_toolbar_active_color_icon).mutate();
        // The change-color icon is a mutated copy tinted with the selection color, and the swatch
        // with that color becomes the only selected child.
        tintActiveColorIcon(selectionCircle,mDrawingColorsHandler.getSelectionColor());
        mChangeColor.setImageDrawable(selectionCircle);
        clearColorSelection();
        View selectionColorView = findViewWithTag(mDrawingColorsHandler.getSelectionColor());
        if (selectionColorView != null) {
            selectionColorView.setSelected(true);
        }

        //slide in edit toolbar if not in a hidden state
        if (mEditToolbar.getVisibility() != VISIBLE && !mIsHidden) {
            // The edit bar slides up from its height to 0 only if it is not already visible and
            // the toolbars are not hidden.
            animateTranslationY(mEditToolbar, mEditToolbar.getHeight(), -mEditToolbar.getHeight(), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    mEditToolbar.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Reset edit action state.
     */
    public final void resetEditState() {
        // The current edit item is deselected and forgotten, the edit hint slides down by its
        // height and becomes GONE, and the approve button returns to deselect mode.
        if (mEditAction != null) {
            mEditAction.setSelected(false);
            mEditAction = null;
        }

        // hide edit toolbar hint, in case it was initiated
        if (mEditToolbarHint.getVisibility() == View.VISIBLE) {
            animateTranslationY(mEditToolbarHint, 0, mEditToolbarHint.getHeight(),
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mEditToolbarHint.setVisibility(View.GONE);
                        }
                    });
        }

        setFinishEditMode(true);
    }

    /**
     * Runs from the constructor and on every subscription change. In full-feature mode the select
     * tool opens the modify toolbar, and otherwise it shows the main hint and the modify toolbar
     * is hidden.
     */
    public final void applyToolbarStyle() {

        if (mIsFullFeatureMode) {
            mSelectTool.setOnClickListener(new ToolbarClickListener(mFullFeatureModifyToolbar));
        } else {
            mSelectTool.setOnClickListener(new ToolbarClickListener(mMainToolbarHint));
            mFullFeatureModifyToolbar.setVisibility(GONE);
        }

        if (mIsFullFeatureMode) {
            // popup options
            mDrawToolbarSwitch.setBackgroundResource(R.drawable.toolbar_underline_item_background_selector);
            mMarkupToolbarSwitch.setBackgroundResource(R.drawable.toolbar_underline_item_background_selector);
            mDimensionToolbarSwitch.setBackgroundResource(R.drawable.toolbar_underline_item_background_selector);
            mColorToolSwitch.setBackgroundResource(R.drawable.toolbar_underline_item_background_selector);
            mSelectTool.setBackgroundResource(R.drawable.toolbar_underline_item_background_selector);
        } else {
            // fill options
            int childCount = mMainToolbarContainer.getChildCount();
            // Outside full-feature mode every main-row child gets the fill selector.
            for (int i = 0; i < childCount; i++) {
                mMainToolbarContainer.getChildAt(i).setBackgroundResource(R.drawable.old_design_toolbar_item_selector);
            }
        }
    }

    /**
     * Switches between done and unselect modes of toolbar for edit.
     * @param isDoneMode true to show the deselect button, false to show the approve button
     */
    public static void applyFinishEditMode(CadToolBar instance, boolean isDoneMode) {
        // Static entry point to the private setFinishEditMode.
        instance.setFinishEditMode(isDoneMode);
    }

    /**
     * true shows the deselect icon with tag FINISHEDIT_DESELECT, and false shows the approve icon
     * with tag FINISHEDIT_APPROVE. Edit vertex, offset, extend and trim choose approve mode, while
     * the other edit items choose deselect mode.
     */
    private void setFinishEditMode(boolean isDoneMode) {
        if (isDoneMode) {
            // show deselect tool
            mEditToolApprove.setImageResource(R.drawable.toolbar_edit_deselect_vector);
            mEditToolApprove.setTag("FINISHEDIT_DESELECT");
        } else {
            // show done tool
            mEditToolApprove.setImageResource(R.drawable.toolbar_approve_vector);
            mEditToolApprove.setTag("FINISHEDIT_APPROVE");
        }
    }

    /**
     * Matches the width and horizontal position of the given view to the scroll bar.
     * @param view the view that we sync with
     */
    public final void syncWidthWithScrollBar(View view) {
        // only if the widths differ
        if (view.getWidth() != mMainToolbarScrollBar.getWidth()) {
            // Copies the scroll bar's width, x and translationX to the view, skipping the work
            // when the widths already match. Widths come from the last layout pass.
            view.getLayoutParams().width = mMainToolbarScrollBar.getWidth();
            view.setX(mMainToolbarScrollBar.getX());
            view.setTranslationX(mMainToolbarScrollBar.getTranslationX());
            view.requestLayout();
        }

    }

    /**
     * Returns the offset signed by the direction of the view's current translation, or 0 if it is not translated.
     * @param targetView the translated view
     * @param baseOffset the offset
     */
    public static int computeHintOffset(CadToolBar instance, View targetView, int baseOffset) {
        // Returns the offset's magnitude with the sign of the view's translation. With a base of
        // −56, a translation of 30 gives 56, a translation of −10 gives −56, and a translation of
        // 0 gives 0.
        return targetView.getTranslationY() > 0 ? Math.abs(baseOffset) : targetView.getTranslationY() < 0 ? -Math.abs(baseOffset) : 0;
    }

    /**
     * The layer with id selected_color_circle must be a VectorDrawable. Only that layer is tinted.
     */
    public final void tintActiveColorIcon(LayerDrawable selectionCircle, int color){
        VectorDrawable vectorDrawable = (VectorDrawable) selectionCircle.findDrawableByLayerId(R.id.selected_color_circle);
        vectorDrawable.setTint(color);
    }

    /**
     * Deselects every child of the colors container, swatches and any other items alike.
     */
    public final void clearColorSelection() {
        // clear selected color
        for (int i = 0; i < mColorsToolbarContainer.getChildCount(); i++) {
            mColorsToolbarContainer.getChildAt(i).setSelected(false);
        }
    }

    /**
     * dismisses all currently open subtoolbars
     */
    public final void dismissSubToolbars() {
        // The open first-level view is hidden at once, then the second and first levels are closed
        // with zero duration in that order, and the duration is restored to 200. The upgrade
        // banner is hidden even when no level was open.
        if (mFirstLevelToolView != null) {
            // hide the first level
            mFirstLevelToolView.setVisibility(GONE);
            mAnimationDuration = 0;

            // hide second level if available
            if (mSecondLevelAction != null) {
                mSecondLevelAction.callOnClick();
            }

            // hide first level action
            if (mFirstLevelAction != null) {
                mFirstLevelAction.callOnClick();
            }

            mAnimationDuration = 200;
        }

        // hide upgrade banner
        mMipUpgradeHint.setVisibility(GONE);
    }

    /**
     * The bar or hint opened by mFirstLevelAction. Both are null when no first-level item is open
     * and are set and cleared together.
     */
    public View mFirstLevelToolView;

    /**
     * The open second-level tool view, or null. The first-level listener, onToolChanged,
     * hideToolbars and dismissSubToolbars close it by clicking it again.
     */
    public View mSecondLevelAction;

    /**
     * Listener for a main-row switch. Clicking the open switch closes its target, while clicking
     * another switch closes the previous target and opens this one. The switch's selected state is
     * toggled at the end.
     */
    public class ToolbarClickListener implements OnClickListener {

        /**
         * The view this switch slides in or out: a toolbar, the gps view or a hint.
         */
        public View mTargetView;

        public ToolbarClickListener(View targetView) {
            mTargetView = targetView;
        }

        @Override
        public void onClick(final View firstLevelView) {
            final int mToolbarHeight = CadToolBar.this.mToolbarHeight;

            // Outside the compact layout, the target first takes the scroll bar's width and
            // position so it lines up above the bar.
            if (!mIsCompactLayout) {
                // sync the only absolute scroll bar with the view
                syncWidthWithScrollBar(mTargetView);
            }

            // disable popup clicks
            setChildrenClickable(CadToolBar.this, CadToolBar.this.mMainToolbarContainer, false);

            // click second level action if one is present
            if (mSecondLevelAction != null && !mIsRestoreProcess) {
                // The main row is made unclickable until a slide ends. With a second level open,
                // that level is closed first. The non-compact layout then returns, and the compact
                // one continues only when neither the measurement bar nor the insert-image view is
                // visible. The check runs before the close click, which changes those views.
                boolean shouldShowFirstLevelToolbar = mIsCompactLayout
                        && (mMeasurementToolbar.getVisibility() != View.VISIBLE && mInsertImageHint.getVisibility() != View.VISIBLE);

                // click the second level action to hide the picker
                mSecondLevelAction.callOnClick();

                // The early return also skips the selection toggle at the end, so the switch stays
                // selected.
                if (!shouldShowFirstLevelToolbar) {
                    return;
                }
            }

            // Close path: this switch already owns the open target, and state is not being
            // replayed.
            if (mFirstLevelAction != null && mFirstLevelAction.getId() == firstLevelView.getId()
                    && !mIsRestoreProcess) {

                int finalPosition = 0;
                int initialPosition = 0;
                // Compact layouts leave the hint's height visible. A 200-pixel target with a
                // 56-pixel hint slides by 144, and without a hint the fallback of 56 is used.
                if (mIsCompactLayout) {
                    // slide out only a part of the view because we have a collapsed hint
                    initialPosition = finalPosition = (mTargetView.getHeight() - (mHintView != null ? mHintView.getHeight() : 56));

                } else {
                    // slide out and hide the view
                    initialPosition = mTargetView.getHeight();
                    finalPosition = mTargetView.getHeight();
                }
                if (mIsCompactLayout) {
                    // quick trim slides out completely in a compact layout
                    if (firstLevelView.getId() == R.id.quickTrimTool) {
                        // Quick trim slides out completely even in the compact layout.
                        initialPosition = finalPosition = mTargetView.getHeight();
                    }
                }
                // hints and the gps view slide out from their resting position
                if (mFirstLevelToolView instanceof ToolbarHint || mTargetView instanceof GPSToolView) {
                    // Hints and the gps view start from their resting translation 0.
                    initialPosition = 0;
                }

                // Closing smart pen or quick trim returns the tool manager to the default tool.
                if (firstLevelView.getId() == R.id.smartpenTool || firstLevelView.getId() == R.id.quickTrimTool) {
                    // revert selection to default tool when smart pen or quick trim is hidden
                    mToolManager.setDefaultTool();
                }

                // The target moves from −initialPosition by finalPosition. A non-compact bar 120
                // pixels high goes from −120 to 0, and a hint goes from 0 down to 120.
                animateTranslationY(mTargetView, -initialPosition, finalPosition,  new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // At the end the gps view is reset, closing select collapses the main hint
                        // and cancels the current tool, the target becomes GONE, and main-row and
                        // swatch clicks are enabled again.
                        if (firstLevelView.getId() == R.id.gpsTool) {
                            mGpsToolView.resetView();
                        }

                        // in case we dismiss the select modify tool we want to collapse the tool hint
                        if (firstLevelView.getId() == R.id.selectTool) {
                            mMainToolbarHint.collapse();
                            mToolManager.cancelCurrentTool();
                        }

                        mTargetView.setVisibility(GONE);

                        // enable clicks on first level options
                        setChildrenClickable(CadToolBar.this, mMainToolbarContainer, true);
                        setChildrenClickable(CadToolBar.this, mColorsToolbarContainer, true);
                    }
                });

                // hide the upgrade hint if needed
                updateUpgradeHint(CadToolBar.this, false, View.NO_ID);

                // reset first level element and action
                mFirstLevelToolView = null;
                // NO_ID matches neither gps nor measurement, so the banner is hidden. Both pairing
                // fields are then cleared, and the toggle below deselects the switch.
                mFirstLevelAction = null;
            } else {

                // hide previous first level toolbar
                if (CadToolBar.this.mFirstLevelToolView != null) {
                    // removes the clear highlight underline from the main toolbar button
                    mFirstLevelAction.setSelected(false);

                    // revert selection to default tool when smart pen, quick trim or select is hidden
                    if (mFirstLevelAction.getId() == R.id.smartpenTool || mFirstLevelAction.getId() == R.id.quickTrimTool || mFirstLevelAction.getId() == R.id.selectTool) {
                        // Open path: the previous switch is deselected. If it was smart pen, quick
                        // trim or select, the tool manager returns to the default tool before the
                        // new one activates.
                        mToolManager.setDefaultTool();
                    }

                    // Captured so the end callback hides the old view even after the fields point
                    // to the new target.
                    View previousFirstLevelToolView = CadToolBar.this.mFirstLevelToolView;

                    // Smart pen, quick trim and non-full-feature select all target
                    // mMainToolbarHint. Switching among them keeps the hint in place and lets
                    // showHint update it, while a different target slides from 0 down by its
                    // height and becomes GONE.
                    if (CadToolBar.this.mFirstLevelToolView != mTargetView) {
                        animateTranslationY(CadToolBar.this.mFirstLevelToolView, 0, CadToolBar.this.mFirstLevelToolView.getHeight(), new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(final Animator animation) {
                                super.onAnimationEnd(animation);

                                // reset gps if was gps tool
                                if (previousFirstLevelToolView == mGpsToolView) {
                                    mGpsToolView.resetView();
                                }

                                previousFirstLevelToolView.setVisibility(GONE);
                            }
                        });
                    }
                }

                // Outside full-feature mode, select shows a guiding hint and activates the
                // free-transform tool instead of opening a toolbar.
                if (firstLevelView.getId() == R.id.selectTool && !mIsFullFeatureMode) {
                    // if main modify toolbar is clicked, we show a guiding hint instead of a toolbar
                    showHint(CadToolBar.this, mMainToolbarHint, 0, getResources().getString(R.string.modifyToolTip),
                            getResources().getString(R.string.toolbarSelectHint2));
                    mToolManager.activateTool(ADToolConstants.ADToolTypes.ADToolTypeFreeTransform);
                    CadAnalytics.selectionSelectButtonClick();
                } else if (firstLevelView.getId() == R.id.smartpenTool) {
                    // set smart pen hint
                    showHint(CadToolBar.this, mMainToolbarHint, 0, getResources().getString(R.string.SmartPenToolTip),
                            getResources().getString(R.string.SmartPenHintNew));

                    // Smart pen and quick trim activate their tools and log analytics only when
                    // not restoring, while the hint is shown either way.
                    if (!mIsRestoreProcess) {
                        CadAnalytics.toolActivated(ADToolConstants.ADToolTypes.ADToolTypeSmartPen);
                        mToolManager.activateTool(ADToolConstants.ADToolTypes.ADToolTypeSmartPen);
                    }
                } else if (firstLevelView.getId() == R.id.quickTrimTool) {
                    // set quick trim hint
                    showHint(CadToolBar.this, mMainToolbarHint, 0, getResources().getString(R.string.QuickTrim),
                            getResources().getString(R.string.QuickTrimHint));

                    if (!mIsRestoreProcess) {
                        CadAnalytics.toolActivated(ADToolConstants.ADToolTypes.ADToolTypeQuickTrim);
                        mToolManager.activateTool(ADToolConstants.ADToolTypes.ADToolTypeQuickTrim);
                    }
                } else {
                    // slide in the clicked first level toolbar

                    if (firstLevelView.getId() == R.id.gpsTool) {
                        CadAnalytics.gpsGPSButtonClick();
                    }
                    if (firstLevelView.getId() == R.id.colorTool) {
                        CadAnalytics.editingSetColorToolButtonClick();
                    }

                    // Bars slide from 0 up by mToolbarHeight and become visible at the start. Gps
                    // and color clicks are logged before the slide.
                    animateTranslationY(mTargetView, 0, -mToolbarHeight, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationEnd(animation);

                            mTargetView.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // enable clicks on popup
                            setChildrenClickable(CadToolBar.this, mMainToolbarContainer, true);

                            // At the end main-row clicks return. Outside full-feature mode and
                            // when not restoring, the tool last chosen in this group is clicked
                            // again, but only groups with an entry in mChosenToolPerGroupId have
                            // one.
                            if (!mIsFullFeatureMode && !mIsRestoreProcess && mChosenToolPerGroupId.get(firstLevelView.getId()) != null) {
                                // reopen the tool last chosen in this group
                                findViewById(mChosenToolPerGroupId.get(firstLevelView.getId())).callOnClick();
                            }
                        }
                    });
                }

                // store current first level element
                mFirstLevelToolView = mTargetView;
                // The pairing is stored before updateUpgradeHint, which needs mFirstLevelToolView
                // set. The toggle below then marks the switch selected.
                mFirstLevelAction = firstLevelView;

                // show the upgrade hint if needed
                updateUpgradeHint(CadToolBar.this, true, firstLevelView.getId());
            }

            // handle view selection
            firstLevelView.setSelected(!firstLevelView.isSelected());
        }
    }

    /**
     * Listener for a second-level tool. Clicking a selected tool closes it, and clicking an
     * unselected one activates its tool and shifts the bars. Neighbouring items are then enabled
     * or disabled, and the tool's selected state is toggled.
     */
    public class SubToolClickListener implements OnClickListener {

        public ViewGroup mMovedToolbar;
        public ViewGroup mClickableToolbar;

        /**
         * movedToolbar is the bar that shifts with the main bar. clickableToolbar is the container
         * disabled while the shift runs.
         */
        public SubToolClickListener(ViewGroup movedToolbar, LinearLayout clickableToolbar) {
            mMovedToolbar = movedToolbar;
            mClickableToolbar = clickableToolbar;
        }

        @Override
        public void onClick(View v) {
            final View secondLevelView = v;

            // The flag set next is true when another second-level tool is already open and not
            // restoring. onToolChanged then skips its close, and the image tool case clears the
            // flag.
            setChildrenClickable(CadToolBar.this, mClickableToolbar, false);

            // this is to avoid saving second level action as a mistaken disabled view
            mIsSecondLevelSwitching = !mIsRestoreProcess && mSecondLevelAction != null;

            // Close path: the view is selected, so its level is closed. mSecondLevelAction is
            // cleared only if this view is the current action.
            if (secondLevelView.isSelected()) {
                // hide second level
                if (mSecondLevelAction == secondLevelView) {
                    mSecondLevelAction = null;
                }

                int initialPosition;

                // if its a measure view
                if (secondLevelView.getId() == R.id.measureDistanceTool || secondLevelView.getId() == R.id.measureAngleTool
                        || secondLevelView.getId() == R.id.measureAreaTool || secondLevelView.getId() == R.id.measureRadiusTool) {

                    // Measure tools go back by one and a half main-bar heights, so 112 pixels
                    // gives −168. The measure view collapses and slides down by hint plus toolbar
                    // height, then becomes GONE.
                    initialPosition = -(int) (mMainToolbar.getHeight() * 1.5);

                    mMeasureHint.hint.collapse();
                    // slide the measure hint
                    animateTranslationY(mMeasureHint, 0, mToolbarHintHeight + mToolbarHeight, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mMeasureHint.setVisibility(GONE);
                        }
                    });
                } else if (secondLevelView.getId() == R.id.imageTool) {
                    // The image tool uses the same −1.5 heights. The compact layout hides and
                    // resets the insert-image view at once, and the other layout slides it down
                    // first.
                    initialPosition = -(int) (mMainToolbar.getHeight() * 1.5);

                    // close tutorial box and hide image view
                    if (mIsCompactLayout) {
                        mInsertImageHint.imageHint.collapse();
                        mInsertImageHint.setVisibility(GONE);
                        mInsertImageHint.reset();
                    } else {
                        mInsertImageHint.imageHint.collapse();

                        animateTranslationY(mInsertImageHint, 0, mToolbarHintHeight + mToolbarHeight, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mInsertImageHint.setVisibility(GONE);
                                mInsertImageHint.reset();
                            }
                        });
                    }
                } else {
                    // Other tools go back by half a main-bar height, so 112 gives −56. The current
                    // hint slides down by its height, then collapses, becomes GONE outside the
                    // compact layout and is cleared.
                    initialPosition = -mMainToolbar.getHeight() / 2;

                    // collapse hint and hide it
                    if (mHintView != null) {
                        animateTranslationY(mHintView, 0, mHintView.getHeight(), new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // mHintView is read again when the animation ends, so the hint
                                // cleared here is whichever is current at that moment.
                                if (mHintView != null) {
                                    // collapse the hint and restore children visibility
                                    ((ToolbarHint) mHintView).collapse();
                                    if (!mIsCompactLayout) {
                                        mHintView.setVisibility(GONE);
                                    }
                                    mHintView = null;
                                }
                            }
                        });
                    }
                }

                if (mIsCompactLayout) {
                    // we only bring the main toolbar back
                    initialPosition = computeHintOffset(CadToolBar.this, mMainToolbar, initialPosition);
                    // In the compact layout only the main bar moves, starting from the signed
                    // offset and moving by it. With a positive translation and −56, it goes from
                    // 56 to 112, and both containers become clickable at the end.
                    animateTranslationY(mMainToolbar, initialPosition, initialPosition, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // enable clicks on popup
                            setChildrenClickable(CadToolBar.this, mMainToolbarContainer, true);

                            setChildrenClickable(CadToolBar.this, mClickableToolbar, true);
                        }
                    });
                } else {
                    // The main bar starts from the offset signed like its current translation.
                    int mainToolbarStart = computeHintOffset(CadToolBar.this, mMainToolbar, initialPosition);

                    // start the moved toolbar from the target of its running animation, if any
                    ObjectAnimator runningAnimator = (ObjectAnimator) mMovedToolbar.getTag();
                    // The moved bar starts where its running animator would end. That end value is
                    // read as the fifth of exactly five space-separated tokens of the translationY
                    // holder's text. Otherwise the current translation is used.
                    int movedToolbarStart;
                    findTarget: {
                        if (runningAnimator != null && runningAnimator.getValues() != null) {
                            for (PropertyValuesHolder holder : runningAnimator.getValues()) {
                                if (holder.getPropertyName().equals("translationY")) {
                                    String[] parts = holder.toString().split(" ");
                                    if (parts.length == 5) {
                                        movedToolbarStart = (int) Double.parseDouble(parts[4]);
                                        break findTarget;
                                    }
                                }
                            }
                        }
                        movedToolbarStart = (int) mMovedToolbar.getTranslationY();
                    }

                    // show the main toolbar component and the moved toolbar to their initial positions
                    animateTranslationY(mMainToolbar, mainToolbarStart, initialPosition, null);
                    // Both bars then move by initialPosition. Only the moved bar's end callback
                    // restores clicks on the main row and on the container.
                    animateTranslationY(mMovedToolbar, movedToolbarStart, initialPosition, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // enable clicks on popup
                            setChildrenClickable(CadToolBar.this, mMainToolbarContainer, true);

                            setChildrenClickable(CadToolBar.this, mClickableToolbar, true);
                        }
                    });
                }

                // revert selection to default tool
                if (!mToolManager.isDefaultToolSelected() && !AppUtils.isPhone(getContext())) {
                    // The default tool is restored on the close path only when another tool is
                    // active and the device is not a phone.
                    mToolManager.setDefaultTool();
                }
            } else {

                // show second level
                ADToolConstants.ADToolTypes toolType = ADToolConstants.ADToolTypes.ADToolTypeFreeTransform;

                // Open path: each case shows its hint or panel and records itself as its group's
                // chosen tool. Draw, markup and dimension tools do this, while measure tools do
                // not. Unknown ids keep the free-transform type.
                switch (secondLevelView.getId()) {
                    case R.id.lineTool:
                        showHint(CadToolBar.this, mDrawToolbarHint, 0, getResources().getString(R.string.LineToolTip), getResources().getString(R.string.LineHint));
                        mChosenToolPerGroupId.put(R.id.drawTools, secondLevelView.getId());
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeDrawLine;
                        break;
                    case R.id.polylineTool:
                        showHint(CadToolBar.this, mDrawToolbarHint, 0, getResources().getString(R.string.PolylineToolTip), getResources().getString(R.string.PolylineHint));
                        mChosenToolPerGroupId.put(R.id.drawTools, secondLevelView.getId());
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeDrawPolyline;
                        break;
                    case R.id.rectangleTool:
                        showHint(CadToolBar.this, mDrawToolbarHint, 0, getResources().getString(R.string.RectangleToolTip), getResources().getString(R.string.RectangleHint));
                        mChosenToolPerGroupId.put(R.id.drawTools, secondLevelView.getId());
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeDrawRect;
                        break;
                    case R.id.circleTool:
                        showHint(CadToolBar.this, mDrawToolbarHint, 0, getResources().getString(R.string.CircleToolTip), getResources().getString(R.string.CircleHint));
                        mChosenToolPerGroupId.put(R.id.drawTools, secondLevelView.getId());
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeDrawCircle;
                        break;
                    case R.id.arcTool:
                        showHint(CadToolBar.this, mDrawToolbarHint, 0, getResources().getString(R.string.ArcToolTip), getResources().getString(R.string.ArcHint));
                        mChosenToolPerGroupId.put(R.id.drawTools, secondLevelView.getId());
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeDrawArc;
                        break;
                    case R.id.textTool:
                        showHint(CadToolBar.this, mMarkupToolbarHint, 0, getResources().getString(R.string.TextToolTip), getResources().getString(R.string.TextHint));
                        mChosenToolPerGroupId.put(R.id.markupTools, secondLevelView.getId());
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeDrawText;
                        break;
                    case R.id.cloudTool:
                        showHint(CadToolBar.this, mMarkupToolbarHint, 0, getResources().getString(R.string.CloudToolTip), getResources().getString(R.string.CloudHint));
                        mChosenToolPerGroupId.put(R.id.markupTools, secondLevelView.getId());
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeDrawCloud;
                        break;
                    case R.id.markerTool:
                        showHint(CadToolBar.this, mMarkupToolbarHint, 0, getResources().getString(R.string.MarkerToolTip), getResources().getString(R.string.MarkerHint));
                        mChosenToolPerGroupId.put(R.id.markupTools, secondLevelView.getId());
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeMarkupBrush;
                        break;
                    case R.id.arrowTool:
                        showHint(CadToolBar.this, mMarkupToolbarHint, 0, getResources().getString(R.string.ArrowToolTip), getResources().getString(R.string.ArrowHint));
                        mChosenToolPerGroupId.put(R.id.markupTools, secondLevelView.getId());
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeDrawArrow;
                        break;
                    case R.id.imageTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeAttachImage;
                        // The image tool clears the switching flag, so onToolChanged may close
                        // this tool later.
                        mIsSecondLevelSwitching = false;

                        final int transDistance = mToolbarHintHeight + mToolbarHeight;
                        // The insert-image view slides up from hint plus toolbar height to 0, so
                        // 48 + 56 gives 104 to 0, and becomes visible at the start.
                        animateTranslationY(mInsertImageHint, transDistance, -transDistance, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                mInsertImageHint.setVisibility(VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                            }
                        });

                        mChosenToolPerGroupId.put(R.id.markupTools, secondLevelView.getId());
                        break;
                    case R.id.measureDistanceTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeMeasureDistance;
                        // Each measure case slides mMeasureHint up by hint plus toolbar height,
                        // setting it up for its own type when the slide starts.
                        animateTranslationY(mMeasureHint, mToolbarHintHeight + mToolbarHeight, -(mToolbarHintHeight + mToolbarHeight), new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                mMeasureHint.setup(ADToolConstants.ADToolTypes.ADToolTypeMeasureDistance);
                                mMeasureHint.setVisibility(VISIBLE);
                            }
                        });
                        break;
                    case R.id.measureAreaTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeMeasureArea;
                        animateTranslationY(mMeasureHint, mToolbarHintHeight + mToolbarHeight, -(mToolbarHintHeight + mToolbarHeight), new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                mMeasureHint.setup(ADToolConstants.ADToolTypes.ADToolTypeMeasureArea);
                                mMeasureHint.setVisibility(VISIBLE);
                            }
                        });
                        break;
                    case R.id.measureRadiusTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeMeasureRadius;
                        animateTranslationY(mMeasureHint, mToolbarHintHeight + mToolbarHeight, -(mToolbarHintHeight + mToolbarHeight), new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                mMeasureHint.setup(ADToolConstants.ADToolTypes.ADToolTypeMeasureRadius);
                                mMeasureHint.setVisibility(VISIBLE);
                            }
                        });
                        break;
                    case R.id.measureAngleTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeMeasureAngle;
                        animateTranslationY(mMeasureHint, mToolbarHintHeight + mToolbarHeight, -(mToolbarHintHeight + mToolbarHeight), new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                mMeasureHint.setup(ADToolConstants.ADToolTypes.ADToolTypeMeasureAngle);
                                mMeasureHint.setVisibility(VISIBLE);
                            }
                        });
                        break;
                    case R.id.quickMeasureTool:
                        // Quick measure in the compact layout first slides away the measure view
                        // if another measure tool is open, then shows the measure toolbar hint.
                        if (mIsCompactLayout && mSecondLevelAction != null
                                && (mSecondLevelAction.getId() == R.id.measureDistanceTool ||
                                mSecondLevelAction.getId() == R.id.measureAngleTool || mSecondLevelAction.getId() == R.id.measureAreaTool || mSecondLevelAction.getId() == R.id.measureRadiusTool)) {

                            mMeasureHint.hint.collapse();
                            // slide the measure hint
                            animateTranslationY(mMeasureHint, 0, mToolbarHintHeight + mToolbarHeight, new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    mMeasureHint.setVisibility(GONE);
                                }
                            });
                        }
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeQuickMeasure;
                        showHint(CadToolBar.this, mMeasureToolbarHint, 0, getResources().getString(R.string.QuickMeasureToolTip), getResources().getString(R.string.QuickMeasureHint));
                        break;
                    case R.id.linearDimensionTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeAlignedDimension;
                        showHint(CadToolBar.this, mDimToolbarHint, 0, getResources().getString(R.string.AlignedToolTip), getResources().getString(R.string.AlignedHint));
                        mChosenToolPerGroupId.put(R.id.dimensionTools, secondLevelView.getId());
                        break;
                    case R.id.diameterDimensionTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeDiameterDimension;
                        showHint(CadToolBar.this, mDimToolbarHint, 0, getResources().getString(R.string.DiameterToolTip), getResources().getString(R.string.DiameterHint));
                        mChosenToolPerGroupId.put(R.id.dimensionTools, secondLevelView.getId());
                        break;
                    case R.id.radiusDimensionTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeRadiusDimension;
                        showHint(CadToolBar.this, mDimToolbarHint, 0, getResources().getString(R.string.RadialToolTip), getResources().getString(R.string.RadialHint));
                        mChosenToolPerGroupId.put(R.id.dimensionTools, secondLevelView.getId());
                        break;
                    case R.id.angularDimensionTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeAngularDimension;
                        showHint(CadToolBar.this, mDimToolbarHint, 0, getResources().getString(R.string.AngularToolTip), getResources().getString(R.string.AngleHint));
                        mChosenToolPerGroupId.put(R.id.dimensionTools, secondLevelView.getId());
                        break;
                }

                // Replayed clicks during restore skip analytics and tool activation.
                if (!mIsRestoreProcess) {
                    CadAnalytics.toolActivated(toolType);
                    mToolManager.activateTool(toolType);
                }

                // clear previous action when switching from one second level action to the next
                if (mSecondLevelAction != null && mSecondLevelAction != secondLevelView) {
                    // Switching from another second-level tool: the old view is deselected and the
                    // container is made clickable at once, since no bar shift follows.
                    mSecondLevelAction.setSelected(false);

                    // enable user clicks on the other options
                    setChildrenClickable(CadToolBar.this, mClickableToolbar, true);

                    // Leaving the image tool hides the current hint while the insert-image view
                    // goes away, then shows the hint again. In the non-compact layout the
                    // insert-image view slides down first.
                    if (mSecondLevelAction.getId() == R.id.imageTool) {

                        if (mHintView != null) {
                            mHintView.setVisibility(GONE);
                        }

                        if (mIsCompactLayout) {
                            mInsertImageHint.setVisibility(GONE);
                            mInsertImageHint.reset();

                            if (mHintView != null) {
                                mHintView.setVisibility(VISIBLE);
                            }
                        } else {
                            final int transDistance = mToolbarHintHeight + mToolbarHeight;
                            animateTranslationY(mInsertImageHint, 0, transDistance, new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    mInsertImageHint.setVisibility(GONE);
                                    mInsertImageHint.reset();
                                    if (mHintView != null) {
                                        mHintView.setVisibility(VISIBLE);
                                    }
                                }
                            });

                            // move the main toolbar and the moved toolbar back down
                            animateTranslationY(mMainToolbar, (int)(mMainToolbar.getHeight() * 1.5), -mMainToolbar.getHeight(), null);
                            // The bars are moved back from image height to normal height. With a
                            // 112-pixel main bar, the main bar goes from 168 to 56 and the moved
                            // bar from 56 to −56.
                            animateTranslationY(mMovedToolbar, mMainToolbar.getHeight() / 2, -mMainToolbar.getHeight(), null);
                        }
                    } else if (mIsCompactLayout &&
                            mSecondLevelAction.getId() == R.id.quickMeasureTool ) {
                        if (mHintView != null) {
                            mHintView.setVisibility(GONE);
                        }
                    }

                    // Entering the image tool from another tool: the compact layout drops the
                    // current hint at once, so mHintView must not be null here.
                    if (secondLevelView.getId() == R.id.imageTool) {

                        if (mIsCompactLayout) {
                            // insert images special animation handling in a compact layout
                            mHintView.setVisibility(GONE);
                            mHintView = null;
                        } else {
                            final int halfHeight = mMainToolbar.getHeight() / 2;

                            // show the main components shifted up
                            animateTranslationY(mMainToolbar, halfHeight, mMainToolbar.getHeight(), null);
                            // The non-compact layout raises both bars by a full height. With 112
                            // pixels the main bar goes from 56 to 168 and the moved bar from −56
                            // to 56, and the hint slides down and is cleared.
                            animateTranslationY(mMovedToolbar, -halfHeight, mMainToolbar.getHeight(), null);

                            // hide the current hint
                            animateTranslationY(mHintView, 0, mHintView.getHeight(), new AnimatorListenerAdapter() {

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    mHintView.setVisibility(GONE);
                                    mHintView = null;
                                }
                            });
                        }

                    }
                } else {
                    // the second level action is clicked for first time, so we shift up the main toolbar and the moved toolbar
                    int halfHeight = secondLevelView.getId() == R.id.measureDistanceTool || secondLevelView.getId() == R.id.measureAngleTool || secondLevelView.getId() == R.id.measureAreaTool ||
                            secondLevelView.getId() == R.id.measureRadiusTool || secondLevelView.getId() == R.id.imageTool ? (int) (mMainToolbar.getHeight() * 1.5) : mMainToolbar.getHeight() / 2;

                    // First open: measure tools and the image tool shift the bars by one and a
                    // half main-bar heights, others by half, so 112 gives 168 or 56. The compact
                    // layout runs a zero-distance slide only to get the end callback that restores
                    // clicks.
                    if (mIsCompactLayout) {
                        // we only bring the main toolbar back without the moved toolbar
                        animateTranslationY(mMainToolbar, 0, 0, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                setChildrenClickable(CadToolBar.this, mClickableToolbar, true);
                            }
                        });

                    } else {
                        // Outside the compact layout, the main bar shifts from 0 and the moved bar
                        // from minus its height, both by the same amount.
                        animateTranslationY(mMainToolbar, 0, halfHeight, null);
                        animateTranslationY(mMovedToolbar, -mMovedToolbar.getHeight(), halfHeight, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                setChildrenClickable(CadToolBar.this, mClickableToolbar, true);
                            }
                        });
                    }
                }
                // Recorded after the cases above, which compare against the previous action.
                mSecondLevelAction = secondLevelView;
            }

            // isSelected() still holds the state before the toggle below. On open it is false, so
            // every other main-row item is disabled, and on close it is true, so they are enabled
            // again.
            setGroupEnabledExcept(mMainToolbarContainer, mFirstLevelAction, secondLevelView.isSelected());

            // For the image tool the other markup items follow the same rule. On close
            // mSecondLevelAction is already null, so no markup item is skipped.
            if (secondLevelView.getId() == R.id.imageTool) {
                setGroupEnabledExcept(mMarkupToolbarContainer, mSecondLevelAction, secondLevelView.isSelected());
            }
            if (secondLevelView.getId() == R.id.measureDistanceTool || secondLevelView.getId() == R.id.measureAngleTool
                    || secondLevelView.getId() == R.id.measureAreaTool || secondLevelView.getId() == R.id.measureRadiusTool
                    || secondLevelView.getId() == R.id.quickMeasureTool || secondLevelView.getId() == R.id.imageTool) {
                // Measure and image tools also lock or unlock the other measure items, except in
                // the compact layout.
                if (!mIsCompactLayout ){
                    setGroupEnabledExcept(mMeasureToolbarContainer, mSecondLevelAction, secondLevelView.isSelected());

                }
            }


            // Subscription-based enablement runs last and can override what the calls above set.
            updateToolEnablement();

            v.setSelected(!v.isSelected());
        }

        /**
         * Sets enabled on every direct child except ignoredView. Passing null affects all
         * children.
         */
        public void setGroupEnabledExcept(final ViewGroup group, final View ignoredView, boolean isSelected) {
            for (int i = 0; i < group.getChildCount(); i++) {
                final View v = group.getChildAt(i);
                if (ignoredView != v) {
                    v.setEnabled(isSelected);
                }
            }
        }
    }

    /**
     * Listener for edit-row items. Clicking the selected item deselects it and restores the
     * default tool. Any other item activates its tool and becomes mEditAction, and its selected
     * state is toggled at the end.
     */
    public class ToolActionClickListener implements OnClickListener
    {
        @Override
        public void onClick(final View editActionView) {
            // The edit items stay unclickable until a slide end re-enables them.
            setChildrenClickable(CadToolBar.this, mEditToolbarContainer, false);

            // First check if there is already a selected edit mode
            if (mEditAction != null) {
                // When change color was the previous action and not restoring, the colors bar
                // slides away and becomes GONE, and swatch clicks return.
                if (mEditAction.getId() == R.id.changeColorTool && !mIsRestoreProcess) {
                    animateTranslationY(mColorToolbar, -mColorByLayer.getHeight(), mColorToolbar.getHeight(),  new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            setChildrenClickable(CadToolBar.this, mColorsToolbarContainer, true);

                            mColorToolbar.setVisibility(View.GONE);
                        }
                    });
                }
            }

            // if the edit is clicked again, deselect it
            if (mEditAction == editActionView && !mIsRestoreProcess) {
                // Clicking the active item again clears it and returns to the default tool. The
                // toggle below then deselects the view.
                mEditAction = null;
                mToolManager.setDefaultTool();
            } else {
                // Change color keeps a null type, so it only shows the colors bar and activates no
                // tool.
                ADToolConstants.ADToolTypes toolType = null;
                switch (editActionView.getId()) {
                    case R.id.eraseTool:
                        // No hint for this case
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeErase;
                        break;
                    case R.id.copyTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeTransformCopy;
                        setFinishEditMode(true);
                        showHint(CadToolBar.this, mEditToolbarHint, 0, getResources().getString(R.string.CopyToolTip), getResources().getString(R.string.CopyHint));
                        break;
                    case R.id.editTextTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeEditText;
                        setFinishEditMode(true);
                        showHint(CadToolBar.this, mEditToolbarHint, 0, getResources().getString(R.string.EditTextToolTip), getResources().getString(R.string.EditTextHint));
                        break;
                    case R.id.editVertexTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeEditVertex;
                        setFinishEditMode(false);
                        showHint(CadToolBar.this, mEditToolbarHint, 0, getResources().getString(R.string.EditVertexToolTip), getResources().getString(R.string.EditVertexHint));
                        break;
                    case R.id.changeColorTool:
                        // Change color uses deselect mode and hides any visible edit hint. The
                        // colors bar slides from 0 up by its height and becomes visible at the
                        // start, and edit items become clickable at the end.
                        setFinishEditMode(true);

                        // hide the edit toolbar hint if shown
                        if (mEditToolbarHint.getVisibility() == View.VISIBLE) {
                            animateTranslationY(mEditToolbarHint, 0, mEditToolbarHint.getHeight(), new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);

                                    mEditToolbarHint.setVisibility(View.GONE);
                                }
                            });
                        }

                        // slide in the colors bar so the items can be selected
                        animateTranslationY(mColorToolbar, 0, -mColorToolbar.getHeight(), new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                setChildrenClickable(CadToolBar.this, mEditToolbarContainer, true);
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);

                                mColorToolbar.setVisibility(View.VISIBLE);
                            }
                        });
                        break;
                    case R.id.moveTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeTransformMove;
                        setFinishEditMode(true);
                        showHint(CadToolBar.this, mEditToolbarHint, 0, getResources().getString(R.string.MoveToolTip), getResources().getString(R.string.MoveHint));
                        break;
                    case R.id.scaleTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeTransformScale;
                        setFinishEditMode(true);
                        showHint(CadToolBar.this, mEditToolbarHint, 0, getResources().getString(R.string.ScaleToolTip), getResources().getString(R.string.ScaleHint));
                        break;
                    case R.id.rotateTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeTransformRotate;
                        setFinishEditMode(true);
                        showHint(CadToolBar.this, mEditToolbarHint, 0, getResources().getString(R.string.RotateToolTip), getResources().getString(R.string.RotateHint));
                        break;
                    case R.id.mirrorTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeTransformMirror;
                        setFinishEditMode(true);
                        showHint(CadToolBar.this, mEditToolbarHint, 0, getResources().getString(R.string.MirrorToolTip), getResources().getString(R.string.MirrorHint));
                        break;
                    case R.id.offsetTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeTransformOffset;
                        setFinishEditMode(false);
                        showHint(CadToolBar.this, mEditToolbarHint, 0, getResources().getString(R.string.OffsetToolTip), getResources().getString(R.string.OffsetHint));
                        break;
                    case R.id.extendTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeTransformExtend;
                        setFinishEditMode(false);
                        showHint(CadToolBar.this, mEditToolbarHint, 0, getResources().getString(R.string.ExtendToolTip), getResources().getString(R.string.ExtendHint));
                        break;
                    case R.id.trimTool:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeTransformTrim;
                        setFinishEditMode(false);
                        showHint(CadToolBar.this, mEditToolbarHint, 0, getResources().getString(R.string.TrimToolTip), getResources().getString(R.string.TrimHint));
                        break;
                    // An id without its own case activates free transform.
                    default:
                        toolType = ADToolConstants.ADToolTypes.ADToolTypeFreeTransform;
                        break;
                }

                // if we are not restoring the process, we register the usage
                if (!mIsRestoreProcess && toolType != null) {
                    // Tool activation and analytics are skipped during restore or when no type was
                    // chosen.
                    CadAnalytics.toolActivated(toolType);
                    mToolManager.activateTool(toolType);
                }

                // set the edit action
                if (mEditAction != null) {
                    // deselect previous action
                    mEditAction.setSelected(false);
                }

                // The previous item is deselected above before the new one becomes mEditAction,
                // and the toggle below selects the new view.
                mEditAction = editActionView;
            }

            // toggle the selection of the edit action view
            editActionView.setSelected(!editActionView.isSelected());
        }
    }
}
