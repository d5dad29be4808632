package com.brirador.pojo.common;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * 返回报文: Head 与 Data, 与 Request 对应
 */
public class Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private Head head;
	/**
	 * Keys keep the order they were added in.
	 */
	private Map<String, Object> data = new LinkedHashMap<>();

	/**
	 * The getters are named Head and Data, capitalised, in both JSON and XML output.
	 */
	@JSONField(name = "Head")
	@XmlAttribute(name = "Head")
	public Head getHead() {
		return head;
	}

	public void setHead(Head head) {
		this.head = head;
	}

	@JSONField(name = "Data")
	@XmlAttribute(name = "Data")
	public Map<String, Object> getData() {
		return data;
	}

	/**
	 * Replacing the map drops the insertion-ordered default. A null map here makes addData throw.
	 */
	public void setData(Map<String, Object> data) {
		this.data = data;
	}

	/**
	 * A later value for the same key replaces the earlier one.
	 */
	public void addData(String key, Object value) {
		data.put(key, value);
	}
}
