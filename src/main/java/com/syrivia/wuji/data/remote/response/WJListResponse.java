package com.syrivia.wuji.data.remote.response;

import java.util.List;

/**
 * 分页列表数据：page 为当前页，list 为该页的数据
 */
public class WJListResponse<T> {

    private int page;
    private List<T> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
