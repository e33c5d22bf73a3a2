/*
 * Lets shared game code ask the platform to run numbered functions.
 */
package com.valnotra.fruitblenderninja2;

public interface IActivityRequestHandler
{
	void callAndroidFunction(int functionId, String param, int requestCode);


	int getRequestCode();
	int getStatus();
	String getResult();
	void setStatus(int status);
}
