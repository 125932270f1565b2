/*
 * Shows a horizontal list of color swatches and color groups and keeps at most one entry marked as
 * selected. An entry with a non-null drawable is a group and uses a GroupViewHolder. Any other
 * entry is a plain color and uses a ColorViewHolder. Binding shows or hides each row's
 * selectedView by comparing its position with selectedPosition. The two click listeners update
 * selectedPosition, trigger a rebind of the previous selection and report the choice through
 * OnColorSelectedListener.
 */
package app.adapters2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.ColorItemBinding;
import app.viewbinding.SelectionBinding;

import com.evvalio.pdfeditor.R;
import com.evvalio.pdfeditor.models.ColorModel;

import java.util.ArrayList;
import java.util.List;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional callback set from outside. The click listeners check it for null before reporting a
     * selection.
     */
    public OnColorSelectedListener listener;
    /**
     * View type for group entries; getItemViewType returns it and onCreateViewHolder matches it.
     * Plain colors use view type 0.
     */
    public final int groupViewType = 1;
    /**
     * Raw list whose elements are cast to ColorModel wherever they are read. It starts empty, so
     * getItemCount is 0 until the list is filled.
     */
    public ArrayList items;
    /**
     * Position of the selected entry, or -1 when nothing is selected. The click listeners write it
     * and onBindViewHolder reads it to decide which selectedView is visible.
     */
    public int selectedPosition;
    public Context context;

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorItemBinding binding;

        public ColorViewHolder(ColorItemBinding colorItemBinding) {
            super(colorItemBinding.rootView);
            this.binding = colorItemBinding;
        }
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public SelectionBinding binding;

        public GroupViewHolder(SelectionBinding selectionBinding) {
            super(selectionBinding.rootView);
            this.binding = selectionBinding;
        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int i, List<ColorModel> list);
    }

    public ColorAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
        // -1 means no selection yet, so the first click has no earlier row to rebind.
        this.selectedPosition = -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        // The item's hashCode is widened to a long and used as its id.
        return ((ColorModel) this.items.get(position)).hashCode();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // A ColorModel with a drawable is a group (type 1) and one without is a plain color (type
        // 0).
        return ((ColorModel) this.items.get(position)).getDrawable() != null ? this.groupViewType : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The item is looked up by the holder's current binding adapter position rather than by
        // the position argument.
        ColorModel colorModel = (ColorModel) this.items.get(viewHolder.getBindingAdapterPosition());
        if (viewHolder instanceof ColorViewHolder) {
            ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
            ColorItemBinding binding2 = colorViewHolder.binding;
            // The colorCode string is parsed twice, once for the swatch image and once for the
            // selection ring tint. A string that Color.parseColor rejects throws
            // IllegalArgumentException during binding.
            binding2.imgColor.setImageDrawable(new ColorDrawable(Color.parseColor(colorModel.getColorCode())));
            binding2.selectedView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorModel.getColorCode())));
            // Only the row whose position equals selectedPosition shows its selectedView; every
            // other row hides it (8 is View.GONE, 0 is View.VISIBLE). Recycled views therefore
            // never keep a stale highlight.
            if (this.selectedPosition == colorViewHolder.getBindingAdapterPosition()) {
                View view = binding2.selectedView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "selectedView");
                view.setVisibility(0);
            } else {
                View view2 = binding2.selectedView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "selectedView");
                view2.setVisibility(8);
            }
            if (colorViewHolder.getBindingAdapterPosition() == 0) {
                // Give the first item rounded corners on one side
                com.google.android.material.shape.ShapeAppearanceModel.Builder builder = new com.google.android.material.shape.ShapeAppearanceModel.Builder(binding2.imgColor.getShapeAppearanceModel());
                // Both left corners use the rv_spacing dimension as their radius. Right corners
                // keep whatever the current shape model has.
                float dimension = this.context.getResources().getDimension(R.dimen.rv_spacing);
                builder.setTopLeftCorner(new com.google.android.material.shape.RoundedCornerTreatment());
                builder.setTopLeftCornerSize(dimension);
                float dimension2 = this.context.getResources().getDimension(R.dimen.rv_spacing);
                builder.setBottomLeftCorner(new com.google.android.material.shape.RoundedCornerTreatment());
                builder.setBottomLeftCornerSize(dimension2);
                binding2.imgColor.setShapeAppearanceModel(builder.build());
            } else {
                // Every other row resets its left corners to size 0. Without this, a recycled view
                // that was once at position 0 would keep rounded corners at a later position.
                binding2.imgColor.setShapeAppearanceModel(binding2.imgColor.getShapeAppearanceModel().toBuilder().setTopLeftCornerSize(0f).setBottomLeftCornerSize(0f).build());
            }
            // A new listener is attached on every bind, so it always refers to this binding and
            // holder.
            binding2.rootView.setOnClickListener(new ColorClickListener(this, binding2, viewHolder));
            return;
        }
        // Any holder that is not a ColorViewHolder is treated as a GroupViewHolder, which matches
        // the two holder types onCreateViewHolder builds.
        GroupViewHolder groupViewHolder = (GroupViewHolder) viewHolder;
        SelectionBinding binding3 = groupViewHolder.binding;
        // Groups use the same selection rule as colors: visible only at selectedPosition.
        if (this.selectedPosition == groupViewHolder.getBindingAdapterPosition()) {
            View view3 = binding3.selectedView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "selectedView");
            view3.setVisibility(0);
        } else {
            View view4 = binding3.selectedView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view4, "selectedView");
            view4.setVisibility(8);
        }
        binding3.rootView.setOnClickListener(new ColorGroupClickListener(this, binding3, viewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // View type 0 inflates the plain color row.
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            ColorItemBinding itemBinding = ColorItemBinding.inflate(inflater, viewGroup);
            return new ColorViewHolder(itemBinding);
        } else if (viewType == this.groupViewType) {
            // The group layout is inflated without attaching and then checked for its required
            // children. missingId records which lookup failed so the exception can name it.
            View groupView = LayoutInflater.from(this.context).inflate(R.layout.item_colors_group, viewGroup, false);
            int missingId = R.id.imgColor;
            // imgColor is only checked for presence; the group binding keeps just the root and
            // selectedView.
            if (((CardView) androidx.viewbinding.ViewBindings.findChildViewById(groupView, R.id.imgColor)) != null) {
                missingId = R.id.selectedView;
                View selectedView = androidx.viewbinding.ViewBindings.findChildViewById(groupView, R.id.selectedView);
                if (selectedView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) groupView;
                    return new GroupViewHolder(new SelectionBinding(constraintLayout, selectedView));
                }
            }
            // Reached when either required child is absent. The message carries the resource name
            // of the first one that was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(groupView.getResources().getResourceName(missingId)));
        } else {
            // Any unknown view type falls back to the plain color row.
            LayoutInflater inflater2 = LayoutInflater.from(this.context);
            ColorItemBinding itemBinding2 = ColorItemBinding.inflate(inflater2, viewGroup);
            return new ColorViewHolder(itemBinding2);
        }
    }
}
