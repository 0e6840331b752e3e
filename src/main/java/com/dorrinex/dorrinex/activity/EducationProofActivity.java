package com.dorrinex.dorrinex.activity;

import com.dorrinex.dorrinex.server.WebUrl;

/** The member's own education proof: IncomeProofActivity's screen with the education endpoints. */
public class EducationProofActivity extends IncomeProofActivity {

    public EducationProofActivity() {
        title = "Education Proof";
        uploadedMessage = "Education proof Uploaded SuccessFully";
        getUrl = WebUrl.GET_EDUCATION_PROOF;
        uploadUrl = WebUrl.UPLOAD_EDUCATION_PROOF;
        removeUrl = WebUrl.REMOVE_EDUCATION_PROOF;
    }
}
