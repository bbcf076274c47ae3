/*
 * Shows up to three overlapping avatars in a row, with their size and spacing style read from XML
 * attributes when the view is built. The constructor resolves both settings and the three child
 * avatars and keeps them in final fields. onAttachedToWindow then gives every avatar that size and
 * sets the left margin of the second and third from the size and style. setup fills and shows only
 * as many avatars as there are profiles. Because both settings are fixed at construction, margins
 * and spacing stay consistent for the life of the view.
 */
package com.evrinex.autocadws.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;
import com.google.android.gms.internal.play_billing.j3_2;

import java.util.Collection;
import java.util.List;

import app.proto.ResourceIds;

import kotlin.NoWhenBranchMatchedException;

import avatar.AvatarSize;
import avatar.GroupingDistance;
import app.cloud2.AvatarParams;
import app.cloud2.AvatarProfile;

import pe.d_2;

import app.ui.binding.TraceContributorItemBinding;

import app.utils.CommonUtils;

public final class AvatarBundleView extends ConstraintLayout {
   /**
    * Fixed at construction from attribute index 1; it selects the overlap row in
    * onAttachedToWindow and is checked again in setup.
    */
   public final GroupingDistance groupingDistance;
   public final AvatarSize avatarSize;
   /**
    * Holds the three avatars: setup fills avatar from profile index 0, traceName from index 1 and
    * traceToggle from index 2.
    */
   public final TraceContributorItemBinding avatarViews;

