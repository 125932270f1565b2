/*
 * Helpers for the PDF screens: a confirmation dialog before a link is opened, a MediaStore scan
 * that turns PDFs on external storage into Recents rows, and Gson conversion between Labels lists
 * and their JSON string. The dialog's buttons are wired to OpenUriDialogClickListener and the
 * shared DismissDialogListener. toLabelsList and toLabelsString wrap fromJson and toJson, which
 * share Gson's default format.
 */
package app.pdf.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.Labels;
import com.evvalio.pdfeditor.models.recents_dao.Recents;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class PdfUtilsKt {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    new ArrayList<>();
  }

  public static final void showOpenWebPageDialog(Context ctx, PDFView pdfView, String uri) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
    AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
    // Not cancelable, so back or an outside tap does not close it; the user must pick Open or
    // Cancel.
    builder.setCancelable(false);
    builder.setTitle("Open Web Page");
    builder.setMessage("Do you want to open the page at\n" + uri + "?");
    builder.setPositiveButton("Open", new OpenUriDialogClickListener(pdfView, uri));
    DismissDialogListener dismissClick = DismissDialogListener.INSTANCE;
    AlertDialog.Builder params = builder;
    CharSequence cancelText = "Cancel";
    params.setNegativeButton(cancelText, dismissClick);
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
    // getButton only returns the buttons after show(), so the recoloring has to follow it; -1 is
    // BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
    TextView textView = alertDialog.getButton(-1);
    TextView textView2 = alertDialog.getButton(-2);
    textView.setTextColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.color_primary));
    textView2.setTextColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.color_primary));
  }

  /**
   * Queries the external Files collection for rows whose mime_type equals the PDF type from
   * MimeTypeMap, newest date_modified first. It returns one Recents per row that has a size and
   * whose _data file still exists, and a null cursor gives an empty list.
   */
  public static final List<Recents> getAllPdfFromStorage(Context ctx) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
    Log.e("TAG", "getAllPDFFromStorage: mcm,cmb       ");
    ArrayList<Recents> pdfList = new ArrayList<>();
    String[] projection = {"_id", "_display_name", "_data", "_display_name", "date_modified", "mime_type", "_size"};
    String[] arrayMimeType = {MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")};
    Uri externalContentUri = MediaStore.Files.getContentUri("external");
    Cursor cursor = ctx.getContentResolver().query(externalContentUri, projection, "mime_type = ?", arrayMimeType, "date_modified DESC");
    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          do {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            // A null _data value throws here, which ends the scan and propagates after the cursor
            // is closed.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "cursor.getString(cursor.…Files.FileColumns.DATA))");
            String parent = new File(path).getParent();
            // dirName is the name of the file's parent folder, for example "Download" for
            // /storage/emulated/0/Download/a.pdf; it is empty when the path has no parent.
            boolean hasParent = parent != null && parent.length() > 0;
            String fileName = "";
            String dirName;
            if (hasParent) {
              dirName = new File(parent.toString()).getName();
              kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dirName, "{\n                      …ame\n                    }");
            } else {
              dirName = "";
            }
            try {
              String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
              kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(displayName, "cursor.getString(cursor.…ileColumns.DISPLAY_NAME))");
              fileName = displayName;
            } catch (Exception e) {
              if (kotlin.jvm.internal.Intrinsics.areEqual(fileName, "") || fileName.length() == 0 || kotlin.text.StringsKt.isBlank(fileName)) {
                fileName = "Document";
              }
            }
            long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
            String size = cursor.getString(cursor.getColumnIndexOrThrow("_size"));
            // The stored URI is the Files collection URI with the row id appended, so id 42 gives
            // a URI ending in /42.
            Uri contentUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentUri, "if (Build.VERSION.SDK_IN…  )\n                    }");
            // Rows with a null size or a file no longer on disk are skipped rather than failing
            // the scan.
            if (size != null && new File(path).exists()) {
              Recents recents = new Recents();
              recents.setFileName(fileName);
              recents.setFilePath(path);
              String uriString = contentUri.toString();
              kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uriString, "contentUri.toString()");
              recents.setFileUri(uriString);
              recents.setDateAdded(dateModified);
              // A size that is not a plain number would throw NumberFormatException and abort the
              // whole scan.
              recents.setFileSize(Long.parseLong(size));
              recents.setDirName(dirName);
              pdfList.add(recents);
            }
          } while (cursor.moveToNext());
        }
      } catch (Throwable t) {
        // Any exception from the loop propagates. CloseableKt.closeFinally receives the cursor together with it,
        // and receives the cursor alone below on normal completion.
        try {
          throw t;
        } finally {
          kotlin.io.CloseableKt.closeFinally(cursor, t);
        }
      }
      // Closes the cursor after a normal finish; the catch path closes it itself before
      // rethrowing.
      kotlin.io.CloseableKt.closeFinally(cursor, null);
    }
    return pdfList;
  }

  public static final String toJson(List<Labels> list) {
    String json = new Gson().toJson(list);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(this)");
    return json;
  }

  public static final List<Labels> fromJson(String json) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "<this>");
    Gson gson = new Gson();
    // An empty input is replaced by what gson.toJson yields for an empty list, so an empty string
    // parses like a stored empty list.
    if (json.length() == 0) {
      String emptyJson = gson.toJson(new ArrayList<>());
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyJson, "gson.toJson(mutableListOf<Labels>())");
      json = emptyJson;
    }
    // The anonymous TypeToken keeps the List<Labels> type argument, so Gson builds Labels objects
    // instead of generic maps.
    Type type = new com.google.gson.reflect.TypeToken<List<Labels>>() {
    }.getType();
    Object parsed = gson.fromJson(json, type);
    // Input that Gson reads as JSON null, such as the text "null", makes parsed null, and this
    // check then throws.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(str, type)");
    return (List) parsed;
  }

  /** A file's label JSON as a list the caller may change (the same parse as fromJson). */
  public static List<Labels> toLabelsList(String json) {
    return new ArrayList<>(fromJson(json));
  }

  /** Labels back to the JSON stored in the Room column (the same as toJson). */
  public static String toLabelsString(List<Labels> list) {
    return toJson(list);
  }
}
