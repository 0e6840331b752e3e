package com.dorrinex.dorrinex.activity;

import com.dorrinex.dorrinex.server.WebUrl;

/** The member's own photo ID: IncomeProofActivity's screen with the ID-photo endpoints. */
public class PhotoIdActivity extends IncomeProofActivity {

    public PhotoIdActivity() {
        title = "Photo ID";
        uploadedMessage = "Photo ID Uploaded SuccessFully";
        getUrl = WebUrl.domainName + WebUrl.VIEW_ID_IMAGE;
        uploadUrl = WebUrl.UPLOAD_ID_IMAGE;
        removeUrl = WebUrl.REMOVE_ID_IMAGE;
    }
}
