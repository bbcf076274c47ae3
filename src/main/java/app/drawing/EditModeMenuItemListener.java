/*
 * Dispatches a click on an editor menu item according to the ordinal of the EditorMenuAction it
 * was built with, acting on the DrawingViewModel of the owning EditorFragment. Most actions pass a
 * ToolbarActionCoroutine or ViewModelUpdateCoroutine, with the view model's scope and main
 * dispatcher, to bp.f0_2.w; one action closes the drawing. The ordinal-2 action does one of three
 * things: it saves, it requests a save through errorLive, or it explains through the info bar why
 * the drawing is view-only. To explain, it tests viewModel.canvasMode against the reasons in a
 * fixed order, and the first match wins.
 */
package app.drawing;

import android.view.MenuItem;

import app.analytics.ValueFlagEvent;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.DirectEditMode;
import app.cloud2.EditorMenuAction;
import app.cloud2.FileEntry;
import app.cloud2.SaveDrawingAction;
import app.cloud2.SaveTrigger;
import app.cloud2.ResolveUiState;
import app.cloud2.FileType;
import app.infobar.InfoBarMessageManager;
import app.infobar.MessageType;
import logging.Logger3;
import app.ui3.CloudItemLockInfo;
import app.ui3.CloudItemUtils;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.jvm.internal.Intrinsics;

public final class EditModeMenuItemListener implements MenuItem.OnMenuItemClickListener {

   public final EditorFragment owner;
   public final EditorMenuAction editModeAction;

