package com.dorrinex.dorrinex.activity;

import com.dorrinex.dorrinex.server.WebUrl;

/**
 * The member's main photo: IncomeProofActivity's screen shown from profile/mainphoto's
 * "candidate_photo". A new upload replaces the photo; there is no remove.
 */
public class MainPhotoActivity extends IncomeProofActivity {

    public MainPhotoActivity() {
        title = "Main Photo";
        uploadedMessage = "Photo Uploaded SuccessFully";
        getUrl = WebUrl.domainName + WebUrl.User_Photo;
        uploadUrl = WebUrl.UPLOAD_PIC;
        removeUrl = null;
        photoKey = "candidate_photo";
    }
}
