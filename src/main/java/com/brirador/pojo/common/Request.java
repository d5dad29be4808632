/*
 * Serializable envelope that bundles a Head, an Export and a string-to-string Data map, each with
 * a plain getter and setter and no checks on null.
 */
package com.brirador.pojo.common;

import java.io.Serializable;
import java.util.Map;

public class Request implements Serializable {
	private static final long serialVersionUID = 1L;
	private Head Head;
	private Export Export;
	private Map<String, String> Data;

	public Head getHead() {
		return Head;
	}

	public void setHead(Head head) {
		Head = head;
	}

	public Export getExport() {
		return Export;
	}

	public void setExport(Export export) {
		Export = export;
	}

	public Map<String, String> getData() {
		return Data;
	}

	public void setData(Map<String, String> data) {
		Data = data;
	}
}
