/*
 * Hosts two stacked toolbars, one holding drawing, markup, measure, dimension, GPS, color and
 * modify categories and one holding editing actions, and switches between them with slide
 * animations while drawingMode records which one is active. rebuildToolbars fills both from the
 * document's edit rights, the subscription state and CadCore tool entitlements. It also wires one
 * ToolbarEventsListener into both, which drives the session's tool manager, analytics and palette.
 * Otto-subscribed handlers rebuild after a subscription change, resync color after a layer change
 * and toggle the GPS entry per layout. Image insertion and GPS controller callbacks also land
 * here, and SavedState carries colors, image state, selected tags and mode across recreation so
 * the next rebuild can reselect them.
 */
package com.evrinex.autocadws.view.customViews;

import static com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants.ADToolTypes.*;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.lanvavex.core.Location.ADLocationData;
import com.evrinex.autocad360.cadviewer.sdk.Location.ADLocationProviderManager;
import com.evrinex.autocad360.cadviewer.sdk.Services.ADStorageServices;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.analytics.AnalyticsTracker;
import com.evrinex.autocadws.drawing.events.DrawingSession;
import com.evrinex.autocadws.drawing.events.LayoutEvent;
import com.evrinex.autocadws.drawing.events.PaletteLayerEvent;
import com.evrinex.autocadws.drawing.events.SubscriptionEvent;
import com.evrinex.autocadws.location.LocationAwareItem;
import com.evrinex.autocadws.model.ToolbarItemFactory;
import com.evrinex.autocadws.upload.UploadType;
import com.evrinex.autocadws.view.animations.AnimationUtils;
import com.evrinex.autocadws.view.customViews.gps.GpsToolbarController;
import com.evrinex.autocadws.view.fragments.UploadDialogListener;
import com.evrinex.autocadws.view.fragments.dialogs.AlertDialogFragment;
import com.evrinex.autocadws.view.fragments.dialogs.UnsupportedImageDialog;
import com.evrinex.autocadws.view.toolbar.ToolbarEventsListener;
import com.evrinex.sdk.Printer.Printer;
import com.evrinex.sdk.ImageTypeHelper;
import com.evrinex.sdk.SubscriptionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides being the view, this object serves as the image-tool host for the GPS controller, as
 * both listener and mode host for InsertImageAction, and as the com.c.a.a.e callback target passed
 * to imageCapture.
 */
