package com.dorrinex.dorrinex.activity;

import com.dorrinex.dorrinex.server.WebUrl;

/** The member's own divorce proof: IncomeProofActivity's screen with the divorce endpoints. */
public class DivorceProofActivity extends IncomeProofActivity {

    public DivorceProofActivity() {
        title = "Divorce Proof";
        uploadedMessage = "Divorce proof Uploaded SuccessFully";
        getUrl = WebUrl.GET_DIVORCE_PROOF;
        uploadUrl = WebUrl.UPLOAD_DIVORCE_PROOF;
        removeUrl = WebUrl.REMOVE_DIVORCE_PROOF;
    }
}
