/*
 * Contract for objects that expose an integer identifier through getId.
 */
package com.belnerio.holyquranlite.models;

public interface Item {
    public int getId();
}