public class CadToolbar extends FrameLayout implements GpsToolbarController.ImageToolHost, InsertImageAction.ImagePickerListener,
        InsertImageAction.ToolModeHost, com.c.a.a.e {

    /**
     * Shown while drawingMode is true; rebuildToolbars fills its category toolbar only when that
     * toolbar is absent or empty.
     */
    public ToolbarView drawingToolbar;
    /**
     * Shown while drawingMode is false; holds the selection editing actions plus a color category
     * driven by selectionColor.
     */
    public ToolbarView editingToolbar;

    /**
     * Replaced on every captureImage or pickImage call, with this toolbar registered as its i
     * before b() is invoked.
     */
    public com.c.a.a.f imageCapture;

    /**
     * Used for runOnUiThread in the image callback, for the unsupported-image dialog and, cast to
     * FragmentActivity, for the subscription error alert.
     */
    public Activity activity;
    public FragmentManager fragmentManager;
    /**
     * Must be set before rebuildToolbars does anything; the handlers and listeners below
     * dereference it without checks.
     */
    public DrawingSession drawingSession;

    public String imagePath;
    /**
     * 291 after captureImage and 294 after pickImage; it is saved and restored with the rest of
     * the image state.
     */
    public int requestCode;

    /**
     * Set to true at the end of the editing toolbar's slide-out in showEditingToolbar and to false
     * by ShowEditingToolbarListener once the drawing toolbar has slid out.
     */
    public boolean drawingMode = true;
    /**
     * Set when a supported image arrives while the session has no tool manager, so the path in
     * imagePath has not yet been handed to the image tool.
     */
    public boolean pendingImage = false;
    /**
     * Only read and written through setInsertImageState and getInsertImageViewState, the
     * ToolModeHost calls made by InsertImageAction, and kept across instance state.
     */
    public int insertImageState = 10;
    /**
     * Set in startImageUpload just before the upload dialog is shown.
     */
    public boolean imageUploading = false;
    /**
     * Set by the GPS controller through setToolbarMode and cleared by resetImageMode.
     */
    public GpsToolbarController.ToolbarMode toolbarMode;

    /**
     * Consulted at the end of every rebuild that has a session, so it must be non-null by then;
     * the image callbacks do check it for null.
     */
    public ToolbarHost toolbarHost;
    private Context context;

    /**
     * Current active color.
     */
    public int activeColor;
    /**
     * Selection color.
     */
    public int selectionColor;
    /**
     * List of color indexes values for several Toolbar items.
     */
    public List<Integer> colorIndexes;

    /**
     * Restored tags of the selected editing category; when non-empty, rebuildToolbars reselects it
     * through configureToolbar instead of creating a fresh toolbar.
     */
    private String editingCategoryTag;
    /**
     * Restored tag of the selected drawing category, handled the same way for the drawing toolbar.
     */
    private String drawingCategoryTag;
    /**
     * Restored tag passed to configureToolbar as the drawing tool to reselect along with the
     * category.
     */
    private String drawingToolTag;


    /**
     * Callbacks into the owning screen: shouldHideToolbars is checked after each rebuild,
     * isImageToolAvailable gates startImageUpload, and the two image-tool calls come from
     * finishImageTool and resetImageMode.
     */
    public interface ToolbarHost {
        void onImageToolOpened();
        boolean shouldHideToolbars();
        void onImageToolClosed();
        boolean isImageToolAvailable();
    }

    /**
     * Inflates the layout into this frame, so both toolbar fields are null unless the layout
     * defines drawing_toolbar and editing_toolbar.
     */
    public CadToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.cad_toolbar_layout, this);
        this.context = context;
        drawingToolbar = (ToolbarView) findViewById(R.id.drawing_toolbar);
        editingToolbar = (ToolbarView) findViewById(R.id.editing_toolbar);
    }

    /**
     * Selections are saved as the String tags of the selected views, since the views themselves
     * are rebuilt after restore; the colorIndexes list is stored by reference and only copied when
     * the state is written to a Parcel.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.activeColor = activeColor;
        ss.selectionColor = selectionColor;
        ss.colorIndexes = colorIndexes;
        ss.imagePath = imagePath;
        ss.requestCode = requestCode;
        ss.insertImageState = insertImageState;
        ss.pendingImage = pendingImage;
        ss.imageUploading = imageUploading;
        // A selected view whose tag is not a String would make the cast throw here.
        CategoryToolbar drawingToolbarCategory = drawingToolbar.getCategoryToolbar();
        if (drawingToolbarCategory != null) {

            View v = drawingToolbarCategory.getSelectedView();
            if (v != null) {
                ss.drawingCategoryTag = (String) v.getTag();
            }else{
                ss.drawingCategoryTag=null;
            }
        }
        // Reads the selected view of the same category toolbar as the block above and stores its
        // tag as the tool to reselect.
        CategoryToolbar drawingToolbarAction = drawingToolbar.getCategoryToolbar();
        if (drawingToolbarAction != null) {
            View v = drawingToolbarAction.getSelectedView();
            if (v != null) {
                ss.drawingToolTag = (String) v.getTag();
            }
        }

        ss.drawingMode = drawingMode;

        // The editing tag is left null when nothing is selected or the toolbar has not been built.
        if(editingToolbar!=null && editingToolbar.getCategoryToolbar()!=null) {
            View editingToolbarCategory = editingToolbar.getCategoryToolbar().getSelectedView();
            if (editingToolbarCategory != null) {
                ss.editingCategoryTag = (String) editingToolbarCategory.getTag();
            }
        }

        // When toolbarMode is null the ordinal keeps its default 0, so a restore yields the first
        // ToolbarMode constant.
        if (toolbarMode!=null){
            ss.toolbarModeOrdinal=toolbarMode.ordinal();
        }
        return ss;
    }
    /**
     * Foreign state goes to the superclass unchanged; for SavedState every field is copied back
     * before rebuildToolbars runs, because the rebuild reads the tags and colors.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if(!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        drawingMode = ss.drawingMode;

        drawingCategoryTag = ss.drawingCategoryTag;
        drawingToolTag = ss.drawingToolTag;
        editingCategoryTag = ss.editingCategoryTag;

        activeColor = ss.activeColor;
        selectionColor = ss.selectionColor;
        colorIndexes = ss.colorIndexes;
        imagePath = ss.imagePath;
        requestCode = ss.requestCode;
        insertImageState = ss.insertImageState;
        pendingImage = ss.pendingImage;
        imageUploading = ss.imageUploading;
        toolbarMode = GpsToolbarController.ToolbarMode.values()[ss.toolbarModeOrdinal];
        // Has an effect only if drawingSession is already set and the category toolbars are empty;
        // otherwise the restored tags wait for a later rebuild.
        rebuildToolbars();
    }
    /**
     * Parcel form of this view's state; the write order in writeToParcel must match the read order
     * in the Parcel constructor field for field.
     */
    static class SavedState extends BaseSavedState {

        int activeColor;
        int selectionColor;
        List<Integer> colorIndexes;
        String imagePath;
        int requestCode;
        int insertImageState;
        boolean pendingImage;
        boolean imageUploading;

        String drawingCategoryTag;
        String drawingToolTag;
        boolean drawingMode;
        String editingCategoryTag;
        int toolbarModeOrdinal;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.activeColor=in.readInt();
            this.selectionColor=in.readInt();
            // Reading into a fresh list means a null list written by writeList comes back as an
            // empty list rather than null.
            this.colorIndexes=new ArrayList<Integer>();
            in.readList(colorIndexes, List.class.getClassLoader());
            this.imagePath=in.readString();
            this.requestCode=in.readInt();
            this.insertImageState=in.readInt();
            // Booleans travel as ints, 1 for true and 0 for false, matching writeToParcel.
            this.pendingImage= in.readInt() == 1;
            this.imageUploading=in.readInt() == 1;
            this.drawingCategoryTag=in.readString();
            this.drawingToolTag=in.readString();
            this.drawingMode= in.readInt() == 1;
            this.editingCategoryTag=in.readString();
            this.toolbarModeOrdinal=in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.activeColor);
            out.writeInt(this.selectionColor);
            out.writeList(this.colorIndexes);
            out.writeString(this.imagePath);
            out.writeInt(this.requestCode);
            out.writeInt(this.insertImageState);
            out.writeInt((this.pendingImage) ? 1 : 0);
            out.writeInt((this.imageUploading) ? 1 : 0);
            out.writeString(this.drawingCategoryTag);
            out.writeString(this.drawingToolTag);
            out.writeInt((this.drawingMode) ? 1 : 0);
            out.writeString(this.editingCategoryTag);
            out.writeInt(this.toolbarModeOrdinal);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild the state from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }

    /**
     * Switches the palette to color-by-layer, then copies the color the palette resolves into
     * activeColor and refreshes the drawing toolbar through setActiveColor.
     */
    @com.squareup.otto.Subscribe
    public void onPaletteLayerChanged(PaletteLayerEvent event){
        drawingSession.palette.setActiveColorByLayer();
        setActiveColor(drawingSession.palette.getActiveColor());
    }

    /**
     * On success both toolbars lose their child views before rebuilding, so the newly enabled
     * subscription is reflected; on failure only an error alert is shown and the toolbars stay as
     * they are.
     */
    @com.squareup.otto.Subscribe
    public void onSubscriptionChanged(SubscriptionEvent event){
        if(event.success) {
            drawingToolbar.removeAllViews();
            editingToolbar.removeAllViews();
            rebuildToolbars();
        }else{
            AlertDialogFragment.Builder builder =  new AlertDialogFragment.Builder();
            builder.setMessage(this.context.getString(R.string.proServerError)
            ).show((androidx.fragment.app.FragmentActivity) activity);
        }
    }

    /**
     * Creates view for kit edit tools and initialize them.
     *
     */
    public final void rebuildToolbars() {
        // Without a drawing session nothing is built and toolbarHost is not consulted.
        if(drawingSession!=null) {

            // Items are built only when no category toolbar exists or it has zero items, so
            // repeated calls do not append duplicate categories.
            if (drawingToolbar.getCategoryToolbar() == null || (drawingToolbar.getCategoryToolbar() != null && drawingToolbar.getCategoryToolbar().getToolbarItems().size() == 0)) {
                final Context context = this.context;
                final List<Integer> colorIndexes = this.colorIndexes;
                final int activeColor = this.activeColor;
                final String drawingAnalyticsIndentifier = drawingSession.document.getAnalyticsIdentifier();
                final boolean enabled;
                // External documents need both an active subscription and edit rights; others need
                // only edit rights. For example an external document with canEdit true but no
                // subscription gives false, disabling every category passed enabled.
                if (drawingSession.document.isExternal()) {
                    enabled = SubscriptionHelper.isSubscriptionEnabled() && drawingSession.document.canEdit;
                }else{
                    enabled = drawingSession.document.canEdit;
                }


                // drawing toolbar
                ArrayList<View> drawingToolbarCategories = new ArrayList<View>();

                // Draw actions are added for every user, while the markup, measure and dimension
                // actions below are each gated by CadCore.isEntitledToTool, so those categories
                // can end up with no actions.
                ArrayList<View> createActions = new ArrayList<View>();

                // Line
                ToolbarItemFactory.addAction(context, createActions, ADToolTypeDrawLine, R.drawable.editor_toolbar_icon_line,
                        R.string.ToolbarTitle_Line, R.string.LineToolTip, R.string.LineHint);
                // Polyline
                ToolbarItemFactory.addAction(context, createActions, ADToolTypeDrawPolyline, R.drawable.editor_toolbar_icon_polyline,
                        R.string.ToolbarTitle_Polyline, R.string.PolylineToolTip, R.string.PolylineHint);
                ToolbarItemFactory.addAction(context, createActions, ADToolTypeDrawRect, R.drawable.editor_toolbar_icon_rectangle,
                        R.string.ToolbarTitle_Rectangle, R.string.RectangleToolTip, R.string.RectangleHint);
                // Circle
                ToolbarItemFactory.addAction(context, createActions, ADToolTypeDrawCircle, R.drawable.editor_toolbar_icon_circle,
                        R.string.ToolbarTitle_Circle, R.string.CircleToolTip, R.string.CircleHint);
                // Arc
                ToolbarItemFactory.addAction(context, createActions, ADToolTypeDrawArc, R.drawable.editor_toolbar_icon_arc,
                        R.string.ToolbarTitle_Arc, R.string.ArcToolTip, R.string.ArcHint);
                //Smart Pen
                ToolbarItemFactory.addAction(context, createActions, ADToolTypeSmartPen, R.drawable.editor_toolbar_icon_smartpen,
                        R.string.SmartPen, R.string.SmartPenToolTip, R.string.SmartPenHint);


                // The last argument is the category type string attached to the category, either
                // Edit Actions or Review Actions.
                ToolbarItemFactory.addCategory(context, drawingToolbarCategories, enabled, R.drawable.editor_toolbar_category_create,
                        R.string.ToolbarTitle_Draw, createActions, "Edit Actions");

                ArrayList<View> annotateActions = new ArrayList<View>();
                if (CadCore.isEntitledToTool(ADToolTypeDrawText)) {
                    // Text
                    ToolbarActionItem textAction = new ToolbarActionItem(context);
                    textAction.setActionIcon(R.drawable.editor_toolbar_icon_text);
                    textAction.setActionText(R.string.ToolbarTitle_Text);
                    textAction.toolType = ADToolTypeDrawText;
                    textAction.setToolTip(R.string.TextToolTip, R.string.TextHint);
                    annotateActions.add(textAction);
                }

                if (CadCore.isEntitledToTool(ADToolTypeDrawCloud)) {
                    // Cloud
                    ToolbarActionItem cloudAction = new ToolbarActionItem(context);
                    cloudAction.setActionIcon(R.drawable.editor_toolbar_icon_cloud);
                    cloudAction.setActionText(R.string.ToolbarTitle_Cloud);
                    // setToolTip returns a ToolbarActionItem, and the tool type is set on that
                    // returned item.
                    cloudAction.setToolTip(R.string.CloudToolTip, R.string.CloudHint).toolType = ADToolTypeDrawCloud;
                    annotateActions.add(cloudAction);
                }

                if (CadCore.isEntitledToTool(ADToolTypeMarkupBrush)) {
                    // Marker
                    ToolbarActionItem markerAction = new ToolbarActionItem(context);
                    markerAction.setActionIcon(R.drawable.editor_toolbar_icon_marker);
                    markerAction.setActionText(R.string.ToolbarTitle_Marker);
                    markerAction.setToolTip(R.string.MarkerToolTip, R.string.MarkerHint).toolType = ADToolTypeMarkupBrush;
                    annotateActions.add(markerAction);
                }

                // images are not supported in offline mode
                if(CadCore.isEntitledToTool(ADToolTypeAttachImage)){

                    // InsertImage
                    ToolbarActionItem imageAction = new ToolbarActionItem(context);
                    // Marked as unavailable offline; its InsertImageAction receives this toolbar
                    // both as image picker listener and as tool mode host.
                    imageAction.setIsSupportedInOfflineMode(false);
                    imageAction.setActionIcon(R.drawable.editor_toolbar_icon_camera);
                    imageAction.setActionText(R.string.ToolbarTitle_InsertImage);
                    imageAction.toolType = ADToolTypeAttachImage;
                    imageAction.setToolTip(R.string.InsertImageToolTip, R.string.InsertImageHint);
                    imageAction.setAction(new InsertImageAction(context, this, this));
                    annotateActions.add(imageAction);
                }

                if (CadCore.isEntitledToTool(ADToolTypeDrawArrow)) {
                    // Arrow
                    ToolbarActionItem arrowAction = new ToolbarActionItem(context);
                    arrowAction.setActionIcon(R.drawable.editor_toolbar_icon_arrow);
                    arrowAction.setActionText(R.string.ToolbarTitle_Arrow);
                    arrowAction.toolType = ADToolTypeDrawArrow;
                    arrowAction.setToolTip(R.string.ArrowToolTip, R.string.ArrowHint);
                    annotateActions.add(arrowAction);
                }

                ToolbarItemFactory.addCategory(context, drawingToolbarCategories, enabled, R.drawable.editor_toolbar_category_markup,
                        R.string.ToolbarTitle_Markup, annotateActions, "Review Actions");

                ArrayList<View> measureActions = new ArrayList<View>();

                if (CadCore.isEntitledToTool(ADToolTypeMeasureDistance)) {
                    // Measure Distance
                    ToolbarActionItem distanceItem = new ToolbarActionItem(context);
                    distanceItem.setActionIcon(R.drawable.editor_toolbar_icon_measure_distance);
                    distanceItem.setActionText(R.string.ToolbarTitle_Distance);
                    distanceItem.toolType = ADToolTypeMeasureDistance;
                    // Unlike the markup items, measure items also carry a MeasureAction bound to
                    // the same tool type.
                    distanceItem.setToolTip(R.string.DistanceToolTip, R.string.DistanceHint)
                            .setAction(new MeasureAction(context, ADToolTypeMeasureDistance));
                    measureActions.add(distanceItem);

                }
                if (CadCore.isEntitledToTool(ADToolTypeMeasureArea)) {
                    // Measure Area
                    ToolbarActionItem areaItem = new ToolbarActionItem(context);
                    areaItem.setActionIcon(R.drawable.editor_toolbar_icon_measure_area);
                    areaItem.setActionText(R.string.ToolbarTitle_Area);
                    ToolbarActionItem areaTipItem = areaItem.setToolTip(R.string.AreaToolTip, R.string.AreaHint);
                    areaTipItem.toolType = ADToolTypeMeasureArea;
                    areaTipItem.setAction(new MeasureAction(context, ADToolTypeMeasureArea));
                    measureActions.add(areaItem);
                }

                if (CadCore.isEntitledToTool(ADToolTypeMeasureRadius)) {
                    // Measure Radius
                    ToolbarActionItem radiusItem = new ToolbarActionItem(context);
                    radiusItem.setActionIcon(R.drawable.editor_toolbar_icon_measure_radius);
                    radiusItem.setActionText(R.string.ToolbarTitle_Radius);
                    ToolbarActionItem radiusTipItem = radiusItem.setToolTip(R.string.RadiusToolTip, R.string.RadiusHint);
                    radiusTipItem.toolType = ADToolTypeMeasureRadius;
                    radiusTipItem.setAction(new MeasureAction(context, ADToolTypeMeasureRadius));
                    measureActions.add(radiusItem);
                }

                if (CadCore.isEntitledToTool(ADToolTypeMeasureAngle)) {
                    // Measure Angle
                    ToolbarActionItem angleItem = new ToolbarActionItem(context);
                    angleItem.setActionIcon(R.drawable.editor_toolbar_icon_measure_angle);
                    angleItem.setActionText(R.string.ToolbarTitle_Angle);
                    angleItem.toolType = ADToolTypeMeasureAngle;
                    angleItem.setToolTip(R.string.AngleToolTip, R.string.AngleHint)
                            .setAction(new MeasureAction(context, ADToolTypeMeasureAngle));
                    measureActions.add(angleItem);
                }

                // Measure is passed true instead of enabled, so it stays usable even on read-only
                // documents or without a subscription.
                ToolbarItemFactory.addCategory(context, drawingToolbarCategories, true, R.drawable.editor_toolbar_category_measure,
                        R.string.ToolbarTitle_Measure, measureActions, "Review Actions");


                ArrayList<View> dimensionActions = new ArrayList<View>();
                if (CadCore.isEntitledToTool(ADToolTypeAlignedDimension)) {
                    ToolbarActionItem alignedItem = new ToolbarActionItem(context);
                    alignedItem.setActionIcon(R.drawable.editor_toolbar_icon_dimension_linear);
                    alignedItem.setActionText(R.string.ToolbarTitle_Aligned);
                    alignedItem.toolType = ADToolTypeAlignedDimension;
                    alignedItem.setToolTip(R.string.AlignedToolTip, R.string.AlignedHint);
                    dimensionActions.add(alignedItem);
                }

                if (CadCore.isEntitledToTool(ADToolTypeDiameterDimension)) {
                    ToolbarActionItem diameterItem = new ToolbarActionItem(context);
                    diameterItem.setActionIcon(R.drawable.editor_toolbar_icon_dimension_diameter);
                    diameterItem.setActionText(R.string.Diameter);
                    diameterItem.setToolTip(R.string.DiameterToolTip, R.string.DiameterHint).toolType = ADToolTypeDiameterDimension;
                    dimensionActions.add(diameterItem);
                }

                if (CadCore.isEntitledToTool(ADToolTypeRadiusDimension)) {
                    ToolbarActionItem radialItem = new ToolbarActionItem(context);
                    radialItem.setActionIcon(R.drawable.editor_toolbar_icon_measure_radius);
                    radialItem.setActionText(R.string.ToolbarTitle_Radial);
                    radialItem.setToolTip(R.string.RadialToolTip, R.string.RadialHint).toolType = ADToolTypeRadiusDimension;
                    dimensionActions.add(radialItem);
                }

                if (CadCore.isEntitledToTool(ADToolTypeAngularDimension)) {
                    ToolbarActionItem angularItem = new ToolbarActionItem(context);
                    angularItem.setActionIcon(R.drawable.editor_toolbar_icon_dimension_angular);
                    angularItem.setActionText(R.string.ToolbarTitle_Angular);
                    angularItem.toolType = ADToolTypeAngularDimension;
                    angularItem.setToolTip(R.string.AngularToolTip, R.string.AngleHint);
                    dimensionActions.add(angularItem);
                }

                ToolbarItemFactory.addCategory(context, drawingToolbarCategories, enabled, R.drawable.editor_toolbar_category_dimension,
                        R.string.ToolbarTitle_Dimension, dimensionActions, "Edit Actions");


                //GPS
                GpsToolbarController controller = new GpsToolbarController(context, this,drawingAnalyticsIndentifier);
                GpsMenuItem gpsItem = new GpsMenuItem(context);
                controller.setToolbarGPS(gpsItem);
                gpsItem.setMenuIcon(R.drawable.editor_toolbar_category_gps);
                gpsItem.setMenuText(R.string.ToolbarTitle_GPS);
                gpsItem.setCustomView(controller);
                gpsItem.setEnabled(enabled);
                gpsItem.setToolbarCategoryType("Review Actions");
                gpsItem.setDrawingAnalyticsIdentifier(drawingAnalyticsIndentifier);
                drawingToolbarCategories.add(gpsItem);


                // The drawing color category starts from activeColor, while the editing one below
                // starts from selectionColor.
                ToolbarItemFactory.addColorCategory(context, drawingToolbarCategories, enabled, colorIndexes,activeColor, -1, R.drawable.editor_toolbar_category_color_icon, "Edit Actions");

                final ModifyMenuItem modify = new ModifyMenuItem(context);
                modify.setMenuIcon(R.drawable.editor_toolbar_category_modify);
                modify.setMenuText(R.string.ToolbarTitle_modify);
                modify.setToolbarCategoryType("Edit Actions");
                modify.setEnabled(enabled);
                drawingToolbarCategories.add(modify);

                // A tag exists only after a state restore; configureToolbar then reselects the
                // saved category and tool, otherwise a new category toolbar is created with the
                // ToolbarView as its click listener.
                if(!TextUtils.isEmpty(drawingCategoryTag)){
                    drawingToolbar.configureToolbar("com.evrinex.autocadws.view.customViews.CadToolbar.drawingToolbarCategory", drawingCategoryTag, drawingToolbarCategories,drawingToolTag, activeColor);

                }else{
                    CategoryToolbar categoriesToolbar = drawingToolbar.createToolbar("com.evrinex.autocadws.view.customViews.CadToolbar.drawingToolbarCategory");
                    categoriesToolbar.setToolbarItems(drawingToolbarCategories);
                    categoriesToolbar.setOnToolbarItemsClickedListener(drawingToolbar);
                }


                // editing toolbar
                final Context ctx = this.context;
                final List<Integer> indexes = this.colorIndexes;
                final int selectionClr = this.selectionColor;
                // Editing actions are added as top-level items of the category toolbar rather than
                // grouped under categories.
                ArrayList<View> editingToolbarCategories = new ArrayList<View>();


                ToolbarItemFactory.addEditAction(ctx, editingToolbarCategories, ADToolTypeErase, R.drawable.editor_toolbar_action_item_bg, R.drawable.editor_toolbar_editing_delete,
                        R.string.ToolbarTitle_Delete, R.string.ToolbarTitle_Delete, R.string.ToolbarTitle_Delete, false, true);

                ToolbarItemFactory.addEditAction(ctx, editingToolbarCategories, ADToolTypeTransformCopy, R.drawable.editor_toolbar_action_item_bg, R.drawable.editor_toolbar_editing_copy,
                        R.string.ToolbarTitle_Copy, R.string.CopyToolTip, R.string.CopyHint,false, true);

                //Edit Text
                ToolbarItemFactory.addEditAction(ctx, editingToolbarCategories, ADToolTypeEditText, R.drawable.editor_toolbar_action_item_bg, R.drawable.editor_toolbar_editing_edittext,
                        R.string.EditText, R.string.EditTextToolTip, R.string.EditTextHint, false, true);

                ToolbarItemFactory.addEditAction(ctx, editingToolbarCategories, ADToolTypeEditVertex, R.drawable.editor_toolbar_action_item_bg, R.drawable.editor_toolbar_editing_editvertex,
                        R.string.EditVertex, R.string.EditVertexToolTip, R.string.EditVertexHint, false, true);

                // The editing color category is always enabled, whatever the document's edit
                // rights.
                ToolbarItemFactory.addColorCategory(ctx, editingToolbarCategories, true, indexes, selectionClr, R.drawable.editor_toolbar_action_item_bg, R.drawable.editor_toolbar_editing_category_color_icon, "Edit Actions");

                ToolbarItemFactory.addEditAction(ctx, editingToolbarCategories, ADToolTypeTransformMove, R.drawable.editor_toolbar_action_item_bg, R.drawable.editor_toolbar_editing_move,
                        R.string.ToolbarTitle_Move, R.string.MoveToolTip, R.string.MoveHint, false, true);

                ToolbarItemFactory.addEditAction(ctx, editingToolbarCategories, ADToolTypeTransformScale, R.drawable.editor_toolbar_action_item_bg, R.drawable.editor_toolbar_editing_scale,
                        R.string.ToolbarTitle_Scale, R.string.ScaleToolTip, R.string.ScaleHint, false, true);

                ToolbarItemFactory.addEditAction(ctx, editingToolbarCategories, ADToolTypeTransformRotate, R.drawable.editor_toolbar_action_item_bg, R.drawable.editor_toolbar_editing_rotate,
                        R.string.ToolbarTitle_Rotate, R.string.RotateToolTip, R.string.RotateHint, false, true);

                ToolbarItemFactory.addEditAction(ctx, editingToolbarCategories, ADToolTypeTransformMirror, R.drawable.editor_toolbar_action_item_bg, R.drawable.editor_toolbar_editing_mirror,
                        R.string.ToolbarTitle_Mirror, R.string.MirrorToolTip, R.string.MirrorHint, false, true);

                ToolbarItemFactory.addEditAction(ctx, editingToolbarCategories, ADToolTypeTransformOffset, R.drawable.editor_toolbar_action_item_bg, R.drawable.editor_toolbar_editing_offset,
                        R.string.ToolbarTitle_Offset, R.string.OffsetToolTip, R.string.OffsetHint, false, true);

                ToolbarItemFactory.addEditAction(ctx, editingToolbarCategories, ADToolTypeTransformTrim, R.drawable.editor_toolbar_action_item_bg, R.drawable.editor_toolbar_editing_trim,
                        R.string.ToolbarTitle_Trim, R.string.TrimToolTip, R.string.TrimHint, true, true);

                ToolbarItemFactory.addEditAction(ctx, editingToolbarCategories, ADToolTypeTransformExtend, R.drawable.editor_toolbar_action_item_bg, R.drawable.editor_toolbar_editing_extend,
                        R.string.ToolbarTitle_Extend, R.string.ExtendToolTip, R.string.ExtendHint, true, true);

                // Tapping the editing toolbar's category control returns the tool manager to its
                // default tool and runs showEditingToolbar, which slides the editing toolbar out
                // and the drawing toolbar back in.
                OnClickListener onClickListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawingSession.toolManager.setDefaultTool();
                        showEditingToolbar();
                    }
                };



                // After a restore, a selected collapsible action is collapsed again and the scroll
                // view is moved to that item's horizontal scroll offset.
                if (!TextUtils.isEmpty(editingCategoryTag)) {
                    editingToolbar.configureToolbar("com.evrinex.autocadws.view.customViews.CadToolbar.editToolbarCategory", editingCategoryTag, editingToolbarCategories, null, selectionColor);
                    editingToolbar.getCategoryToolbar().setOnCategoryClickListener(onClickListener);
                    View edititingCategotySelectedItem=editingToolbar.getCategoryToolbar().getSelectedView();
                    if(edititingCategotySelectedItem!=null && edititingCategotySelectedItem instanceof ToolbarActionItem && ((ToolbarActionItem)edititingCategotySelectedItem).collapsible){
                        editingToolbar.getCategoryToolbar().collapseSelected();
                        editingToolbar.getCategoryToolbar().scrollView.scrollTo(edititingCategotySelectedItem.getScrollX(),0);
                    }
                }else{
                    CategoryToolbar categoriesToolbar = editingToolbar.createToolbar("com.evrinex.autocadws.view.customViews.CadToolbar.editToolbarCategory");
                    categoriesToolbar.setToolbarItems(editingToolbarCategories);
                    categoriesToolbar.setOnToolbarItemsClickedListener(editingToolbar);
                    categoriesToolbar.setOnCategoryClickListener(onClickListener);
                }


                // One listener instance is shared by both toolbars, so tool selection, closing and
                // color changes behave the same whichever toolbar raised them.
                ToolbarEventsListener toolbarEventsListener = new ToolbarEventsListener() {
                    @Override
                    public void onToolSelected(ADToolConstants.ADToolTypes tool) {

                        CadToolbar cadToolbar = CadToolbar.this;

                        if (cadToolbar.drawingSession.toolManager != null) {
                            // A running non-default tool is finished before the new one starts,
                            // except the image-attach tool, which is cancelled instead.
                            if (!cadToolbar.drawingSession.toolManager.isDefaultToolSelected()) {
                                if (!cadToolbar.drawingSession.toolManager.getCurrentToolType().equals(ADToolTypeAttachImage)) {
                                    cadToolbar.drawingSession.toolManager.finishCurrentTool();
                                } else {
                                    cadToolbar.drawingSession.toolManager.cancelCurrentTool();
                                }
                            }
                            cadToolbar.drawingSession.toolManager.activateTool(tool);

                            //Tracking
                            ADToolConstants.ADToolTypes currentToolType = cadToolbar.drawingSession.toolManager.getCurrentToolType();
                            String toolType = currentToolType.getToolName();
                            String categoryName = currentToolType.getToolCategory();
                            Map<String, String> data = new HashMap<String, String>();
                            data.put(cadToolbar.context.getString(R.string.mixpanel_key_tool_type), toolType);
                            AnalyticsTracker.trackWithIdentifier(cadToolbar.context, categoryName, data, cadToolbar.drawingSession.document.getAnalyticsIdentifier());
                        }
                    }

                    @Override
                    public void onCloseRequested() {
                        finishTool(true);
                    }

                    @Override
                    public Integer getSelectedColor() {
                        // In drawing mode the drawing color is reported, otherwise the selection
                        // color.
                        int color = drawingMode ? CadToolbar.this.activeColor : selectionColor;
                        return color;
                    }

                    @Override
                    public void onColorSelected(int color) {

                        // The palette may adjust the requested color, so activeColor is read back
                        // from it instead of taking the argument.
                        drawingSession.palette.setActiveColor(color);
                        CadToolbar.this.activeColor = drawingSession.palette.getActiveColor();

                    }

                    @Override
                    public void onColorByLayerSelected() {
                        drawingSession.palette.setActiveColorByLayer();
                        CadToolbar.this.activeColor = drawingSession.palette.getActiveColor();
                        if(drawingToolbar!=null) {
                            // Passes the same -1 value that setActiveColor sends to
                            // onValueChanged.
                            drawingToolbar.applySelectedColor(Integer.valueOf(-1));
                        }

                    }

                };

                drawingToolbar.setToolbarEventsListener(toolbarEventsListener);
                editingToolbar.setToolbarEventsListener(toolbarEventsListener);

                // In drawing mode the editing toolbar is GONE, while in editing mode the drawing
                // toolbar is only INVISIBLE and keeps its layout space.
                if (drawingMode) {
                    drawingToolbar.setVisibility(View.VISIBLE);
                    editingToolbar.setVisibility(View.GONE);
                } else {
                    editingToolbar.setVisibility(View.VISIBLE);
                    drawingToolbar.setVisibility(View.INVISIBLE);
                }
            }
            // Runs on every call with a session, even when nothing was rebuilt, so a host asking
            // to hide always wins.
            if(toolbarHost.shouldHideToolbars()){
                hideToolbars();
            }
        }
    }


    public ToolbarView getDrawingToolbar() {
        return drawingToolbar;
    }

    public ToolbarView getEditingToolbar() {
        return editingToolbar;
    }

    /**
     * Items are matched by the text of their toolName view, so the caller must pass the displayed
     * localized title; every item with that title changes state, and each item must be a
     * ToolbarItemView or the cast throws.
     */
    private void setToolEnabled(String tool,boolean enabled){
        CategoryToolbar toolbarCategories = drawingToolbar.getCategoryToolbar();
        if (toolbarCategories != null) {
            ArrayList<View> items = toolbarCategories.getToolbarItems();
            if(items!=null){
                for (View view : items) {
                    ToolbarItemView item = (ToolbarItemView) view;
                    TextView title = (TextView) item.findViewById(R.id.toolName);
                    if (title.getText().toString().equals(tool)) {
                        item.setEnabled(enabled);
                    }
                }
            }else{
                Printer.e("Toolabr categories are not created yet!");
            }
        } else {
            Printer.e("Toolbar is not created yet!");
        }
    }

    /**
     * Overrides View.isInEditMode, so any caller of that View method on this view gets true
     * exactly when editing mode is active and the editing toolbar exists.
     */
    @Override
    public boolean isInEditMode() {
        return !drawingMode && editingToolbar != null;
    }

    /**
     * GPS stays enabled only on the layout named Model; any other layout name disables it, with
     * the item found by its localized title.
     */
    @com.squareup.otto.Subscribe
    public void onLayoutChanged(LayoutEvent event){
        if(event.layoutName.equals("Model")){
            setToolEnabled(context.getString(R.string.ToolbarTitle_GPS),true);
        }else{
            setToolEnabled(context.getString(R.string.ToolbarTitle_GPS),false);
        }

    }

    /**
     * Hides both toolbars without animation and without changing drawingMode, so the next switch
     * still knows which toolbar belongs on screen.
     */
    public final void hideToolbars() {
        drawingToolbar.setVisibility(View.INVISIBLE);
        editingToolbar.setVisibility(View.INVISIBLE);
    }

    /**
     * When the editing toolbar is on screen its slide-out waits 200 ms, otherwise it starts at
     * once; it slides down by its own height, any tooltip is hidden as it starts, and at the end
     * it becomes GONE and is reset before the drawing toolbar slides back to offset 0 after a
     * further 250 ms.
     */
    public final void showEditingToolbar() {
        long delay = 0;

        if (editingToolbar.getVisibility() == View.VISIBLE) {
            delay = 200;
        }

        int drag = editingToolbar.getHeight();
        AnimationUtils.slide(editingToolbar, delay, AnimationUtils.AnimationDirection.BOTTOM, drag, new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (editingToolbar != null) {
                    CategoryToolbar categoryToolbar = editingToolbar.getCategoryToolbar();
                    if (categoryToolbar != null) {
                        categoryToolbar.hideTooltip(null, 100L);
                    } else {
                        Printer.w("When trying to show the tool bar, we want to close any tool tip view. But it seems _editing_toolbar.getCategoryToolbar() returned null so we skip this action");
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                editingToolbar.clearAnimation();
                editingToolbar.setVisibility(View.GONE);
                editingToolbar.resetToolbars();
                AnimationUtils.slide(drawingToolbar, 250L, AnimationUtils.AnimationDirection.TOP, 0, new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (drawingToolbar != null) {
                            drawingToolbar.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        CategoryToolbar toolbar = drawingToolbar.getCategoryToolbar();
                        boolean toolSelected = false;

                        if (toolbar != null) {
                            View view = toolbar.getSelectedView();
                            if (view != null) {
                                Object tag = view.getTag();
                                // A selected view with a non-empty String tag counts as a chosen
                                // tool; only without one is the category badge shown again.
                                toolSelected = !TextUtils.isEmpty((String) tag);
                            }
                        }

                        if (!toolSelected) {
                            drawingToolbar.setCategoryBadgeVisibility(View.VISIBLE);
                        }

                        drawingToolbar.clearAnimation();

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {}

                });

                // drawingMode flips here, as soon as the slide-out ends, while the drawing
                // toolbar's slide-in is still pending.
                drawingMode = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

        });
    }

    /**
     * Same slide-out as in showEditingToolbar but for any toolbar and without bringing another one
     * back; it ends INVISIBLE, leaves drawingMode unchanged and does nothing for null.
     */
    public final void hideToolbar(final ToolbarView toolbar) {
        long delay = 0;

        if (toolbar != null) {
            if (toolbar.getVisibility() == View.VISIBLE) {
                delay = 200;
            }

            int drag = toolbar.getHeight();
            AnimationUtils.slide(toolbar, delay, AnimationUtils.AnimationDirection.BOTTOM, drag, new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    if (toolbar == drawingToolbar) {
                        // The drawing toolbar's category badge is hidden as soon as the slide
                        // starts, not after it ends.
                        drawingToolbar.setCategoryBadgeVisibility(View.GONE);
                    }

                    // in case of open tooltip, close the tooltip
                    if (toolbar != null) {
                        CategoryToolbar categoryToolbar = toolbar.getCategoryToolbar();
                        if (categoryToolbar != null) {
                            categoryToolbar.hideTooltip(null, 100L);
                        } else {
                            Printer.w("When trying to hide the tool bar, we want to close any tool tip view. But it seems _editing_toolbar.getCategoryToolbar() returned null so we skip this action");
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (toolbar != null) {
                        toolbar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

            });
        }
    }

    /**
     * Sets requestCode 291, builds a new imageCapture from the activity, that code and the app
     * cache directory, and stores what b() returns as imagePath; if b() throws, the trace is
     * printed and imagePath keeps its previous value.
     */
    @Override
    public void captureImage() {
        requestCode = 291;
        String cacheDir = ADStorageServices.getApplicationCacheDirPath();
        imageCapture = new com.c.a.a.f(activity, requestCode, cacheDir);
        imageCapture.i = this;
        try {
            imagePath = imageCapture.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Identical to captureImage except that it uses requestCode 294.
     */
    @Override
    public void pickImage() {
        requestCode = 294;
        String cacheDir = ADStorageServices.getApplicationCacheDirPath();
        imageCapture = new com.c.a.a.f(activity, requestCode, cacheDir);
        imageCapture.i = this;
        try {
            imagePath = imageCapture.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Proceeds when no host is set or the host allows the image tool; it finishes the current
     * tool, marks the upload and, in one transaction, removes any existing dialog with the same
     * tag so two upload dialogs never stack.
     */
    @Override
    public void startImageUpload() {
        if(toolbarHost==null || toolbarHost.isImageToolAvailable()) {
            drawingSession.toolManager.finishCurrentTool();
            imageUploading = true;

            FragmentTransaction ft = this.fragmentManager.beginTransaction();
            Fragment f = this.fragmentManager.findFragmentByTag("com.evrinex.autocadws.view.customViews.CadToolbar.uploadImageAnimation");

            if (f != null) {
                ft.remove(f);
            }

            ft.addToBackStack((String) null);
            UploadDialogListener.create(UploadType.IMAGE).show(ft, "com.evrinex.autocadws.view.customViews.CadToolbar.uploadImageAnimation");
        }
    }

    /**
     * Notifies only the drawing toolbar, passing -1 and false to onValueChanged.
     */
    public void setActiveColor(int color) {
        activeColor = color;
        if (drawingToolbar != null){
            drawingToolbar.onValueChanged(Integer.valueOf(-1), false);
        }
    }

    /**
     * Only stores the value; the editing toolbar is not notified here.
     */
    public void setSelectionColor(int selectionColor){
        this.selectionColor = selectionColor;
    }

    @Override
    public void setInsertImageState(int state) {
        this.insertImageState = state;
    }

    @Override
    public int getInsertImageViewState() {
        return this.insertImageState;
    }

    /**
     * Handling is posted with runOnUiThread; a supported path goes straight to the image tool, or
     * is kept with pendingImage set when the session has no tool manager yet, and an unsupported
     * one shows the error dialog.
     */
    @Override
    public void a(final com.c.a.a.b_2 image) {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                if (ImageTypeHelper.isSupportedImage(image.a)) {
                    imagePath = image.a;
                    if (drawingSession.toolManager != null) {
                        drawingSession.toolManager.imageToolDataEditingPerformed(imagePath);
                    } else {
                        pendingImage = true;
                    }
                } else {
                    showImageError();
                }
            }
        });
    }

    /**
     * Uses the activity's platform FragmentManager, not the androidx fragmentManager field.
     */
    @Override
    public void showImageError() {
        UnsupportedImageDialog dialog = new UnsupportedImageDialog();
        dialog.show(activity.getFragmentManager(), UnsupportedImageDialog.TAG);
    }

    /**
     * A non-null location is forwarded only when the category toolbar's current listener is a
     * LocationAwareItem; otherwise it is dropped.
     */
    public final void onLocationUpdated(ADLocationData location) {
        if (location != null) {
            CategoryToolbar categoriesToolbar = drawingToolbar.getCategoryToolbar();
            if (categoriesToolbar != null) {
                Object listener = categoriesToolbar.listener;
                if (listener != null && listener instanceof LocationAwareItem) {
                    LocationAwareItem awareItem = (LocationAwareItem) listener;
                    awareItem.onLocationUpdated(location);
                }
            }
        }
    }

    @Override
    public ADLocationProviderManager getLocationProviderManager() {
        return drawingSession.locationProviderManager;
    }

    /**
     * Tells the host the image tool closed, then clears toolbarMode.
     */
    @Override
    public void resetImageMode() {
        if (toolbarHost != null) {
            toolbarHost.onImageToolClosed();
        }

        toolbarMode = null;
    }

    /**
     * Notifies the host through onImageToolOpened.
     */
    @Override
    public void finishImageTool() {
        if (toolbarHost != null) {
            toolbarHost.onImageToolOpened();
        }
    }

    @Override
    public void setToolbarMode(GpsToolbarController.ToolbarMode toolbarMode) {
        this.toolbarMode=toolbarMode;
    }

    @Override
    public GpsToolbarController.ToolbarMode getToolbarMode() {
        return toolbarMode;
    }

    /**
     * Drawing mode clears the drawing selections and returns to the default tool. In editing mode,
     * true (the close request) activates free transform; false with the default tool active clears
     * the editing toolbar, or sets the default tool if it has no category toolbar; false with
     * another tool, such as Move, activates free transform and resets the editing toolbar.
     */
    public final void finishTool(boolean finishCurrentTool){
        if(drawingMode){
            drawingToolbar.clearToolbars(false);
            if(drawingSession.toolManager!=null){
                drawingSession.toolManager.setDefaultTool();
            }
        }else{
            if(finishCurrentTool)
            {
                Printer.i("finishtool: set ADToolTypeFreeTransform - editing toolbar");
                drawingSession.toolManager.activateTool(ADToolTypeFreeTransform);
            }
            else if(drawingSession.toolManager!=null && drawingSession.toolManager.isDefaultToolSelected()) {
                if (editingToolbar.getCategoryToolbar()!=null){
                    Printer.i("finishtool: finishAction - back press");
                    editingToolbar.clearToolbars(false);
                }
                else {Printer.i("finishtool: set setDefaultTool - back press");
                    drawingSession.toolManager.setDefaultTool();
                }
            }else{
                Printer.i("finishtool: set ADToolTypeSelect - back press");
                drawingSession.toolManager.activateTool(ADToolTypeFreeTransform);
                editingToolbar.resetToolbars();
            }
        }

    }
}
