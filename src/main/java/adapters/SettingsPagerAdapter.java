/*
 * Supplies ViewPager2 pages for the canvas palettes, one fragment per entry in a list of
 * PaletteType values. createFragment picks the fragment class by the entry's ordinal. Each of the
 * seven palette fragments other than the console receives a small-screen flag in its arguments
 * under "SMALL_SCREEN_KEY". The flag is computed once in the constructor from the parent
 * fragment's context, so the parent must already be attached to a context when the adapter is
 * built.
 */
package adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.actions.SettingsPaletteFragment;
import app.blockpalette.BlocksPaletteFragment;
import app.canvas.tasks.TracePaletteFragment;
import kotlin.jvm.internal.Intrinsics;
import app.console.ui.ConsolePaletteFragment;
import app.layers.LayersPaletteFragment;
import app.layers2.ViewsPaletteFragment;
import app.palette.PropertiesPaletteFragment;
import app.xrefs.XrefsPaletteFragment;

import app.device.DeviceUtils;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class SettingsPagerAdapter extends FragmentStateAdapter {
   /**
    * Every element must be a PaletteType, since createFragment casts each entry; the page count is
    * this list's size.
    */
   public final ArrayList items;
   public final boolean smallScreen;
   public SettingsPagerAdapter(Fragment parentFragment, ArrayList items) {
      super(parentFragment);
      this.items = items;
      Context context = parentFragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      // Evaluated once, so pages created later by this adapter get the value from construction
      // time.
      this.smallScreen = DeviceUtils.isSmallScreen(context);
   }
   
   @Override
   public int getItemCount() {
      return this.items.size();
   }
   
   @Override
   public Fragment createFragment(int position) {

		PaletteType menuItem = (PaletteType)this.items.get(position);
		boolean smallScreen = this.smallScreen;
		// Mapping depends on PaletteType's declaration order: for example, ordinal 3 yields
		// LayersPaletteFragment, so reordering the enum's constants changes which fragment each
		// page shows.
		switch (menuItem.ordinal()) {
			case 0:
				PropertiesPaletteFragment.Companion.getClass();
				Fragment propFrag = new PropertiesPaletteFragment();
				// The flag travels in the fragment's arguments Bundle, which Android restores when
				// it recreates the fragment.
				Bundle propBundle = new Bundle();
				propBundle.putBoolean("SMALL_SCREEN_KEY", smallScreen);
		 		propFrag.setArguments(propBundle);
				return propFrag;
			case 1:
				TracePaletteFragment.Companion.getClass();
				Fragment traceFrag = new TracePaletteFragment();
				Bundle traceBundle = new Bundle();
				traceBundle.putBoolean("SMALL_SCREEN_KEY", smallScreen);
		 		traceFrag.setArguments(traceBundle);
				return traceFrag;
			case 2:
				ViewsPaletteFragment.Companion.getClass();
				Fragment viewsFrag = new ViewsPaletteFragment();
				Bundle viewsBundle = new Bundle();
				viewsBundle.putBoolean("SMALL_SCREEN_KEY", smallScreen);
		 		viewsFrag.setArguments(viewsBundle);
				return viewsFrag;
			case 3:
				LayersPaletteFragment.Companion.getClass();
				Fragment layersFrag = new LayersPaletteFragment();
				Bundle layersBundle = new Bundle();
				layersBundle.putBoolean("SMALL_SCREEN_KEY", smallScreen);
		 		layersFrag.setArguments(layersBundle);
				return layersFrag;
			case 4:
				BlocksPaletteFragment.Companion.getClass();
				Fragment blocksFrag = new BlocksPaletteFragment();
				Bundle blocksBundle = new Bundle();
				blocksBundle.putBoolean("SMALL_SCREEN_KEY", smallScreen);
		 		blocksFrag.setArguments(blocksBundle);
				return blocksFrag;
			case 5:
				XrefsPaletteFragment.Companion.getClass();
				Fragment xrefFrag = new XrefsPaletteFragment();
				Bundle xrefBundle = new Bundle();
				xrefBundle.putBoolean("SMALL_SCREEN_KEY", smallScreen);
		 		xrefFrag.setArguments(xrefBundle);
				return xrefFrag;
			case 6:
				SettingsPaletteFragment.Companion.getClass();
				Fragment settingsFrag = new SettingsPaletteFragment();
				Bundle settingsBundle = new Bundle();
				settingsBundle.putBoolean("SMALL_SCREEN_KEY", smallScreen);
		 		settingsFrag.setArguments(settingsBundle);
				return settingsFrag;
			// The console palette is created with no arguments, so it never receives the
			// small-screen flag.
			case 7:
				return new ConsolePaletteFragment();
			// Any ordinal above 7 throws, so a new PaletteType constant needs its own case here.
			default:
				throw new NoWhenBranchMatchedException();
		}
	}
   
}
