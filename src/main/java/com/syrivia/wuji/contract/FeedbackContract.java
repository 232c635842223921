/*
 * Feedback contract: the presenter submits content, an int type and a phone, and the view is told
 * to close.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;

public interface FeedbackContract {

    interface View extends BaseView {

        void finishActivity();
    }

    interface Presenter {

        void commitFeedback(String content, int type, String phone);
    }

}
