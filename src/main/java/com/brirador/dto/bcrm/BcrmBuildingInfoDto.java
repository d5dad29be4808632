package com.brirador.dto.bcrm;

import lombok.Data;

/**
 * 该类用于接收其他系统同步获取的楼栋信息
 * 包含以下面积属性
 * 	 chargetArea     	楼栋计费面积
 * 	 floorSpace			占地面积
 *   buildingArea       建筑面积
 *   apportionArea      分摊面积
 */
@Data
public class BcrmBuildingInfoDto {
	
	// 资源种类
	private String resKind;
	
	// 资源id
	private String id;
	
	// 资源名称
	private String name;
	
	// 上级id
	private String parentId;
	
	//期次名称
	private String periodsName;
	
	/**
	 * 入伙状态
	 * 0	未入伙
	 * 1	已入伙
	 */
	private Integer deliverState;
	
	// 入伙日期
	private String deliverDate;
	
	/**
	 * 业态
	 * 1	住宅
	 * 2	公建
	 * 3	商铺
	 * 4	车位
	 * 5	地下空间
	 */
	private Integer projectKind;
	
	// 楼栋归属楼层
    private String belongFloor;
    
    /** 楼栋计费面积 */
    private Double chargetArea;
    
    /** 占地面积 */
    private Double floorSpace;
    
    /** 建筑面积 */
    private Double buildingArea;
    
    /** 分摊面积 */
    private Double apportionArea;          
}
