/*
 * Plain pair holding a key string and its translated text.
 */
package com.valnotra.fruitblenderninja2;

public class Translate{
	String key;
	String translate;
}
