/*
 * Takes a file handed to the app through an intent's data URI and turns it into a local copy that
 * the main screen can open. It gets the file name from a file URI path or a content query. If no
 * name is found, it asks the user for one in a dialog. Files with a .ctb extension are dropped.
 * Other files are copied into the app cache dir, and LaunchActivity is started either with the
 * copy's path as a "url" extra or, when the manager is RUNNING, by then passing the path to the
 * manager. The activity finishes on every path except the open dialog, and OK or cancel in the
 * dialog also finishes it.
 */
package com.evrinex.autocadws.platform.app.manager;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.app.startup.LaunchActivity;
import com.evrinex.autocadws.platform.services.storage.AndroidStorageServices;
import com.flurry.android.FlurryAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class OpenFileActivity extends ManagedActivity
{

  /**
   * Reassigned from getIntent().getData() by several methods before use, so each method reads the
   * current intent's URI.
   */
  private Uri _dataUri;
  /**
   * _dlg, _okBtn and _txtFilename are set only in displayFilenameDialog, and okClickListener
   * relies on them.
   */
  private Dialog _dlg;
  private Button _okBtn;
  private EditText _txtFilename;

  final static String DWG_EXT_NO_DOT = "dwg";
  final static String DWF_EXT_NO_DOT = "dwf";
  final static String DXF_EXT_NO_DOT = "dxf";
  final static String CTB_EXT_NO_DOT = "ctb";
  /**
   * The dotted forms are compared case-insensitively against the end of a name.
   */
  final static String DWG_EXT_DOT = "." + DWG_EXT_NO_DOT;
  final static String DWF_EXT_DOT = "." + DWF_EXT_NO_DOT;
  final static String DXF_EXT_DOT = "." + DXF_EXT_NO_DOT;
  final static String CTB_EXT_DOT = "." + CTB_EXT_NO_DOT;
  final static String DISPLAY_NAME_COLUMN = "display_name";
  final static String FILE_URI = "file";

  @Override
  protected void doOnCreate(Bundle savedInstanceState)
  {
    super.doOnCreate(savedInstanceState);

    // A null name (no URI, or lookup failed) falls back to asking the user.
    String filename = getFileNameFromUri();
    if (filename != null)
    {
      handleFile(filename);
    }
    else
    {
      displayFilenameDialog();
    }
  }

  private void displayFilenameDialog()
  {
    _dlg = new Dialog(this, android.R.style.Theme_Dialog);
    _dlg.setContentView(R.layout.openfile);
    _dlg.setTitle(R.string.save_as);

    _txtFilename = (EditText) _dlg.findViewById(R.id.txtFilename);
    _okBtn = (Button) _dlg.findViewById(R.id.btnOk);
    _okBtn.setText(R.string.OK);
    _okBtn.setOnClickListener(okClickListener);
    _dlg.setOnCancelListener(cancelClickListener);
    _dlg.show();
  }

  private View.OnClickListener okClickListener = new View.OnClickListener()
  {

    public void onClick(View v)
    {
      // Worked input: "plan.DXF" gives ["plan", ".DXF"] and "plan.DXF". Plain "plan" with no
      // matching MIME type gives "plan.dwg". ".dwg" gives an empty base and is rejected.
      String value = _txtFilename.getText()
          .toString().trim();
      String[] parsedFilename = parseUserInput(value);
      String filename = parsedFilename[0] + parsedFilename[1];

      // createTempFile makes an empty cache file to prove the name is usable. The && skips that
      // when the base is empty. handleFile later deletes and recreates the file while copying.
      if (parsedFilename[0].length() > 0
          && createTempFile(filename) != null)
      {
        hideKeyboard(_okBtn);
        _dlg.dismiss();
        handleFile(filename);
      }
      else
      {
        Toast
            .makeText(getApplicationContext(),
                R.string.invalid_file_name,
                Toast.LENGTH_LONG)
            .show();
      }
    }
  };

  /**
   * Cancelling the dialog ends the activity without opening anything.
   */
  private DialogInterface.OnCancelListener cancelClickListener = new DialogInterface.OnCancelListener()
  {
    public void onCancel(DialogInterface dlg)
    {
      finish();
    }
  };

  /**
   * 
   * @param filename
   * @return 0 = filename no ext, 1 = ext
   */
  private String[] parseUserInput(String filename)
  {
    // The typed extension is kept only for dwg, dwf or dxf. Otherwise the whole input becomes the
    // base, for example "a.ctb" gives base "a.ctb" and the extension is taken from the MIME type
    // or defaults to .dwg.
    String filenameWithoutExt;
    String[] result = new String[2];

    String ext = "";
    // lastIndexOf makes "a.b.dwg" split into "a.b" and ".dwg". Input without a dot leaves ext
    // empty.
    int extPos = filename.lastIndexOf(".");
    if (extPos != -1)
    {
      ext = filename.substring(extPos);
    }

    if (ext.equalsIgnoreCase(DWG_EXT_DOT)
        || ext.equalsIgnoreCase(DWF_EXT_DOT)
        || ext.equalsIgnoreCase(DXF_EXT_DOT))
    {
      filenameWithoutExt = filename.substring(0, extPos);
    }
    else
    {
      filenameWithoutExt = filename;

      // get the extension from mimetype
      ext = getExtension();

      // if still no luck, assume it is .dwg
      if (ext.length() == 0)
      {
        ext = DWG_EXT_DOT;
      }
    }

    result[0] = filenameWithoutExt;
    result[1] = ext;
    return result;
  }

  /**
   * Returns the copy's absolute path, or null when anything throws. That includes createTempFile
   * returning null, since the FileOutputStream constructor then throws.
   */
  private String copyContentToTempDir(String filename)
  {
    _dataUri = this.getIntent()
        .getData();
    ContentResolver cr = getContentResolver();

    InputStream source = null;
    OutputStream dest = null;
    String tempFilePath = null;

    try
    {
      File tempFile = createTempFile(filename);

      source = cr.openInputStream(_dataUri);
      dest = new FileOutputStream(tempFile);

      byte[] buffer = new byte[8192];
      int bytesRead = 0;
      // read returns -1 at end of stream, which ends the loop; each chunk is at most 8192 bytes.
      while ( (bytesRead = source.read(buffer)) > 0)
      {
        dest.write(buffer, 0, bytesRead);
      }

      dest.flush();

      tempFilePath = tempFile.getAbsolutePath();
    }
    catch (FileNotFoundException fnfex)
    {

    }
    catch (IOException ioex)
    {

    }
    catch (Exception ex)
    {

    }
    finally
    {
      // Each stream is closed in its own try, so a failure closing the source still lets the
      // destination close.
      if (source != null)
      {
        try
        {
          source.close();
        }
        catch (IOException e)
        {
        }
      }
      if (dest != null)
      {
        try
        {
          dest.close();
        }
        catch (IOException e)
        {
        }
      }
    }

    return tempFilePath;
  }

  /**
   * True only when the text after the last dot is ".ctb" in any case; a name without a dot gives
   * false.
   */
  private boolean isCtb(String filename)
  {
    String ext = "";
    int extPos = filename.lastIndexOf(".");
    if (extPos != -1)
    {
      ext = filename.substring(extPos);
    }

    return ext.equalsIgnoreCase(CTB_EXT_DOT);
  }

  private void handleFile(String filename)
  {
    // The analytics event is sent before any check, so .ctb files and failed copies are counted
    // too.
    Map<String, String> map2 = new HashMap<String, String>();
    map2.put("Action", "FileUpload");
    FlurryAgent.onEvent("Drawings", map2);

    // A .ctb file ends the activity with no copy and no launch.
    if (isCtb(filename))
    {
      finish();
      return;
    }

    String tempFilePath = copyContentToTempDir(filename);

    // When the copy fails, nothing is launched and the activity ends.
    if (tempFilePath == null)
    {
      finish();
      return;
    }

    Intent intent = new Intent(this, LaunchActivity.class);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    intent.setAction(Intent.ACTION_MAIN);
    // NEW_TASK is needed to start from here, and RESET_TASK_IF_NEEDED brings up the app's task in
    // a reset state.
    intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);

    // If the main screen is already loaded, handle the file open inside the main screen
    NAndroidAppManagerState appState = NAndroidAppManager.getInstance().getState();
    // When not RUNNING, the path travels only as the "url" extra; when RUNNING, it goes to the
    // manager after the launch intent is sent.
    if (appState != NAndroidAppManagerState.RUNNING)
    {
      intent.putExtra("url", tempFilePath);
      this.startActivity(intent);
    }
    else
    {
      this.startActivity(intent);
      NAndroidAppManager.getInstance().handleOpenLocalFileUrl(tempFilePath);
    }
    finish();
  }

  /**
   * Creates the cache dir if missing and deletes any same-named file, so the result is a new empty
   * file. Any exception yields null.
   */
  private File createTempFile(String filename)
  {
    File tempFile = null;

    try
    {
      File tempDir = new File(AndroidStorageServices.getApplicationCacheDirPath());
      if (!tempDir.exists())
      {
        tempDir.mkdirs();
      }
      
      // keep only the last path segment so the file stays inside the cache dir
      tempFile = new File(tempDir, new File(filename).getName());
      
      if (tempFile.exists())
      {
        tempFile.delete();
      }

      tempFile.createNewFile();
    }
    catch (FileNotFoundException fnfex)
    {
      tempFile = null;
    }
    catch (IOException ioex)
    {
      tempFile = null;
    }
    catch (Exception ex)
    {
      tempFile = null;
    }

    return tempFile;
  }

  /**
   * A "file" scheme (any case) uses the decoded path. Any other scheme, or none, queries the
   * content provider. Any exception, including one from those helpers, returns null.
   */
  private String getFileNameFromUri()
  {
    String result = null;
    _dataUri = getIntent().getData();

    if (_dataUri != null)
    {
      try
      {
        String scheme = _dataUri.getScheme();
        if (scheme != null
            && _dataUri.getScheme().equalsIgnoreCase(FILE_URI)){
          result = getFileNameFromFileUri();
        }
        else
        {
          result = getFileNameFromContentUri();
        }

      }
      catch (Exception ex)
      {
      }
    }

    return result;
  }

  /**
   * Lower-cases the MIME type and checks for dwg, then dwf, then dxf as substrings, so
   * "application/dxf" gives ".dxf". A null type throws inside the try and ends with "".
   */
  private String getExtension()
  {
    String mimeType = null;
    _dataUri = getIntent().getData();
    ContentResolver cr = getContentResolver();
    try
    {
      mimeType = cr.getType(_dataUri).toLowerCase();
    }
    catch (Exception ex)
    {
    }

    if (mimeType != null)
    {
      if (mimeType.contains(DWG_EXT_NO_DOT.toLowerCase()))
        return DWG_EXT_DOT;
      else if (mimeType.contains(DWF_EXT_NO_DOT.toLowerCase()))
        return DWF_EXT_DOT;
      else if (mimeType.contains(DXF_EXT_NO_DOT.toLowerCase()))
        return DXF_EXT_DOT;
    }
    
    return "";
  }

  private String getFileNameFromFileUri()
  {
    // Decodes before splitting, so escaped characters appear in the name. For "/a/b/" the split
    // drops trailing empties and returns "b".
    String path = _dataUri.getEncodedPath();
    String[] splittedPath = Uri.decode(path).split("/");
    return splittedPath[splittedPath.length - 1];
  }

  private String getFileNameFromContentUri()
  {
    String result = null;
    try
    {
      // Queries all columns of the first row. With an empty cursor, getString throws, and the
      // catch returns null.
      Cursor cur = managedQuery(_dataUri, null, null, null, null);

      String[] columns = cur.getColumnNames();
      cur.moveToFirst();
      int i;
      for (i = 0; i < columns.length; i++)
      {
        // Matches a column whose name contains the value in all-lower or all-upper case; the value
        // is returned as stored, even if null.
        if ((columns[i].contains(DISPLAY_NAME_COLUMN
            .toLowerCase())
            || columns[i]
                .contains(DISPLAY_NAME_COLUMN
                    .toUpperCase())))
        {
          result = cur.getString(i);
          return result;
        }
      }

      // Fallback is the first column whose value contains .dwg, .dwf or .dxf; that value is
      // returned lower-cased. Columns with a null value are skipped.
      for (i = 0; i < columns.length; i++)
      {
        // Equals i here, since the name came from the same cursor's column list.
        int index = cur.getColumnIndex(columns[i]);
        String s = cur.getString(index);
        if (s == null)
          continue;
        s = s.toLowerCase();

        if (s.contains(DWG_EXT_DOT.toLowerCase())
            || s.contains(DWF_EXT_DOT.toLowerCase())
            || s.contains(DXF_EXT_DOT.toLowerCase()))
        {
          result = s;
          break;
        }
      }
    }
    catch (Exception ex)
    {

    }
    return result;
  }
}
