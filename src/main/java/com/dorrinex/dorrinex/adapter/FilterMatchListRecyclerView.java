/*
 * A RecyclerView adapter that renders FilterListDataModel rows: text details, a Fresco image, and
 * three badges (favourite, interest received, interest sent). Tapping a badge shows a tooltip for
 * its code. Each holder constructor reads the session's user id and login status into
 * adapter-level fields that every bind then shares. onBindViewHolder needs loginStatus set there
 * to choose how a row looks. Taps elsewhere on the row go to the MyClickListener given through
 * setOnItemClickListener, which must be set before the first tap.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.FilterListDataModel;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterMatchListRecyclerView extends RecyclerView.Adapter<FilterMatchListRecyclerView.CustomViewHolder> {

    private static String LOG_TAG = "FilterMatchListRecyclerView";
    /**
     * Holds the caller's list by reference, so changes made by the caller show after notify calls.
     * A null list gives zero items.
     */
    private ArrayList<FilterListDataModel> mDataset;
    private Context mContext;
    String userID;
    MyClickListener myClickListener;
    SessionSharedPreffrence preffrence;
    HashMap<String, String> map;
    /**
     * Fresco focus points are fractions of the image. (0.5, 0.2) keeps it centred horizontally,
     * 20% down from the top.
     */
    PointF focusPoint;
    /**
     * Read in each holder constructor. It must be non-null by the first bind, because
     * onBindViewHolder calls equals on it.
     */
    String loginStatus;

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView profile_image, action_image;
        TextView profile_name, responseTextMsg;
        TextView fav_star_image, InterestReceived, InterestSend;
        TextView dob, height, income, qualification, last_login_date;
        SimpleDraweeView draweeView;

        /**
         * Every new holder re-reads preferences and overwrites the shared adapter fields, so all
         * rows use the values from the latest read.
         */
        public CustomViewHolder(View itemView) {
            super(itemView);
            preffrence = new SessionSharedPreffrence(mContext);
            map = preffrence.getUserDetails();
            userID = map.get("user_id");
            loginStatus = map.get("login_status");

            profile_image = (ImageView) itemView.findViewById(R.id.profile_image_list_data);
            fav_star_image = (TextView) itemView.findViewById(R.id.fav_star_image2);
            InterestReceived = (TextView) itemView.findViewById(R.id.IRNR);
            InterestSend = (TextView) itemView.findViewById(R.id.ISNR);
            profile_name = (TextView) itemView.findViewById(R.id.list_fullname);
            dob = (TextView) itemView.findViewById(R.id.list_desc_dob);
            height = (TextView) itemView.findViewById(R.id.list_desc_height);
            income = (TextView) itemView.findViewById(R.id.list_desc_income);
            qualification = (TextView) itemView.findViewById(R.id.list_desc_qualification);
            last_login_date = (TextView) itemView.findViewById(R.id.list_desc_last_login_date);
            draweeView = (SimpleDraweeView) itemView.findViewById(R.id.profile_image_list_data);
            // onBindViewHolder replaces this listener with a tooltip listener. After binding, only
            // whole-row clicks reach onClick.
            fav_star_image.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during a pending layout, and
            // that is passed through unchanged.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }


    public FilterMatchListRecyclerView(Context context, ArrayList<FilterListDataModel> dataobject) {
        mDataset = dataobject;
        mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_main, parent, false);
        //inflate your layout and pass it to view holder
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int listPosition) {
        // Captured at bind time for the click listeners below. They read mDataset at this index
        // when tapped.
        final int position = listPosition;

        // Color.parseColor throws IllegalArgumentException if the model's color string cannot be
        // parsed, e.g. "#1E88E5" works.
        customViewHolder.profile_name.setBackgroundColor(Color.parseColor(mDataset.get(listPosition).getColor()));
        customViewHolder.dob.setText("DOB: " + mDataset.get(listPosition).getDoB());
        customViewHolder.height.setText("Height: " + mDataset.get(listPosition).getHeight());
        customViewHolder.income.setText("Monthly Income(Rs.): " + mDataset.get(listPosition).getMonthlyIncome());
        customViewHolder.qualification.setText("Qualification: " + mDataset.get(listPosition).getQualification());
        customViewHolder.last_login_date.setText("Last Login: " + mDataset.get(listPosition).getLastLogin());

        String imageUrl = WebUrl.domainImageName + mDataset.get(listPosition).getImgPath();
        focusPoint = new PointF();
        focusPoint.set(0.5f, 0.2f);
        final Uri imageUri = Uri.parse(imageUrl);
        // "ACTIVE" shows the name and crops around focusPoint. Any other status prefixes "Ref No:
        // ", fits the whole image with CENTER_INSIDE, and hides the last-login line.
        if (loginStatus.equals("ACTIVE")) {
            customViewHolder.profile_name.setText(mDataset.get(listPosition).getName());
            // Fresco's ratio is width over height. A 400 px wide view is laid out about 301 px
            // tall.
            customViewHolder.draweeView.setAspectRatio((float) 1.33);
            customViewHolder.draweeView.getHierarchy().setActualImageFocusPoint(focusPoint);
            customViewHolder.draweeView.setImageURI(imageUri);
        } else {
            customViewHolder.profile_name.setText("Ref No: " + mDataset.get(listPosition).getName());
            customViewHolder.draweeView.setAspectRatio((float) 1.33);
            customViewHolder.draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
            customViewHolder.draweeView.setImageURI(imageUri);
            customViewHolder.last_login_date.setVisibility(View.INVISIBLE);
        }

        // recycled holders may have been hidden by an earlier item
        if (mDataset.get(listPosition).getFavstat().equals("N")) {
            // "N" hides the badge. Any other code is shown as the badge text, and VISIBLE must be
            // set again because a reused holder may carry INVISIBLE.
            customViewHolder.fav_star_image.setVisibility(View.INVISIBLE);
        } else {
            customViewHolder.fav_star_image.setVisibility(View.VISIBLE);
            customViewHolder.fav_star_image.setText(mDataset.get(listPosition).getFavstat());
        }

        // Same rule as the favourite badge. For example "IRL" shows the text IRL, and tapping it
        // shows the "Liked" tooltip below.
        if (mDataset.get(listPosition).getIrstat().equals("N")) {
            customViewHolder.InterestReceived.setVisibility(View.INVISIBLE);
        } else {
            customViewHolder.InterestReceived.setVisibility(View.VISIBLE);
            customViewHolder.InterestReceived.setText(mDataset.get(listPosition).getIrstat());

        }

        if (mDataset.get(listPosition).getIsstat().equals("N")) {
            customViewHolder.InterestSend.setVisibility(View.INVISIBLE);
        } else {
            customViewHolder.InterestSend.setVisibility(View.VISIBLE);
            customViewHolder.InterestSend.setText(mDataset.get(listPosition).getIsstat());
        }

        // The star's tooltip appears only for "FV". Other visible codes do nothing when tapped.
        customViewHolder.fav_star_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDataset.get(position).getFavstat().equals("FV")) {
                    new SimpleTooltip.Builder(mContext).anchorView(customViewHolder.fav_star_image).text("Favourite").gravity(Gravity.TOP).animated(true).textColor(ContextCompat.getColor(mContext, R.color.colorWhite)).transparentOverlay(false).build().show();
                }
            }
        });

        customViewHolder.InterestReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three codes are checked one after another. A code outside the set shows no
                // tooltip.
                if (mDataset.get(position).getIrstat().equals("IRNR")) {
                    new SimpleTooltip.Builder(mContext).anchorView(customViewHolder.InterestReceived).text("Intrest Received Not Responded").gravity(Gravity.TOP).animated(true).textColor(ContextCompat.getColor(mContext, R.color.colorWhite)).transparentOverlay(false).build().show();
                }

                if (mDataset.get(position).getIrstat().equals("IRNS")) {
                    new SimpleTooltip.Builder(mContext).anchorView(customViewHolder.InterestReceived).text("Intrest Received Not Suitable").gravity(Gravity.TOP).animated(true).transparentOverlay(false).textColor(ContextCompat.getColor(mContext, R.color.colorWhite)).build().show();
                }

                if (mDataset.get(position).getIrstat().equals("IRL")) {
                    new SimpleTooltip.Builder(mContext).anchorView(customViewHolder.InterestReceived).text("Intrest Received Liked").gravity(Gravity.TOP).animated(true).transparentOverlay(false).textColor(ContextCompat.getColor(mContext, R.color.colorWhite)).build().show();
                }

            }
        });

        customViewHolder.InterestSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Interest-sent codes are handled like the received ones, and unmatched codes show
                // nothing.
                if (mDataset.get(position).getIsstat().equals("ISNR")) {
                    new SimpleTooltip.Builder(mContext).anchorView(customViewHolder.InterestSend).text("Intrest Send Not Responded").gravity(Gravity.TOP).animated(true).transparentOverlay(false).textColor(ContextCompat.getColor(mContext, R.color.colorWhite)).build().show();
                }

                if (mDataset.get(position).getIsstat().equals("ISNS")) {
                    new SimpleTooltip.Builder(mContext).anchorView(customViewHolder.InterestSend).text("Intrest Send Not Suitable").gravity(Gravity.TOP).animated(true).transparentOverlay(false).textColor(ContextCompat.getColor(mContext, R.color.colorWhite)).build().show();
                }

                if (mDataset.get(position).getIsstat().equals("ISL")) {
                    new SimpleTooltip.Builder(mContext).anchorView(customViewHolder.InterestSend).text("Intrest Send Liked").gravity(Gravity.TOP).animated(true).transparentOverlay(false).textColor(ContextCompat.getColor(mContext, R.color.colorWhite)).build().show();
                }

            }
        });


    }

    @Override
    public int getItemCount() {

        // A null dataset reports zero rows instead of throwing.
        if (mDataset != null) {
            return mDataset.size();
        }
        return 0;
    }


    /**
     * Replaces any earlier listener. Holders read the field at click time, so the change applies
     * at once to rows already shown.
     */
    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }
}
