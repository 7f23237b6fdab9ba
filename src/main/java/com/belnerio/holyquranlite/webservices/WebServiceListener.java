/*
 * Callback interface with separate success and error handlers, each receiving an untyped Object.
 */
package com.belnerio.holyquranlite.webservices;

public interface WebServiceListener 
{
	public void onSuccess(Object object);
	
	public void onError(Object object);
}
