/*
 * Vertical palette rail that shows one button per palette and, on phones, folds them behind a
 * toggle. setPalettes inflates a rail_button per palette, records its badge view in
 * badgesByPalette and adds the item to the inner host on phones or to the rail itself elsewhere.
 * toggleExpanded flips expanded and moves a 0-to-1 progress either at once through
 * setExpandProgress, which resizes container, toggle and divider, or through a 300 ms animator. On
 * phones all drawing is clipped to a rounded rectangle rebuilt in onSizeChanged, and the selected
 * palette survives instance state as its enum ordinal.
 */
package com.evrinex.autocadws.ui.canvas.palettes;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import app.clicks.ClickDispatcher;
import app.clicks.ClickHandler;
import app.clicks.HeadupDisplayObserver;

import com.airbnb.lottie.LottieAnimationView;
import com.evrinex.autocadws.R;
import com.google.android.material.button.MaterialButton;

import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;

import app.drawing.EditorLayoutController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import ui.canvas.animation.AnimatorUpdateDispatcher;
import badges.BadgeType;
import rail.PaletteRailClickListener;
import ui.canvas.animation.PaletteRailTouchListener;
import ui.canvas.animation.PalettesRailAnimationListener;
import ui.canvas.animation.PalettesRailCompanion;
import ui.canvas.animation.PalettesRailSavedState;
import ui.canvas.animation.PalettesRailTouchListener;

import app.request.DispatchLambda;

import theme.ThemeColorsKt;

import app.device.DeviceUtils;

public final class PalettesRail extends LinearLayout {
   /**
    * Property metadata for selectedPalette, the only entry; the getter and setter pass
    * PROPERTIES[0] to the delegate.
    */
   public static final xo.e_2[] PROPERTIES;
   public static final PalettesRailCompanion Companion;
   /**
    * Each palette's badge view from its rail button, keyed by PaletteType; updateBadges reads the
    * Badge type from here.
    */
   public final LinkedHashMap badgesByPalette = new LinkedHashMap();
   /**
    * Palettes whose badges feed the toggle badge; when this list is empty, updateBadges hides the
    * toggle badge.
    */
   public final ArrayList badgedPalettes = new ArrayList();
   public boolean expanded;
   /**
    * Rounded outline that clips drawing on phones; it stays empty until onSizeChanged fills it.
    */
   public final Path clipPath = new Path();
   /**
    * Together with host, toggle, toggleBadge and toggleAnimation, assigned only by the phone
    * branch of the constructor; null elsewhere, so each use checks for null.
    */
   public View divider;
   public View palettesContainer;
   public LinearLayout host;
   /**
    * Full button edge length; with toggleSize, the two ends that setExpandProgress interpolates
    * between.
    */
   public final float buttonSize;
   public final float cornerRadius;
   public final HeadupDisplayObserver selectedPaletteDelegate;
   /**
    * Container height at full expansion, set by setPalettes to the smaller of the max-height
    * dimension and palette count times buttonSize.
    */
   public float maxHeight;
   public View toggle;
   public Badge toggleBadge;
   public LottieAnimationView toggleAnimation;
   public final float toggleSize;
   public PaletteRailClickListener onPaletteClickListener;
   public PaletteRailTouchListener paletteTouchListener;
   /**
    * True while a toggle is in progress; toggleExpanded ignores calls while it is set, and its
    * animated path returns with it still set.
    */
   public boolean locked;
   public RectF rectF;

   static {
      xo.e_2[] properties = new xo.e_2[]{ new qo.p_2(PalettesRail.class, "selectedPalette", "getSelectedPalette()Lcom/evrinex/autocadws/ui/canvas/palettes/common/PaletteType;") };
      PROPERTIES = properties;
      Companion = new PalettesRailCompanion();
   }

   public PalettesRail(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.selectedPaletteDelegate = new HeadupDisplayObserver(this, context, 1);
      // 1 is LinearLayout.VERTICAL, so items stack top to bottom.
      this.setOrientation(1);
      this.toggleSize = this.getResources().getDimension(R.dimen.palettes_rail_toggle_size);
      this.buttonSize = this.getResources().getDimension(R.dimen.palettes_rail_button_size);
      this.cornerRadius = this.getResources().getDimension(R.dimen.palettes_rail_corner_radius);
      this.setOnTouchListener(new PalettesRailTouchListener());
      // Phones get the collapsible compact layout with its toggle button; other devices get a
      // themed background, vertical centering and no toggle.
      if (DeviceUtils.isPhone(context)) {
         View.inflate(context, R.layout.palettes_rail_compact, this);
         this.toggleBadge = (Badge)this.findViewById(R.id.toggleBadge);
         this.host = (LinearLayout)this.findViewById(R.id.host);
         this.palettesContainer = this.findViewById(R.id.palletsContainer);
         this.divider = this.findViewById(R.id.divider);
         this.toggle = this.findViewById(R.id.toggle);
         this.toggleAnimation = (LottieAnimationView)this.findViewById(R.id.toggleAnimation);
         ((MaterialButton)this.findViewById(R.id.toggleButton)).setOnClickListener(new ClickHandler(1, this));
      } else {
         int backgroundColor = ThemeColorsKt.themeColor(R.attr.surface_250, context);
         this.setBackgroundColor(backgroundColor);
         // 16 is Gravity.CENTER_VERTICAL.
         this.setGravity(16);
      }

   }

