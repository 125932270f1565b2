/*
 * Coroutine body that replaces a PDF with a copy protected by a new password. It copies the source
 * into a "decrypted" folder under the app's files dir and opens that copy with decryptPassword,
 * then restamps it into "encrypted_output". It reopens that output without a password, stamps it
 * with encryptPassword into "encrypted_modified", and copies the result over the original file.
 * All three working files take the source's name, so two jobs on files with the same name would
 * share them. The success path and each catch delete the working files and post one result
 * callback to the main dispatcher in the activity's lifecycle scope.
 */
package app.pdf.tasks;

import android.util.Log;

import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.Charsets;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.evvalio.pdfeditor.ui.activities.pdf_editing.EncDecPDFActivity$modifyPdf$2", f = "EncDecPDFActivity.kt", l = {}, m = "invokeSuspend")
public final class EncryptDecryptPdfJob extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object o1, Object o2) {
        Continuation cont = (Continuation) o2;
        // Recreates the job with the new continuation and runs it at once. The constructor takes
        // encryptPassword before decryptPassword.
        return new EncryptDecryptPdfJob(activity, file, encryptPassword, decryptPassword, cont).invokeSuspend(Unit.INSTANCE);
    }

    public final EncDecPDFActivity activity;

    // The PDF being modified. It is written only by the final copy, so any failure before that
    // leaves it unchanged.
    public final File file;

    // This is used as both the user password and the owner password of the result.
    public final String encryptPassword;

    // The password used to open the source copy in the first stage.
    public final String decryptPassword;

    @Override
    public final Object invokeSuspend(Object obj) {
        // This sits outside the try, so a failed resume is thrown without posting any callback or
        // touching files.
        ResultKt.throwOnFailure(obj);

        try {
            // Step 1: Create temporary folder for decrypted file
            File decryptedFolder = new File(activity.getFilesDir(), "decrypted");
            File decryptedFile = new File(decryptedFolder, file.getName());
            // If the folder cannot be created, the next file call throws an IOException, which the
            // outer catch handles.
            if (!decryptedFolder.exists()) {
                decryptedFolder.mkdirs();
            }
            // This pre-creates the file. copyTo overwrites it because overwrite is true.
            decryptedFile.createNewFile();

            // Copy original PDF to the decrypted folder
            FilesKt.copyTo(file, decryptedFile, true, 8192);

            // Step 2: Create temporary folder for encrypted file
            File encryptedOutputFolder = new File(activity.getFilesDir(), "encrypted_output");
            File encryptedOutputFile = new File(encryptedOutputFolder, file.getName());
            if (!encryptedOutputFolder.exists()) {
                encryptedOutputFolder.mkdirs();
            }
            // An empty placeholder that the first stamper overwrites through its FileOutputStream.
            encryptedOutputFile.createNewFile();

            // Step 3: Create temporary folder for modified encrypted file
            File encryptedModifiedFolder = new File(activity.getFilesDir(), "encrypted_modified");
            File encryptedModifiedFile = new File(encryptedModifiedFolder, file.getName());
            if (!encryptedModifiedFolder.exists()) {
                encryptedModifiedFolder.mkdirs();
            }
            encryptedModifiedFile.createNewFile();

            try {
                // Open the PDF with the given password
                PdfReader reader = new PdfReader(
                        decryptedFile.getAbsolutePath(),
                        decryptPassword.getBytes(Charsets.UTF_8)
                );

                // Output the decrypted PDF to encryptedOutputFile
                PdfStamper pdfDocument = new PdfStamper(reader, new FileOutputStream(encryptedOutputFile));
                pdfDocument.close(); // Close the document to finalize the decryption
            } catch (Exception e) {
                Log.e("TAG", "decryptPDFExc: " + e.getMessage());
                // Decrypt-stage failures get their own message. The return below skips the
                // encryption stage and the final copy.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(this.activity),
                        Dispatchers.getMain(),
                        CoroutineStart.DEFAULT,
                        new ModifyDecryptErrorToast(activity, null)
                );
                // File.delete returns false rather than throwing when a file is missing, so this
                // cleanup does not raise.
                encryptedModifiedFile.delete();
                encryptedOutputFile.delete();
                decryptedFile.delete();
                return Unit.INSTANCE;
            }

            try {
                PdfReader reader = new PdfReader(encryptedOutputFile.getAbsolutePath());

                // Output the encrypted PDF to encryptedModifiedFile
                PdfStamper pdfDocument = new PdfStamper(reader, new FileOutputStream(encryptedModifiedFile.getAbsolutePath()));
                // The same bytes serve as the user and the owner password, and the permissions are
                // a bit mask of printing and copying.
                pdfDocument.setEncryption(
                        encryptPassword.getBytes(Charsets.UTF_8),
                        encryptPassword.getBytes(Charsets.UTF_8),
                        PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY,
                        // AES-128 only: OpenPDF writes broken files with DO_NOT_ENCRYPT_METADATA.
                        PdfWriter.ENCRYPTION_AES_128);

                pdfDocument.close(); // Close the document to finalize the encryption
            } catch (Exception e) {
                Log.e("TAG", "encryptPDFExc: " + e.getMessage());
                // An encrypt-stage failure. The original file has not been touched at this point.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(this.activity),
                        Dispatchers.getMain(),
                        CoroutineStart.DEFAULT,
                        new ModifyEncryptErrorToast(activity, null)
                );
                encryptedModifiedFile.delete();
                encryptedOutputFile.delete();
                decryptedFile.delete();
                return Unit.INSTANCE;
            }

            // Overwrite the original file with the encrypted file
            FilesKt.copyTo(encryptedModifiedFile, file, true, 8192);

            // Clean up temporary files
            encryptedModifiedFile.delete();
            // The early returns above do the same cleanup.
            encryptedOutputFile.delete();
            // This point is reached only when both PDF stages and the overwrite of the original
            // have succeeded.
            decryptedFile.delete();

            // Successful encryption
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(this.activity),
                    Dispatchers.getMain(),
                    CoroutineStart.DEFAULT,
                    new ModifyEncryptSuccessUpdate(activity, null)
            );

        } catch (Exception e) {
            // Failures outside the two PDF steps end up here. They are printed, and the error
            // callback is posted.
            e.printStackTrace();
            // This shows the encryption error message even when the failure came from folder setup
            // or the final copy.
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(this.activity),
                    Dispatchers.getMain(),
                    CoroutineStart.DEFAULT,
                    new ModifyEncryptErrorToast(activity, null)
            );
            // The paths are rebuilt because the locals from the try are out of scope here. They
            // match the names used above.
            new File(new File(activity.getFilesDir(), "decrypted"), file.getName()).delete();
            new File(new File(activity.getFilesDir(), "encrypted_output"), file.getName()).delete();
            new File(new File(activity.getFilesDir(), "encrypted_modified"), file.getName()).delete();
        }

        // The result is reported only through the posted callbacks. The return value is always
        // Unit.
        return Unit.INSTANCE;
    }

    public EncryptDecryptPdfJob(EncDecPDFActivity activity, File file, String encryptPassword, String decryptPassword, Continuation<? super EncryptDecryptPdfJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.file = file;
        this.encryptPassword = encryptPassword;
        this.decryptPassword = decryptPassword;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EncryptDecryptPdfJob(activity, file, encryptPassword, decryptPassword, (Continuation) continuation);
    }
}
