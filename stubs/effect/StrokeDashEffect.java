// Stand-in for the DrawView library (com.redhoodhan.draw), which no registry here serves.
package effect;

import android.graphics.DashPathEffect;

/** Dashes as long as three stroke widths, with gaps of two. */
public class StrokeDashEffect extends DashPathEffect {
    public StrokeDashEffect(float strokeWidth) {
        super(new float[] {strokeWidth * 3, strokeWidth * 2}, 0);
    }
}
