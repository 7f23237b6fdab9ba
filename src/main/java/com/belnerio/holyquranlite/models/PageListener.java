/*
 * Contract for reporting paging state: the current page number, the page size and the total count.
 */
package com.belnerio.holyquranlite.models;

public interface PageListener {

    public int getPageNo();

    public int getSize();

    public int getTotal();
}
