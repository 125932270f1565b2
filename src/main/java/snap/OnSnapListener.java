package snap;

/** Told when the item a SnapHelper settles on changes. */
public interface OnSnapListener {
    void onSnapPositionChanged();
}
