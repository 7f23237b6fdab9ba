package com.belnerio.holyquranlite.models;

/**
 * One page of a server list. content is the page's items (an ArrayList), or another result such
 * as a Boolean for calls that return no list. What total counts depends on the call: some lists
 * report the number of items, others the number of pages.
 */
public class Page implements PageListener {

    private int pageNo;
    private int size;
    private int total;
    private Object content;

    @Override
    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