   public AvatarBundleView(Context context, AttributeSet attrs) throws Exception {
      super(context, attrs, 0);
      TypedArray attributes = context.obtainStyledAttributes(attrs, ResourceIds.toolbarAttrs);
      // Index 1 of the styled attributes picks the grouping distance and defaults to 0 (REGULAR)
      // when unset; any value outside 0 to 2 makes construction fail.
      int attributeValue = attributes.getInt(1, 0);
      GroupingDistance distance;
      switch(attributeValue) {
      case 0:
         distance = GroupingDistance.REGULAR;
         break;
      case 1:
         distance = GroupingDistance.CONDENSED;
         break;
      case 2:
         distance = GroupingDistance.SUPER_CONDENSED;
         break;
      default:
         throw new Exception("Unrecognized grouping distance type");
      }

      this.groupingDistance = distance;
      attributeValue = attributes.getInt(0, 0);
      // Index 0 picks the avatar size and also defaults to 0 when unset.
      this.avatarSize = AvatarSize.fromIndex(attributeValue);
      LayoutInflater.from(context).inflate(R.layout.avatar_bundle, this);
      // missingId is moved forward before each lookup, so when a lookup returns null it still
      // names the ID that failed and the exception below can report it.
      int missingId = R.id.first;
      AvatarView first = (AvatarView)d_2.w(this, R.id.first);
      if (first != null) {
         missingId = R.id.second;
         AvatarView second = (AvatarView)d_2.w(this, R.id.second);
         if (second != null) {
            missingId = R.id.third;
            AvatarView third = (AvatarView)d_2.w(this, R.id.third);
            if (third != null) {
               this.avatarViews = new TraceContributorItemBinding(this, first, second, third, 0);
               // The typed array is recycled once all three avatars have been found.
               attributes.recycle();
               return;
            }
         }
      }

      String resourceName = this.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      TraceContributorItemBinding views = this.avatarViews;
      AvatarView firstView = (AvatarView)views.avatar;
      AvatarSize size = this.avatarSize;
      firstView.setSize(size);
      ((AvatarView)views.traceName).setSize(size);
      ((AvatarView)views.traceToggle).setSize(size);
      GroupingDistance distance = this.groupingDistance;
      // how far the following avatars overlap the previous one, in dp
      float overlapDp;
      // The outer switch picks a row by grouping distance and the inner one a value by size. For
      // the same size, REGULAR passes the smallest second argument and SUPER_CONDENSED the largest
      // (size ordinal 0 gives 8, 24 and 40), and within each row the argument falls as the size
      // ordinal rises.
      switch(distance.ordinal()) {
      case 0:
         switch(size.ordinal()) {
         case 0:
            overlapDp = j3_2.f(1, 8);
            break;
         case 1:
         case 2:
         case 3:
            overlapDp = j3_2.f(1, 4);
            break;
         case 4:
            overlapDp = j3_2.f(1, 0);
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }
         break;
      case 1:
         switch(size.ordinal()) {
         case 0:
            overlapDp = j3_2.f(1, 24);
            break;
         case 1:
            overlapDp = j3_2.f(1, 20);
            break;
         case 2:
            overlapDp = j3_2.f(1, 12);
            break;
         case 3:
            overlapDp = j3_2.f(1, 8);
            break;
         case 4:
            overlapDp = j3_2.f(1, 4);
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }
         break;
      case 2:
         switch(size.ordinal()) {
         case 0:
            overlapDp = j3_2.f(1, 40);
            break;
         case 1:
            overlapDp = j3_2.f(1, 32);
            break;
         case 2:
            overlapDp = j3_2.f(1, 20);
            break;
         case 3:
            overlapDp = j3_2.f(1, 16);
            break;
         case 4:
            overlapDp = j3_2.f(1, 12);
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      // The cast truncates any fraction toward zero.
      int overlap = (int)overlapDp;
      // The margin is the avatar dimension in pixels minus the overlap. For example, a 40 px
      // dimension and an overlap of 12 give a left margin of 28; the margin goes negative when the
      // overlap exceeds the dimension.
      int margin = (int)this.getResources().getDimension(size.getDimenResId()) - overlap;
      AvatarView second = (AvatarView)views.traceName;
      CommonUtils.setLeftMargin(second, margin);
      AvatarView third = (AvatarView)views.traceToggle;
      CommonUtils.setLeftMargin(third, margin);
   }

   /**
    * Shows one avatar per profile for up to three profiles; entries past index 2 are ignored, and
    * an empty list hides all three.
    */
   public final void setup(List<AvatarProfile> params) {
      Collection<AvatarProfile> collection = params;
      GroupingDistance distance = this.groupingDistance;
      AvatarSize size = this.avatarSize;
      int distanceOrdinal;
      int spacing;
      // Only a single profile gets zero spacing; any other count, zero included, takes the
      // size-based value.
      if (collection.size() == 1) {
         spacing = 0;
      } else {
         distanceOrdinal = distance.ordinal();
         // Spacing does not depend on the grouping distance; the distance is only checked here to
         // be one of its three known ordinals.
         if (distanceOrdinal != 0 && distanceOrdinal != 1 && distanceOrdinal != 2) {
            throw new NoWhenBranchMatchedException();
         }

         float spacingDp;
         // Larger size ordinals pass a smaller second argument: ordinal 0 gives 4, ordinals 1 and
         // 2 give 2, and ordinals 3 and 4 give 1.
         switch(size.ordinal()) {
         case 0:
            spacingDp = j3_2.f(1, 4);
            break;
         case 1:
         case 2:
            spacingDp = j3_2.f(1, 2);
            break;
         case 3:
         case 4:
            spacingDp = j3_2.f(1, 1);
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         spacing = (int)spacingDp;
      }

      TraceContributorItemBinding views = this.avatarViews;
      View avatar;
      // The avatars are filled from last to first, with visibility 0 meaning VISIBLE and 8 meaning
      // GONE. With two profiles, for example, traceToggle is hidden, traceName gets params.get(1)
      // and avatar gets params.get(0).
      if (collection.size() > 2) {
         avatar = (AvatarView)views.traceToggle;
         avatar.setVisibility(0);
         ((AvatarView)views.traceToggle).setup(new AvatarParams(params.get(2), spacing));
      } else {
         avatar = (AvatarView)views.traceToggle;
         avatar.setVisibility(8);
      }

      if (collection.size() > 1) {
         avatar = (AvatarView)views.traceName;
         avatar.setVisibility(0);
         ((AvatarView)views.traceName).setup(new AvatarParams(params.get(1), spacing));
      } else {
         avatar = (AvatarView)views.traceName;
         avatar.setVisibility(8);
      }

      if (collection.size() > 0) {
         avatar = (AvatarView)views.avatar;
         avatar.setVisibility(0);
         ((AvatarView)views.avatar).setup(new AvatarParams(params.get(0), spacing));
      } else {
         avatar = (AvatarView)views.avatar;
         avatar.setVisibility(8);
      }

   }
}
