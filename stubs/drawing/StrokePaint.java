// Stand-in for the DrawView library (com.redhoodhan.draw), which no registry here serves.
package drawing;

import android.graphics.Paint;

/** A stroke's paint, which the graphics.stroke strategies set up. */
public class StrokePaint {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