   public EditModeMenuItemListener(EditorFragment owner, EditorMenuAction editModeAction) {
      this.owner = owner;
      this.editModeAction = editModeAction;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      EditorFragment.Companion companion = EditorFragment.Companion;
      Intrinsics.checkNotNullParameter(item, "it");
      DrawingViewModel viewModel = this.owner.getEditorViewModel();
      InfoBarMessageManager messageManager = viewModel.infoBarMessageManager;
      CoroutinesDispatcherProvider dispatchers = viewModel.coroutineDispatcher;
      // Cases follow the declaration order of EditorMenuAction, so reordering that enum changes
      // which branch a menu item runs; unknown ordinals do nothing.
      switch (this.editModeAction.ordinal()) {
      case 0:
         // The third argument of ToolbarActionCoroutine selects its action: ordinals 0, 1, 3 and 4
         // map to selectors 3, 0, 1 and 2.
         bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), dispatchers.main, 0, new ToolbarActionCoroutine(viewModel, null, 3), 2);
         break;
      case 1:
         bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), dispatchers.main, 0, new ToolbarActionCoroutine(viewModel, null, 0), 2);
         break;
      case 2: {
         // Using this action without an open drawing is an error here rather than a no-op.
         if (!viewModel.isDrawingOpen()) {
            throw new IllegalStateException("Invalid drawing state");
         }
         // Pending collaboration changes take priority: a SaveDrawingAction event is posted
         // through errorLive instead of calling save directly, and no view-only message is shown.
         if (viewModel.hasPendingCollaborationChanges()) {
            viewModel.errorLive.m(new ValueFlagEvent(new SaveDrawingAction(SaveTrigger.EXPLICIT_SAVE)));
            break;
         }
         // editable drawings are saved, otherwise the reason for view-only mode is shown
         FileEntry mode = viewModel.canvasMode;
         // A DirectEditMode whose writable field is false is the only case that saves directly; a
         // writable DirectEditMode falls through to the checks below and, unless an earlier check
         // matches, ends at DXF or VIEW_ONLY_TRACE.
         if (mode instanceof DirectEditMode && !mode.writable) {
            viewModel.save(SaveTrigger.EXPLICIT_SAVE);
            break;
         }
         // getClass() on a null canvasMode throws NullPointerException here, so the reason checks
         // below never see null.
         mode.getClass();
         if (mode instanceof ResolveUiState && ((ResolveUiState) mode).reason == FileType.INCOMPATIBLE_OBJECTS) {
            InfoBarMessageManager.showMessage$default(messageManager, MessageType.INCOMPATIBLE_OBJECTS_FOR_VIEW_ONLY, null, null, 6);
            break;
         }
         FileEntry permissionMode = viewModel.canvasMode;
         permissionMode.getClass();
         if (permissionMode instanceof ResolveUiState && ((ResolveUiState) permissionMode).reason == FileType.NO_PERMISSIONS) {
            InfoBarMessageManager.showMessage$default(messageManager, MessageType.SHARE_FOR_VIEW_ONLY, null, null, 6);
            break;
         }
         if (viewModel.canvasMode.isDxfFile()) {
            InfoBarMessageManager.showMessage$default(messageManager, MessageType.VIEW_ONLY_DXF, null, null, 6);
            break;
         }
         FileEntry currentMode = viewModel.canvasMode;
         // Writable is tested before the remaining reasons, so a writable, non-DXF ResolveUiState
         // whose reason is FILE_LOCKED, for example, shows VIEW_ONLY_TRACE and never the lock
         // message.
         if (currentMode.writable) {
            InfoBarMessageManager.showMessage$default(messageManager, MessageType.VIEW_ONLY_TRACE, null, null, 6);
            break;
         }
         if (currentMode instanceof ResolveUiState && ((ResolveUiState) currentMode).reason == FileType.ADSK_NO_PERMISSIONS) {
            InfoBarMessageManager.showMessage$default(messageManager, MessageType.VIEW_ONLY_ADSK_DRIVE, null, null, 6);
            break;
         }
         if (currentMode.isShareLinkView()) {
            InfoBarMessageManager.showMessage$default(messageManager, MessageType.VIEW_ONLY_SHARE_LINK, null, null, 6);
            break;
         }
         FileEntry accountMode = viewModel.canvasMode;
         accountMode.getClass();
         if (accountMode instanceof ResolveUiState && ((ResolveUiState) accountMode).reason == FileType.ACC_ACCOUNT_VIEW_ONLY) {
            InfoBarMessageManager.showMessage$default(messageManager, MessageType.ACC_ACCOUNT_VIEW_ONLY, null, null, 6);
            break;
         }
         FileEntry shareLinkMode = viewModel.canvasMode;
         shareLinkMode.getClass();
         if (shareLinkMode instanceof ResolveUiState && ((ResolveUiState) shareLinkMode).reason == FileType.ACC_SHARE_LINK_VIEW_ONLY) {
            InfoBarMessageManager.showMessage$default(messageManager, MessageType.ACC_SHARE_LINK_VIEW_ONLY, null, null, 6);
            break;
         }
         FileEntry lockedMode = viewModel.canvasMode;
         lockedMode.getClass();
         if (lockedMode instanceof ResolveUiState && ((ResolveUiState) lockedMode).reason == FileType.FILE_LOCKED) {
            CloudStorageItem currentItem = (CloudStorageItem) viewModel.currentItemLive.e();
            CloudItemLockInfo lockInfo;
            String lockOwner;
            // The lock owner's name comes from the current item's lock info; with no current item
            // or no lock info, the message is shown with a null owner.
            if (currentItem != null && (lockInfo = CloudItemUtils.getLockInfo(currentItem)) != null) {
               lockOwner = lockInfo.lockedByName;
            } else {
               lockOwner = null;
            }
            InfoBarMessageManager.showMessage$default(messageManager, MessageType.VIEW_ONLY_FILE_LOCKED, null, lockOwner, 2);
            break;
         }
         // Reached only when no reason matched; the user sees nothing, and the mode is only
         // logged.
         Logger3.INSTANCE.error("Unsupported edit mode: " + viewModel.canvasMode);
         break;
      }
      case 3:
         bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), dispatchers.main, 0, new ToolbarActionCoroutine(viewModel, null, 1), 2);
         break;
      case 4:
         bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), dispatchers.main, 0, new ToolbarActionCoroutine(viewModel, null, 2), 2);
         break;
      case 5:
         viewModel.closeDrawing();
         break;
      case 6:
         // ViewModelUpdateCoroutine selector 1 builds a DrawingOptionsAction from the drawing name
         // and the view-only checks.
         bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), dispatchers.main, 0, new ViewModelUpdateCoroutine(viewModel, null, 1), 2);
         break;
      default:
         break;
      }
      // Returns true for every action, including unknown ordinals and the logged unsupported mode,
      // so the click is always reported as handled.
      return true;
   }
}
