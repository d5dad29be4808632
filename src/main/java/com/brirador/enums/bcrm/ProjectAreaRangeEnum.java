/*
 * Buckets a project area into eleven ranges whose labels double as data: codes 1 to 10 carry a
 * "min~max" label that the min and max helpers split and parse, while code 11 has an open-ended
 * label handled as a special case. getByArea walks the constants in declaration order and asks
 * those helpers for each range's bounds.
 */
package com.brirador.enums.bcrm;

import com.brirador.util.StringUtil;

import java.math.BigDecimal;

/**
 * 项目面积范围
 */
public enum ProjectAreaRangeEnum {


    RANGE_ONE("1","0~100000"), // 面积范围0-100000
    RANGE_TWO("2","100000~200000"), // 面积范围100000-200000
    RANGE_THREE("3","200000~300000"), // 面积范围200000-300000
    RANGE_FOUR("4","300000~400000"), // 面积范围300000-400000
    RANGE_FIVE("5","400000~500000"), // 面积范围400000-500000
    RANGE_SIX("6","500000~600000"), // 面积范围500000-600000
    RANGE_SEVEN("7","600000~700000"), // 面积范围600000-700000
    RANGE_EIGHT("8","700000~800000"), // 面积范围700000-800000
    RANGE_NINE("9","800000~900000"), // 面积范围800000-900000
    RANGE_TEN("10","900000~1000000"), // 面积范围900000-1000000
    RANGE_ELEVEN("11","1000000以上"), // 面积范围1000000以上
	;

	private String code;
	private String name;

	/**
	 * 通过code获取范围描述
	 */
	public static String getNameByCode(String code) {
		for (final ProjectAreaRangeEnum value : ProjectAreaRangeEnum.values()) {
			if (value.getCode().equals(code)) {
				return value.getName();
			}
		}
		return null;
	}

	/**
	 * 通过范围描述获取Code
	 */
	public static String getCodeByName(String name) {
		for (final ProjectAreaRangeEnum value : ProjectAreaRangeEnum.values()) {
			if (value.getName().equals(name)) {
				return value.getCode();
			}
		}
		return null;
	}

	/**
	 * 通过面积获取当前的范围枚举类型
	 */
	public static ProjectAreaRangeEnum getByArea(BigDecimal area) {
		// Zero would fail the exclusive lower bound of the first range, so zero and null are
		// mapped to RANGE_ONE here.
		if (area == null || area.compareTo(BigDecimal.ZERO) == 0) {
			return RANGE_ONE;
		}
		for (final ProjectAreaRangeEnum value : ProjectAreaRangeEnum.values()) {
			final BigDecimal min = getMinAreaByCode(value.getCode());
			final BigDecimal max = getMaxAreaByCode(value.getCode());
			// The lower bound is exclusive and the upper inclusive: 100000 lands in RANGE_ONE and
			// 100000.01 in RANGE_TWO; code 11 has a null max, so it never matches here.
			if (area.compareTo(min) > 0 && (max != null && area.compareTo(max) <= 0)) {
				return value;
			}
		}
		// Areas above 1000000 exceed every finite max and end here.
		return ProjectAreaRangeEnum.RANGE_ELEVEN;
	}

	/**
	 * 获取当前范围的最小值
	 */
	public static BigDecimal getMinAreaByCode(String code) {
		if (StringUtil.isBlank(code)) {
			return BigDecimal.ZERO;
		}
		for (final ProjectAreaRangeEnum value : ProjectAreaRangeEnum.values()) {
			// Code 11 is checked before any split because its label has no "~" and no plain
			// numeric text, so parsing it could not give a number.
			if (code.equals("11")) {
				return new BigDecimal("1000000");
			}
			if (value.getCode().equals(code)) {
				final String[] strings = value.getName().split("~");
				return new BigDecimal(strings[0]);
			}
		}
		return BigDecimal.ZERO;
	}

	/**
	 * 获取当前范围的最大值
	 */
	public static BigDecimal getMaxAreaByCode(String code) {
		if (StringUtil.isBlank(code)) {
			return null;
		}
		for (final ProjectAreaRangeEnum value : ProjectAreaRangeEnum.values()) {
			// Null means no upper bound; code 11's label has no part after a "~", so reading
			// strings[1] for it would throw.
			if (code.equals("11")) {
				return null;
			}
			if (value.getCode().equals(code)) {
				final String[] strings = value.getName().split("~");
				return new BigDecimal(strings[1]);
			}
		}
		return null;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	private ProjectAreaRangeEnum(){}

	private ProjectAreaRangeEnum(String code, String name) {
		this.code = code;
		this.name = name;
	}
}
