/*
 * Reports palette page changes in a ViewPager2 to analytics. onPageScrollStateChanged stores the
 * latest scroll state, and onPageSelected reads it, so a selection is tracked only when that state
 * is non-zero. Each report combines the selected palette type with the current item's remote id,
 * the drawing fingerprint, the primary trace id and the canvas mode. All four values come from the
 * editor fragment's view model.
 */
package app.drawing;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;
import adapters.SettingsPagerAdapter;

import app.analytics.AnalyticsReporter;

import app.cad.command.CanvasModeType;
import app.cad.command.Trace2;

import app.canvas.ServiceRegistry;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.widget.ViewPager2;

public final class PaletteTabListener extends ViewPager2.OnPageChangeCallback {
    public final EditorFragment fragment;
    public final SettingsPagerAdapter palettes;
    /**
     * Last value given to onPageScrollStateChanged; it stays 0 until the pager sends its first
     * scroll-state change.
     */
    public int scrollState;

    public PaletteTabListener(EditorFragment editorFragment, SettingsPagerAdapter settingsPagerAdapter) {
        this.fragment = editorFragment;
        this.palettes = settingsPagerAdapter;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        String remoteId;
        Trace2 trace;
        String traceId = null;
        EditorFragment.Companion companion = EditorFragment.Companion;
        // Only report selections made while the pager is being scrolled
        if (this.scrollState == 0) {
            return;
        }
        // The selected position indexes the adapter's items list, so that list must line up
        // one-to-one with the pager's pages.
        PaletteType paletteType = (PaletteType) this.palettes.items.get(position);
        Intrinsics.checkNotNullParameter(paletteType, "paletteType");
        DrawingViewModel drawingViewModel = this.fragment.getEditorViewModel();
        AnalyticsReporter analyticsReporter = drawingViewModel.analyticsManager;
        CloudStorageItem cloudStorageItem = (CloudStorageItem) drawingViewModel.currentItemLive.e();
        // Falls back to an empty id when there is no current item or when that item has no remote
        // id.
        if (cloudStorageItem == null || (remoteId = cloudStorageItem.getRemoteId()) == null) {
            remoteId = "";
        }
        String dwgFingerprintId = drawingViewModel.dwgFingerprintId;
        ServiceRegistry serviceRegistry = drawingViewModel.canvasEngine;
        // traceId stays null when there is no canvas engine or when the engine has no primary
        // trace.
        if (serviceRegistry != null && (trace = serviceRegistry.viewports.getPrimaryTrace()) != null) {
            traceId = trace.id;
        }
        CanvasModeType canvasModeType = CanvasModeType.NONE;
        // The mode ends up NONE in two cases: when there is no canvas engine, and when the engine
        // reports a null mode.
        if (serviceRegistry != null && (canvasModeType = serviceRegistry.viewports.getMode()) == null) {
            canvasModeType = CanvasModeType.NONE;
        }
        analyticsReporter.trackPaletteSelected(remoteId, dwgFingerprintId, paletteType, null, traceId, canvasModeType, drawingViewModel.getAnalyticsContext());
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int state) {
        // Feeds the check at the top of onPageSelected.
        this.scrollState = state;
    }
}
