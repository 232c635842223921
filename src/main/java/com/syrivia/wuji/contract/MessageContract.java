/*
 * Message list contract with paged refresh and loadMore, plus marking one message read by its int
 * id. The view receives the message list through one callback.
 */
package com.syrivia.wuji.contract;

import com.syrivia.wuji.base.BaseView;
import com.syrivia.wuji.data.bean.MessageBean;

import java.util.List;

public interface MessageContract {

    interface View extends BaseView{

        //更新信息列表
        void notifyListChanged(List<MessageBean> messageList);

    }

    interface Presenter{

        //刷新
        void refresh();
        //加载更多
        void loadMore();

        //更新消息为已读
        void updateMessageRead(int messageID);
    }

}
