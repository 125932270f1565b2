package com.evvalio.pdfeditor.testing;

import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PRTokeniser;
import com.lowagie.text.pdf.PdfContentParser;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfLiteral;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Images stamped on a PDF page, read back with OpenPDF: where each is drawn and its pixels. */
public final class PdfStamps {
    private PdfStamps() {
    }

    /** An image the page's content draws: the matrix of the last cm before its Do, and its pixels. */
    public static final class Placed {
        /** a b c d e f of the cm: for an unrotated image, width, 0, 0, height, x, y in points. */
        public final float[] matrix;
        public final int width;
        public final int height;
        private final byte[] samples;
        private final int components;
        private final byte[] alpha;

        Placed(float[] matrix, int width, int height, byte[] samples, int components, byte[] alpha) {
            this.matrix = matrix;
            this.width = width;
            this.height = height;
            this.samples = samples;
            this.components = components;
            this.alpha = alpha;
        }

        /** The pixel at (x, y) from the image's top-left, as ARGB (alpha from its soft mask). */
        public int argb(int x, int y) {
            int i = (y * width + x) * components;
            int r = samples[i] & 0xff;
            int g = components == 3 ? samples[i + 1] & 0xff : r;
            int b = components == 3 ? samples[i + 2] & 0xff : r;
            int a = alpha == null ? 0xff : alpha[y * width + x] & 0xff;
            return a << 24 | r << 16 | g << 8 | b;
        }
    }

    /** The length of the page's content stream(s), in bytes. */
    public static int contentLength(File file, String password, int page) throws Exception {
        PdfReader reader = open(file, password);
        try {
            return reader.getPageContent(page).length;
        } finally {
            reader.close();
        }
    }

    /** The images the page draws, in drawing order. */
    public static List<Placed> images(File file, String password, int page) throws Exception {
        PdfReader reader = open(file, password);
        try {
            PdfDictionary resources = reader.getPageN(page).getAsDict(PdfName.RESOURCES);
            PdfDictionary xobjects = resources == null ? null : resources.getAsDict(PdfName.XOBJECT);
            List<Placed> placed = new ArrayList<>();
            PdfContentParser parser = new PdfContentParser(new PRTokeniser(reader.getPageContent(page)));
            ArrayList<PdfObject> operands = new ArrayList<>();
            float[] lastCm = null;
            while (!parser.parse(operands).isEmpty()) {
                String operator = ((PdfLiteral) operands.get(operands.size() - 1)).toString();
                if ("cm".equals(operator)) {
                    lastCm = new float[6];
                    for (int i = 0; i < 6; i++) {
                        lastCm[i] = ((PdfNumber) operands.get(i)).floatValue();
                    }
                } else if ("Do".equals(operator) && xobjects != null) {
                    PdfObject ref = xobjects.get((PdfName) operands.get(0));
                    PRStream stream = (PRStream) PdfReader.getPdfObject(ref);
                    if (PdfName.IMAGE.equals(stream.getAsName(PdfName.SUBTYPE))) {
                        int components = PdfName.DEVICERGB.equals(stream.getAsName(PdfName.COLORSPACE)) ? 3 : 1;
                        PdfObject mask = PdfReader.getPdfObject(stream.get(PdfName.SMASK));
                        byte[] alpha = mask instanceof PRStream ? PdfReader.getStreamBytes((PRStream) mask) : null;
                        placed.add(new Placed(lastCm, stream.getAsNumber(PdfName.WIDTH).intValue(),
                                stream.getAsNumber(PdfName.HEIGHT).intValue(), PdfReader.getStreamBytes(stream), components, alpha));
                    }
                }
            }
            return placed;
        } finally {
            reader.close();
        }
    }

    /** The page's size in points: width, height. */
    public static float[] pageSize(File file, String password, int page) throws Exception {
        PdfReader reader = open(file, password);
        try {
            return new float[] {reader.getPageSize(page).getWidth(), reader.getPageSize(page).getHeight()};
        } finally {
            reader.close();
        }
    }

    private static PdfReader open(File file, String password) throws Exception {
        return new PdfReader(file.getAbsolutePath(), password == null ? null : password.getBytes(StandardCharsets.UTF_8));
    }
}
