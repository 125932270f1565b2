/*
 * Holds the active strategy, which starts as the plainStrategy instance.
 */
package graphics.stroke;

public final class StrokeStyle {
  public BaseStrokeStrategy plainStrategy = new BaseStrokeStrategy();
  public StrokeStrategy strategy = plainStrategy;
}
