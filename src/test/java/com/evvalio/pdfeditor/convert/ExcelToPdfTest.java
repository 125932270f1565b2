/*
 * Robolectric test of the Excel to PDF screen end to end. workbook writes a real .xls with Apache
 * POI; the test registers it with the fake media store and feeds its Uri back as the answer to the
 * screen's file picker request, then presses Convert and reads the written PDF back, checking
 * where it lands, its page sizes and the text on each page.
 */
package com.evvalio.pdfeditor.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.testing.FakeMediaStore;
import com.evvalio.pdfeditor.testing.Host;
import com.evvalio.pdfeditor.testing.HostMediaScanner;
import com.evvalio.pdfeditor.testing.TestPdfs;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.ExcelToPDFActivity;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.pdf.util.PdfAppUtils;

/**
 * Excel to PDF: no tile starts it, so it is launched as Android would from its manifest entry. It
 * picks a legacy .xls, shows its name, and Convert writes each sheet's cells as a table on A4
 * pages into the "Excel to PDF" folder beside the other tools' folders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMediaScanner.class)
public class ExcelToPdfTest {

    /** A two-sheet .xls in Download/: "Fruit" (a header and two rows) and "Totals" (a label and a formula). */
    static File workbook(String name) throws Exception {
        // Download/ of Robolectric's public storage; mkdirs below creates it, as it need not exist
        // in a fresh test.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        file.getParentFile().mkdirs();
        // Try-with-resources closes the workbook and the stream, so the file is complete before
        // the screen reads it.
        try (HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet fruit = book.createSheet("Fruit");
            Row header = fruit.createRow(0);
            header.createCell(0).setCellValue("Name");
            header.createCell(1).setCellValue("Count");
            Row apple = fruit.createRow(1);
            apple.createCell(0).setCellValue("Apple");
            apple.createCell(1).setCellValue(3);
            Row pear = fruit.createRow(2);
            pear.createCell(0).setCellValue("Pear");
            pear.createCell(1).setCellValue(5);
            Row total = book.createSheet("Totals").createRow(0);
            total.createCell(0).setCellValue("All fruit");
            // Apple 3 + Pear 5, so the cell is worth 8, the number page 2 is checked for.
            total.createCell(1).setCellFormula("SUM(Fruit!B2:B3)");
            book.write(out);
        }
        return file;
    }

    @Test
    public void aPickedWorkbookBecomesAPdfWithOneTablePerSheet() throws Exception {
        Host.setUp();
        // The content Uri returned here is what the picker's answer carries below.
        Uri picked = FakeMediaStore.add(workbook("stock.xls"));
        // The manifest declares the screen, so Android can start it.
        ApplicationProvider.getApplicationContext().getPackageManager().getActivityInfo(
                new ComponentName(ApplicationProvider.getApplicationContext(), ExcelToPDFActivity.class), 0);
        ExcelToPDFActivity screen = Robolectric.buildActivity(ExcelToPDFActivity.class).setup().get();

        Screens.tap(screen.findViewById(R.id.txtPDFPath));
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the path field opens the system's file picker", request);
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // The MIME type of legacy .xls files; the request asks for that type only.
        assertEquals("application/vnd.ms-excel", request.intent.getType());
        // Answers the request as the picker would, with RESULT_OK and the file's Uri as data.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // excelModel is set once the picked file has been read, so waiting on it keeps the name
        // check from running before the load.
        Screens.settleUntil(() -> screen.excelModel != null);
        assertEquals("stock.xls", ((TextView) screen.findViewById(R.id.txtPDFPath)).getText().toString());

        screen.findViewById(R.id.btnConvert).performClick();
        // Conversion ends by finishing the screen, so waiting for that means the PDF has been
        // written.
        Screens.settleUntil(screen::isFinishing);
        assertEquals("Converted to PDF.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The output folder is a sibling of imageToPdfDir, under the same parent.
        File pdf = new File(new File(PdfAppUtils.imageToPdfDir.getParentFile(), "Excel to PDF"), "stock.pdf");
        assertTrue(pdf + " is written", pdf.isFile());
        assertTrue("the media store knows the PDF", Screens.inMediaStore(pdf));
        assertEquals("each sheet on its own page", 2, TestPdfs.pageCount(pdf, null));
        for (int page = 1; page <= 2; page++) {
            float[] size = Screens.pageSize(pdf, page);
            // 595 × 842 points is A4, with half a point allowed for rounding.
            assertEquals(595f, size[0], 0.5f);
            assertEquals(842f, size[1], 0.5f);
        }
        String fruit = TestPdfs.pageText(pdf, null, 1);
        assertTrue(fruit, fruit.contains("Fruit"));
        // Extraction puts a row's cells on one line separated by spaces, so the header reads Name
        // Count.
        assertTrue("a table row a line: " + fruit, fruit.contains("Name Count") && fruit.contains("Apple 3") && fruit.contains("Pear 5"));
        // Each sheet's title stays on its own page.
        assertFalse(fruit, fruit.contains("Totals"));
        String totals = TestPdfs.pageText(pdf, null, 2);
        assertTrue(totals, totals.contains("Totals") && totals.contains("All fruit"));
        assertTrue("the formula shows its value: " + totals, totals.contains("8"));
    }
}
