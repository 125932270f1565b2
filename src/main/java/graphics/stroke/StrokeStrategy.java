/*
 * Steps that configure a StrokePaint's Paint for one drawing mode. The implementations here either
 * set the Paint directly or delegate to BaseStrokeStrategy.
 */
package graphics.stroke;

import drawing.StrokePaint;

public interface StrokeStrategy {
	void applyStrokeWidth(StrokePaint stroke,float f);
	void applyColor(StrokePaint stroke,int i);
	void resetAlpha(StrokePaint stroke);
	void applyXfermode(StrokePaint stroke,float f);
	void applyCapAndJoin(StrokePaint stroke);
	void applyPathEffect(StrokePaint stroke,Float f);
}
