/*
 * Binds a list of DashboardFragmentData profiles into cards inflated from list_item_main. Each
 * card shows profile details, a remote photo loaded through Fresco, and labels for the favourite
 * and interest status codes. Each CustomViewHolder reads the session's user details from
 * SessionSharedPreffrence when it is created and stores user_id and login_status in adapter
 * fields. onBindViewHolder relies on those fields, which works because RecyclerView always creates
 * a holder before binding it. Taps on a card or on its photo go to the MyClickListener set through
 * setOnItemClickListener, along with the holder's adapter position.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.CustomViewHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    /**
     * Both holder click handlers call this without a null check, so it must be set before the user
     * can tap a row.
     */
    MyClickListener myClickListener;
    private ArrayList<DashboardFragmentData> mDataset;
    private Context mContext;
    PointF focusPoint;
    SessionSharedPreffrence preffrence;
    /**
     * map, userID and loginStatus are shared by all holders and are overwritten each time a holder
     * is constructed. loginStatus decides which branch onBindViewHolder takes for every row.
     */
    HashMap<String,String> map;
    String userID,loginStatus;
    int buttontype;

    /**
     * The list is kept by reference, so later changes to it are drawn only after the caller
     * notifies the adapter.
     */
    public MyRecyclerViewAdapter(Context context, ArrayList<DashboardFragmentData> dataobject, int buttontype) {
        mDataset = dataobject;
        mContext = context;
        this.buttontype=buttontype;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_main, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, int position) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // item's colour must be in a form such as "#RRGGBB".
        holder.profile_name.setBackgroundColor(Color.parseColor(mDataset.get(position).getColor()));
        holder.dob.setText("DOB: " + mDataset.get(position).getDOB());
        holder.height.setText("Height: " + mDataset.get(position).getHeight());
        holder.income.setText("Monthly Income(Rs.): " + mDataset.get(position).getMonthlyIncome());
        holder.qualification.setText("Qualification: " + mDataset.get(position).getQualification());
        holder.last_login_date.setText("Last Login: " + mDataset.get(position).getLastLogin());

        // The item's relative path is appended to the shared domain prefix: a path of "p/1.jpg"
        // becomes domainImageName followed by "p/1.jpg".
        String img_path = WebUrl.domainImageName + mDataset.get(position).getImg_path();

        // The focus point is given as fractions of the image: 0.5 centres it horizontally, and 0.2
        // marks a spot a fifth of the way down from the top.
        focusPoint = new PointF();
        focusPoint.set(0.5f, 0.2f);
        Uri path = Uri.parse(img_path);

        // loginStatus must not be null, or equals throws here; that happens if the session has no
        // login_status entry. "ACTIVE" shows the full name and applies the focus point. Any other
        // status prefixes the name with "Ref No: ", fits the whole photo inside the view with
        // CENTER_INSIDE, and hides the last-login line.
        if (loginStatus.equals("ACTIVE")) {
            holder.profile_name.setText(mDataset.get(position).getFullname());
            holder.draweeView.setAspectRatio(1.33f);
            holder.draweeView.getHierarchy().setActualImageFocusPoint(focusPoint);
            holder.draweeView.setImageURI(path);
        } else {
            holder.profile_name.setText("Ref No: " + mDataset.get(position).getFullname());
            holder.draweeView.setAspectRatio(1.33f);
            holder.draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
            holder.draweeView.setImageURI(path);
            holder.last_login_date.setVisibility(View.INVISIBLE);
        }

        // "N" hides the label and any other value shows it. Only "FV" sets the label's text, so
        // other values keep whatever text the view already holds, from the layout or from an
        // earlier binding of this recycled holder.
        if (mDataset.get(position).getStarFavourite().equals("N")) {
            holder.fav_star_image.setVisibility(View.GONE);
        }else {
            holder.fav_star_image.setVisibility(View.VISIBLE);
            if(mDataset.get(position).getStarFavourite().equals("FV")) {
                holder.fav_star_image.setText("Favourite");
            }
        }
        // Received interest follows the same scheme: "N" hides the label, and "IRNR", "IRNS" and
        // "IRL" map to pending, rejected and accepted. An unmatched code shows the label with its
        // existing text, and a null code throws on equals.
        if (mDataset.get(position).getInterestReceived().equals("N")){
            holder.InterestReceived.setVisibility(View.GONE);
        }else {
            holder.InterestReceived.setVisibility(View.VISIBLE);
            if (mDataset.get(position).getInterestReceived().equals("IRNR")){
                holder.InterestReceived.setText("Interest Received: Response Pending");
            }else if (mDataset.get(position).getInterestReceived().equals("IRNS")){
                holder.InterestReceived.setText("Interest Received: Rejected");
            }else if (mDataset.get(position).getInterestReceived().equals("IRL")){
                holder.InterestReceived.setText("Interest Received: Accepted");
            }
        }
        // Sent interest uses the same mapping with "ISNR", "ISNS" and "ISL".
        if (mDataset.get(position).getInterestSendNoResponse().equals("N")){
            holder.InterestSend.setVisibility(View.GONE);
        }else {
            holder.InterestSend.setVisibility(View.VISIBLE);
            if (mDataset.get(position).getInterestSendNoResponse().equals("ISNR")){
                holder.InterestSend.setText("Interest Sent: Response Pending");
            }else if (mDataset.get(position).getInterestSendNoResponse().equals("ISNS")){
                holder.InterestSend.setText("Interest Sent: Rejected");
            }else if (mDataset.get(position).getInterestSendNoResponse().equals("ISL")){
                holder.InterestSend.setText("Interest Sent: Accepted");
            }
        }


    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return (mDataset != null ? mDataset.size() : 0);
    }

    /**
     * onItemClick receives taps on the whole card and onImageClick receives taps on the photo,
     * each with the holder's adapter position.
     */
    public interface MyClickListener {
        void onItemClick(int position, View v);

        void onImageClick(int position, View image);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder{
        TextView dob;
        TextView height;
        TextView income;
        TextView qualification;
        TextView profile_name, last_login_date, fav_star_image, InterestReceived, InterestSend, responseTextMsg;

        LinearLayout favListlinearLayout;
        LinearLayout itemLayout;
        SimpleDraweeView draweeView;

        public CustomViewHolder(View view) {
            super(view);
            // Session preferences are read once per holder, not once per bind, and the results go
            // into the adapter-wide fields described above.
            preffrence = new SessionSharedPreffrence(mContext);
            map=preffrence.getUserDetails();
            userID=map.get("user_id");
            loginStatus=map.get("login_status");
            fav_star_image = (TextView) view.findViewById(R.id.fav_star_image2);
            InterestReceived = (TextView) view.findViewById(R.id.IRNR);
            InterestSend = (TextView) view.findViewById(R.id.ISNR);

            favListlinearLayout = (LinearLayout) view.findViewById(R.id.favListlinearLayout);
            profile_name = (TextView) view.findViewById(R.id.list_fullname);
            dob = (TextView) view.findViewById(R.id.list_desc_dob);
            height = (TextView) view.findViewById(R.id.list_desc_height);
            income = (TextView) view.findViewById(R.id.list_desc_income);
            qualification = (TextView) view.findViewById(R.id.list_desc_qualification);
            last_login_date = (TextView) view.findViewById(R.id.list_desc_last_login_date);
            draweeView = (SimpleDraweeView) view.findViewById(R.id.profile_image_list_data);

            itemLayout = (LinearLayout) view.findViewById(R.id.itemLayout);

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives -1 (RecyclerView.NO_POSITION) if the holder has no
                    // current adapter position, for example while its item is being removed.
                    myClickListener.onItemClick(getAdapterPosition(), v);
                }
            });
            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClickListener.onImageClick(getAdapterPosition(),v);
                }
            });

        }
    }
}