   /**
    * Resets every item's R.id.button tint to the surface_250 theme color, scanning host on phones
    * and the rail itself elsewhere, the same parents setPalettes adds to; each child must hold an
    * R.id.button view.
    */
   public static final void refreshButtonTints(PalettesRail rail) {
      Context context = rail.getContext();
      LinearLayout container;
      if (DeviceUtils.isPhone(context)) {
         container = rail.host;
      } else {
         container = rail;
      }

      if (container != null) {
         int childCount = container.getChildCount();

         for(int i = 0; i < childCount; ++i) {
            View button = container.getChildAt(i).findViewById(R.id.button);
            Context buttonContext = rail.getContext();
            int tint = ThemeColorsKt.themeColor(R.attr.surface_250, buttonContext);
            button.setBackgroundTintList(ColorStateList.valueOf(tint));
         }
      }

   }

   /**
    * Static hook onto the private setExpandProgress for callers outside the class.
    */
   public static final void applyExpandProgress(final PalettesRail rail, final float progress) {
      rail.setExpandProgress(progress);
   }

   /**
    * Sizes every piece for a progress from 0 (collapsed) to 1 (expanded) and requests layout.
    */
   private final void setExpandProgress(final float progress) {
      // Worked example with buttonSize 48 and toggleSize 32: progress 0.25 gives 16 × 0.25 + 32 =
      // 36, truncated by the int cast.
      float buttonSize = this.buttonSize;
      float toggleSize = this.toggleSize;
      // Interpolates from the collapsed toggle size to the full button size.
      int size = (int)((buttonSize - toggleSize) * progress + toggleSize);
      ViewGroup.LayoutParams params;
      View container = this.palettesContainer;
      if (container != null) {
         params = container.getLayoutParams();
      } else {
         params = null;
      }

      if (params != null) {
         // Container height grows linearly from 0 to maxHeight; with maxHeight 144 and progress
         // 0.5 it is 72.
         params.height = (int)(this.maxHeight * progress);
      }

      if (container != null) {
         params = container.getLayoutParams();
      } else {
         params = null;
      }

      if (params != null) {
         // Container, toggle and divider share one width so they stay aligned while resizing.
         params.width = size;
      }

      View toggle = this.toggle;
      if (toggle != null) {
         params = toggle.getLayoutParams();
      } else {
         params = null;
      }

      if (params != null) {
         params.width = size;
      }

      if (toggle != null) {
         params = toggle.getLayoutParams();
      } else {
         params = null;
      }

      if (params != null) {
         // Toggle height matches its width, keeping it square at every progress.
         params.height = size;
      }

      View divider = this.divider;
      if (divider != null) {
         params = divider.getLayoutParams();
      } else {
         params = null;
      }

      if (params != null) {
         params.width = size;
      }

      LottieAnimationView animation = this.toggleAnimation;
      if (animation != null) {
         // The Lottie toggle icon takes the same progress, so its animation tracks the resize.
         animation.setProgress(progress);
      }

      if (toggle != null) {
         // The params above were edited in place, which has no visible effect until layout is
         // requested.
         toggle.requestLayout();
      }

      this.requestLayout();
   }

   /** The palettes were hidden: the toggle shows their badge again (hidden while they showed). */
   public final void onPalettesHidden() {
      this.updateBadges();
   }

