package com.brirador.pojo.common;

/**
 * 只有主键的通用实体, 用于动态表等没有专门实体类的数据
 */
public class BaseEntity extends AbstractEntity {
	private static final long serialVersionUID = 1L;
	private Long id;

	/**
	 * The no-argument constructor leaves id null until setId is called.
	 */
	public BaseEntity() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
