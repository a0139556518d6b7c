/*
 * Fills a strip with one ImageView cell per bitmap in the given array and reports the tapped
 * position through onClickSticker. The array is kept by reference, so null entries show as empty
 * cells. setClick has to be called before any cell is tapped, because Holder.onClick calls the
 * listener without checking for null.
 */
package seldevan.girls.womenhijabmodeling.photo.collage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import seldevan.girls.womenhijabmodeling.photo.collage.R;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {

    private Bitmap[] images;
    private Context context;
    LayoutInflater layoutInflater;
    public OnClickListner onClickListner;

    /**
     * Null is ignored, so once set the listener can be replaced but not cleared.
     */
    public void setClick(OnClickListner onClickListner){
        if(onClickListner != null){
            this.onClickListner = onClickListner;
        }
    }

    public StickerAdapter(Context c, Bitmap[] im){
        this.context = c;
        this.images = im;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.my_rv_img,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.imageView.setImageBitmap(images[position]);
    }

    @Override
    public int getItemCount() {
        // Item count follows the length of the array passed to the constructor.
        return images.length;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.my_rv_img_show);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while the list is updating; the value is
            // passed on as it is.
            onClickListner.onClickSticker(getAdapterPosition());
        }
    }

    public interface OnClickListner{
        void onClickSticker(int position);
    }
}