   public final void updateBadges() {
      ArrayList palettes = this.badgedPalettes;
      // NEUTRAL is the starting value, so the result stays NEUTRAL unless some badge type has a
      // lower ordinal.
      BadgeType type = BadgeType.NEUTRAL;
      Iterator iterator = ((ArrayList<PaletteType>)palettes).iterator();

      // The toggle shows the badge type with the lowest ordinal among the badged palettes.
      while(iterator.hasNext()) {
         Object palette = iterator.next();
         // Palettes with no entry in badgesByPalette are skipped.
         Badge badge = (Badge)this.badgesByPalette.get(palette);
         if (badge != null && type.ordinal() > badge.getType().ordinal()) {
            type = badge.getType();
         }
      }

      Badge toggleBadge = this.toggleBadge;
      if (toggleBadge != null) {
         toggleBadge.setType(type);
         int visibility;
         // 8 is View.GONE and 0 View.VISIBLE; the badge shows whenever the list holds any palette,
         // even if the chosen type is NEUTRAL.
         if (palettes.isEmpty()) {
            visibility = 8;
         } else {
            visibility = 0;
         }

         toggleBadge.setVisibility(visibility);
      }
   }

   /**
    * On phones children are drawn inside clipPath; save and restoreToCount keep the clip from
    * leaking into drawing after this view.
    */
   @Override
   public final void dispatchDraw(final Canvas canvas) {
      Context context = this.getContext();
      if (DeviceUtils.isPhone(context)) {
         int save = canvas.save();
         Path path = this.clipPath;
         canvas.clipPath(path);
         super.dispatchDraw(canvas);
         canvas.restoreToCount(save);
      } else {
         super.dispatchDraw(canvas);
      }

   }

   /**
    * Clips the whole view, background included, to the rounded outline on phones; the clip is
    * restored before returning.
    */
   @Override
   public final void draw(final Canvas canvas) {
      Context context = this.getContext();
      if (DeviceUtils.isPhone(context)) {
         int save = canvas.save();
         Path path = this.clipPath;
         canvas.clipPath(path);
         super.draw(canvas);
         canvas.restoreToCount(save);
      } else {
         super.draw(canvas);
      }

   }

   public final boolean getExpanded() {
      return this.expanded;
   }

   public final boolean getLocked() {
      return this.locked;
   }

   /**
    * Reads through the delegate; may return null, which onSaveInstanceState stores as -1.
    */
   public final PaletteType getSelectedPalette() {
      return (PaletteType)this.selectedPaletteDelegate.getValue(this, PROPERTIES[0]);
   }

   /**
    * Dismisses the keyboard whenever the rail's interception sees a touch, then intercepts exactly
    * as LinearLayout would. A registered touch listener must be an EditorLayoutController, or the
    * cast throws.
    */
   @Override
   public final boolean onInterceptTouchEvent(final MotionEvent event) {
      PaletteRailTouchListener listener = this.paletteTouchListener;
      if (listener != null) {
         EditorLayoutController controller = (EditorLayoutController)listener;
         controller.dismissKeyboard();
      }

      return super.onInterceptTouchEvent(event);
   }

   /**
    * Restores the selection from the saved enum ordinal; -1 means none was selected and leaves the
    * current value. The ordinal indexes PaletteType.values(), so reordering that enum changes what
    * a stored state restores to.
    */
   @Override
   public final void onRestoreInstanceState(Parcelable state) {
      boolean isRailState = state instanceof PalettesRailSavedState;
      if (isRailState) {
         PalettesRailSavedState savedState = (PalettesRailSavedState)state;
         super.onRestoreInstanceState(savedState.getSuperState());
         int paletteIndex = savedState.savedValue;
         if (paletteIndex != -1) {
            this.setSelectedPalette(PaletteType.values()[savedState.savedValue]);
         }
      } else {
         super.onRestoreInstanceState(state);
      }

   }

   /**
    * Wraps the superclass state with the selected palette's ordinal, or -1 when none; if the
    * superclass returns null, null is returned and nothing is saved.
    */
   @Override
   public final Parcelable onSaveInstanceState() {
      Parcelable state = super.onSaveInstanceState();
      if (state != null) {
         PalettesRailSavedState savedState = new PalettesRailSavedState(state);
         PaletteType selectedPalette = this.getSelectedPalette();
         int paletteIndex;
         if (selectedPalette != null) {
            paletteIndex = selectedPalette.ordinal();
         } else {
            paletteIndex = -1;
         }

         savedState.savedValue = paletteIndex;
         state = savedState;
      }

      return state;
   }

   /**
    * On phones rebuilds clipPath as a rectangle over the new bounds with cornerRadius corners;
    * reset first drops the outline of the old size.
    */
   @Override
   public final void onSizeChanged(int width, final int height, final int oldWidth, final int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      Context context = this.getContext();
      if (DeviceUtils.isPhone(context)) {
         this.rectF = new RectF(0.0F, 0.0F, (float)width, (float)height);
         Path path = this.clipPath;
         path.reset();
         RectF rect = this.rectF;
         float radius = this.cornerRadius;
         path.addRoundRect(rect, radius, radius, Path.Direction.CW);
         path.close();
      }

   }

