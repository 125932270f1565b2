/*
 * Derives every item's offsets from one spacing value. In a grid, each cell's left and right
 * shares are split by column, so inner and outer gaps come out equal.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.pdfeditor.R;

/** Even spacing around the rows of a list or the cells of a grid. */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    /**
     * The spacing is read in pixels from the rv_spacing dimension.
     */
    public ItemSpacingDecoration(Context context) {
        this(context.getResources().getDimensionPixelSize(R.dimen.rv_spacing));
    }

    public ItemSpacingDecoration(int spacingPx) {
        this.spacing = spacingPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager counts as a single column.
        int columns = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int column = position % columns;
        // With spacing 12 and 3 columns: column 0 gets 12 left and 4 right, column 1 gets 8 and 8,
        // column 2 gets 4 and 12. Each inner gap is then 4+8 or 8+4, which equals 12.
        outRect.left = spacing - column * spacing / columns;
        outRect.right = (column + 1) * spacing / columns;
        // Only items whose position is below the column count get top space. Every item gets
        // bottom space, so adjacent rows are one spacing apart.
        outRect.top = position < columns ? spacing : 0;
        outRect.bottom = spacing;
    }
}
