package com.dorrinex.dorrinex.activity;

import com.dorrinex.dorrinex.server.WebUrl;

/**
 * Interests I showed in other members, one tab per their response: all, liked, not responded,
 * not suitable.
 */
public class IntrestSendTabActivity extends InterestReceiveTabActivity {

    @Override
    String title() {
        return "Interest Sent";
    }

    @Override
    String listType() {
        return "Candidates I Am Interested In";
    }

    @Override
    String[] urls() {
        return new String[] {WebUrl.INTEREST_SENT_ALL, WebUrl.INTEREST_SENT_LIKED,
                WebUrl.INTEREST_SENT_RESPONSE_NOT_GIVEN, WebUrl.INTEREST_SENT_NOT_SUITABLE};
    }
}