   /**
    * Changes only the flag; sizes and visibility stay as they are until setExpandProgress or
    * toggleExpanded runs.
    */
   public final void setExpanded(final boolean expanded) {
      this.expanded = expanded;
   }

   /**
    * Lets callers clear the lock, which the animated path of toggleExpanded leaves set.
    */
   public final void setLocked(final boolean locked) {
      this.locked = locked;
   }

   /** Shows the rail in its selected state while highlighted. */
   public final void setHighlighted(final boolean highlighted) {
      this.setSelected(highlighted);
   }

   public final void setOnPaletteRailClickListener(final PaletteRailClickListener listener) {
      this.onPaletteClickListener = listener;
   }

   public final void setOnPaletteRailTouchListener(final PaletteRailTouchListener listener) {
      this.paletteTouchListener = listener;
   }

   /**
    * Adds one item per palette in list order; items are appended, so a second call adds more
    * buttons and replaces map entries for repeated palettes.
    */
   public final void setPalettes(final List<? extends PaletteType> palettes) {
      float maxRailHeight = this.getResources().getDimension(R.dimen.palettes_rail_max_height);
      float buttonSize = this.buttonSize;
      // Example: with buttonSize 48 and 3 palettes the product is 144, used unless the max-height
      // dimension is smaller; an empty list gives 0.
      this.maxHeight = Math.min(maxRailHeight, (float)palettes.size() * buttonSize);
      Iterator<? extends PaletteType> iterator = palettes.iterator();

      while(iterator.hasNext()) {
         final PaletteType palette = iterator.next();
         // Inflated without a parent; the item gets its layout params when it is added below.
         View item = View.inflate(this.getContext(), R.layout.rail_button, (ViewGroup)null);
         item.setTag(palette.name());
         MaterialButton button = (MaterialButton)item.findViewById(R.id.button);
         button.setOnClickListener(new ClickDispatcher(this, 1, palette));
         button.setIconResource(palette.getIconRes());
         View badge = item.findViewById(R.id.badge);
         this.badgesByPalette.put(palette, badge);
         Context context = this.getContext();
         // On phones items go into host; if host is null the item is not added anywhere, though
         // its badge is still recorded.
         if (DeviceUtils.isPhone(context)) {
            LinearLayout host = this.host;
            if (host != null) {
               host.addView(item);
            }
         } else {
            this.addView(item);
         }
      }

   }

   /**
    * Writes through the delegate, the same store that getSelectedPalette reads.
    */
   public final void setSelectedPalette(final PaletteType palette) {
      this.selectedPaletteDelegate.setValue(this, palette, PROPERTIES[0]);
   }

   /**
    * Expands when collapsed and collapses when expanded, either animated or at once.
    */
   public final void toggleExpanded(final boolean animate) {
      // While locked, a toggle is already running and further requests are ignored.
      if (!this.locked) {
         this.locked = true;
         boolean wasExpanded = this.expanded;
         boolean expanding = !wasExpanded;
         if (animate) {
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            DispatchLambda progressUpdater = new DispatchLambda(4, this);
            ValueAnimator animator;
            // The animator runs 0→1 to expand and 1→0 to collapse, over 300 ms with ease-in-out
            // timing.
            if (!wasExpanded) {
               animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            } else {
               animator = ValueAnimator.ofFloat(1.0F, 0.0F);
            }

            animator.addUpdateListener(new AnimatorUpdateDispatcher(0, progressUpdater));
            animator.setDuration(300L);
            animator.setInterpolator(interpolator);
            // Both listeners get the direction; this path returns with locked still true.
            animator.addListener(new PalettesRailAnimationListener(expanding, this, 1));
            animator.addListener(new PalettesRailAnimationListener(expanding, this, 0));
            animator.start();
         } else {
            // Immediate path: the container becomes visible (0) when expanding and gone (8) when
            // collapsing, then sizes jump to the end value.
            View container = this.palettesContainer;
            if (container != null) {
               int visibility;
               if (!wasExpanded) {
                  visibility = 0;
               } else {
                  visibility = 8;
               }

               container.setVisibility(visibility);
            }

            float progress;
            if (!wasExpanded) {
               progress = 1.0F;
            } else {
               progress = 0.0F;
            }

            this.setExpandProgress(progress);
            // After collapsing, the toggle badge is recomputed, as onPalettesHidden does.
            if (wasExpanded) {
               this.updateBadges();
            }

            this.locked = false;
         }

         // Flipped on both paths, right after the animator starts, so expanded already reports the
         // target state during the animation.
         this.expanded = this.expanded ^ true;
      }

   }
}
