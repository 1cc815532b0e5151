/*
 * Applies a layout manager and an optional item decoration to a RecyclerView. The Builder collects
 * the view, a layout manager chosen by LayoutType and a decoration, and build() passes them to the
 * constructor. The constructor checks that the view is non-null and immediately calls setup to
 * attach them, falling back to a vertical linear layout when no manager was chosen.
 */
package elective.helpers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Objects;

public class RecyclerViewHelper {
    public RecyclerView recyclerView;

    public LayoutManager layoutManager;

    public ItemDecoration itemDecoration;

    public enum LayoutType{
        LINEAR, GRID, STAGERED
    }

    public static class Builder{
        public RecyclerView recyclerView;

        public LayoutManager layoutManager;

        public ItemDecoration itemDecoration;

        public Builder(RecyclerView recyclerView){
            this.recyclerView=recyclerView;
        }

        public Builder setItemDecoration(ItemDecoration itemDecoration) {
            this.itemDecoration = itemDecoration;
            return this;
        }

        public RecyclerViewHelper build(){
            return new RecyclerViewHelper(recyclerView,layoutManager,itemDecoration);
        }

        public Builder useGrid(int spanCount, int orientation){
            return setLayoutType(LayoutType.GRID,spanCount,orientation,false);
        }

        /**
         * LINEAR ignores spanCount, orientation and the reverse flag, and STAGERED ignores the
         * reverse flag; for example, GRID with 3 spans and vertical orientation yields a
         * three-column vertical grid. LINEAR and GRID read the RecyclerView's context, so the
         * builder's view must be non-null before this call.
         */
        public Builder setLayoutType(LayoutType type, int spanCount, int orientation, boolean isVerticalReverge){
            switch (type){
                case LINEAR:
                    layoutManager=new LinearLayoutManager(recyclerView.getContext());
                    break;
                case GRID:
                    layoutManager=new GridLayoutManager(recyclerView.getContext(),spanCount,orientation,isVerticalReverge);
                    break;
                case STAGERED:
                    layoutManager=new StaggeredGridLayoutManager(spanCount,orientation);
                    break;
            }
            return this;
        }
    }

    public RecyclerViewHelper(RecyclerView recyclerView, LayoutManager layoutManager, ItemDecoration itemDecoration){
        this.recyclerView=recyclerView;
        Objects.requireNonNull(recyclerView,"the 'Recyclerview' must be not null");

        this.layoutManager=layoutManager;
        this.itemDecoration=itemDecoration;

        setup();
    }

    /**
     * Each call adds the decoration again, since addItemDecoration appends to the view's
     * decoration list.
     */
    public final void setup(){
        if (layoutManager==null){
            layoutManager=new LinearLayoutManager(recyclerView.getContext());
        }
        recyclerView.setLayoutManager(layoutManager);
        if (itemDecoration!=null){
            recyclerView.addItemDecoration(itemDecoration);
        }
    }
}
