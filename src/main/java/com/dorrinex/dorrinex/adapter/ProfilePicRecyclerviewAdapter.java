/*
 * Shows gallery photo paths as Fresco images, one per list_item_profile_pic row, building each URI
 * from the WebUrl domain prefix. Each holder registers itself as the click listener on its image
 * and reports the tapped position to the ProfilePicClickListener passed to setOnItemClickListener.
 * That listener must be set before any tap, because onClick calls it without a check.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.List;

public class ProfilePicRecyclerviewAdapter extends RecyclerView.Adapter<ProfilePicRecyclerviewAdapter.ProfileImageHolder>{
    Context context;
    PointF focusPoint;
    /**
     * This is a raw list: onBindViewHolder turns each element into text by string concatenation,
     * so any element works whose toString gives a relative image path.
     */
    List photoGalleryList = new ArrayList();
    private ProfilePicClickListener clickListener;

    public ProfilePicRecyclerviewAdapter(Context context, List photoGallery) {
        this.context = context;

        // The constructor replaces the empty default list with its argument. A null argument makes
        // getItemCount throw, because that method does not check for null.
        photoGalleryList = photoGallery;
    }

    @Override
    public ProfileImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_profile_pic,parent, false);
        return new ProfileImageHolder(v);
    }

    @Override
    public void onBindViewHolder(ProfileImageHolder holder, int position) {
        String img_path = WebUrl.domainImageName + photoGalleryList.get(position);
        // 0.5 centres the focus point horizontally, and 0.2 places it a fifth of the way down the
        // photo.
        focusPoint = new PointF();
        focusPoint.set(0.5f, 0.2f);
        Uri path = Uri.parse(img_path);
        holder.photoGalleryImages.getHierarchy().setActualImageFocusPoint(focusPoint);
        holder.photoGalleryImages.setImageURI(path);
    }

    @Override
    public int getItemCount() {
        return photoGalleryList.size();
    }


    public class ProfileImageHolder extends RecyclerView.ViewHolder
             implements View.OnClickListener
    {
        SimpleDraweeView photoGalleryImages;

        public ProfileImageHolder(View view) {
            super(view);
            photoGalleryImages = (SimpleDraweeView) view.findViewById(R.id.photo_gallery_image);
            photoGalleryImages.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The position is -1 (RecyclerView.NO_POSITION) if the holder has no current adapter
            // position, such as during a removal.
            clickListener.onItemClickListener(v, getAdapterPosition());

        }
    }
    public void setOnItemClickListener(ProfilePicClickListener itemClickListener){
        this.clickListener = itemClickListener;
    }

    public interface ProfilePicClickListener{
    public void onItemClickListener(View view, int position);
}
}
