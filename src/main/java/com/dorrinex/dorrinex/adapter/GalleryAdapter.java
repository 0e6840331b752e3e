/*
 * Binds a list of CandidatePhotoGallery entries to a RecyclerView. Each row shows either a PDF
 * placeholder or a Fresco image loaded from WebUrl.domainImageName followed by the entry's image
 * path. Every view holder sends taps on both its image view and its PDF view to a single
 * GalleryImageListener, passing the tapped view and the adapter position. For that reason,
 * setOnItemClickListener has to be called before the user can tap any item.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.CandidatePhotoGallery;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    private List<CandidatePhotoGallery> candidateGalleryList = new ArrayList<>();
    /**
     * Replaced on every non-PDF bind. It only carries the focus point handed to the image
     * hierarchy.
     */
    PointF focusPoint;
    Context context;
    private GalleryImageListener clickListener;

    public GalleryAdapter(Context applicationContext, List<CandidatePhotoGallery> candidateGallery) {
        this.context = applicationContext;
        // The list is kept by reference, not copied, so changes the caller makes to it appear once
        // a notify call runs.
        this.candidateGalleryList = candidateGallery;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.user_gallery_recycler_view_item_ui, parent, false);
        return new GalleryViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        CandidatePhotoGallery imageGallery = candidateGalleryList.get(position);
        String imageUrl = WebUrl.domainImageName + imageGallery.getImgPath();
        // The file type is lowercased and trimmed, so "PDF " and "pdf" both take the PDF branch.
        // Each branch sets the visibility of both views, because a recycled holder keeps whatever
        // the previous item set.
        if (imageGallery.getFtype().toLowerCase().trim().equals("pdf")) {
            holder.pdfView.setVisibility(View.VISIBLE);
            holder.galleryImageView.setVisibility(View.GONE);
        } else {
            Uri imageUri = Uri.parse(imageUrl);
            // Focus point coordinates are fractions of the view: 0.5 centres it horizontally and
            // 0.2 places it a fifth of the way down. Cropping therefore keeps the upper part of
            // the picture.
            focusPoint = new PointF();
            focusPoint.set(0.5f, 0.2f);
            holder.galleryImageView.getHierarchy().setActualImageFocusPoint(focusPoint);
            holder.galleryImageView.setImageURI(imageUri);
            holder.galleryImageView.setVisibility(View.VISIBLE);
            holder.pdfView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return candidateGalleryList.size();
    }

    class GalleryViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView galleryImageView;
        LinearLayout pdfView;

        GalleryViewHolder(View itemView) {
            super(itemView);
            galleryImageView = itemView.findViewById(R.id.user_gallery_image);
            pdfView = itemView.findViewById(R.id.pdfView);
            galleryImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition reads the item's position at the moment of the click, not
                    // the position it had when it was bound.
                    clickListener.onItemClickListener(view, getAdapterPosition());
                }
            });
            pdfView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClickListener(view, getAdapterPosition());
                }
            });
        }
    }

    public void setOnItemClickListener(GalleryImageListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface GalleryImageListener {
        void onItemClickListener(View itemView, int position);
    }
}
