package com.syrivia.wuji.data.remote.response;

import java.util.List;

/**
 * One page of a list: page is its number, list its items.
 */
public class WJListResponse<T> {

    private int page;
    private List<T> list;

    public int getPage() {
        return page;
    }

    public List<T> getList() {
        return list;
    }
}
