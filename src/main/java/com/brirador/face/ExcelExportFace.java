/*
 * Exposes JAX-RS POST endpoints under the excel path that turn a request into an Excel download,
 * written straight to the servlet response. Each endpoint builds a RequestContent from the HTTP
 * request through the FaceEntrance parent. It gets rows from the parent's data helpers and passes
 * them, with the request's Export settings, to ExportExcelUtil. The export and export_hd endpoints
 * also log the row count and the elapsed milliseconds of both the data fetch and the write.
 */
package com.brirador.face;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brirador.face.common.FaceEntrance;
import com.brirador.pojo.common.Export;
import com.brirador.pojo.common.RequestContent;
import com.brirador.util.ExportExcelUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;

/**
 * 类说明	excel文件导出的接口
 */
@Path("excel")
@Controller
public class ExcelExportFace extends FaceEntrance{
	
    private static final Logger logger = LoggerFactory.getLogger(ExcelExportFace.class);
	
    
    /**
	 * 通用导出
	 * @param request
	 * @param response
	 * @throws Exception 
	 */
	@SuppressWarnings("unchecked")
	@POST
	@Path("export")
	public void export(@Context HttpServletRequest request, @Context HttpServletResponse response) throws Exception {
		long start = System.currentTimeMillis();
		RequestContent requestContent = this.getRequestContext(request);
		
		// start is reset after the request context is built, so the first log line covers only the
		// data fetch.
		start = System.currentTimeMillis();
		JSONArray dataArray = getExcelListData(requestContent);
		long end = System.currentTimeMillis();
		logger.info("查询处理数据：" + (dataArray==null?"0":String.valueOf(dataArray.size())) + "条记录共花费：" + (end-start) + "毫秒");
		
		Export export = requestContent.getRequest().getExport();
		
		start = System.currentTimeMillis();
		// The row count selects the writer: fewer than 65536 rows go to exportExcel2, and anything
		// larger goes to exportExcel4. For example, 70000 rows take exportExcel4.
		if(dataArray.size()<65536){
			ExportExcelUtil.exportExcel2(dataArray, export, response, request);
		}else{
			System.out.println("***超过65536");
			ExportExcelUtil.exportExcel4(dataArray, export, response, request);
		}
		end = System.currentTimeMillis();
		logger.info("通用导出" + (dataArray==null?"0":String.valueOf(dataArray.size())) + "条记录共花费：" + (end-start) + "毫秒");
	}
	
	/**
	 * Skips the data query entirely and calls exportExcel2 with an empty JSONArray and the
	 * request's Export settings.
	 */
	@POST
	@Path("exportHeadCells")
	public void exportHeadCells(@Context HttpServletRequest request, @Context HttpServletResponse response) throws Exception {
		RequestContent requestContent = this.getRequestContext(request);
		JSONArray dataArray = new JSONArray();
		Export export = requestContent.getRequest().getExport();
		ExportExcelUtil.exportExcel2(dataArray, export, response, request);
	}
	
	/**
	 *带合计表的导出
	 * @param request
	 * @param response
	 * @throws Exception 
	 */
	@POST
	@Path("export_hd")
	@SuppressWarnings("unchecked")
	public void export_hd(@Context HttpServletRequest request, @Context HttpServletResponse response) throws Exception { 
		long start = System.currentTimeMillis();
		RequestContent requestContent = this.getRequestContext(request);
		
		start = System.currentTimeMillis();
		Map<String, Object> data = this.getReturnData(requestContent);
		// The Record entry is serialised and parsed back, so whatever type getReturnData stores
		// becomes a fastjson JSONArray. The statisticData object under PAGE_INFO supplies the
		// totals passed to exportExcel_hd.
		JSONArray dataArray = JSON.parseArray(JSONObject.toJSONString(data.get("Record")));
		JSONObject pageInfo = JSON.parseObject(JSON.toJSONString(data.get("PAGE_INFO")));
		JSONObject jsonObject = pageInfo.getJSONObject("statisticData");
		
		long end = System.currentTimeMillis();
		logger.info("查询处理数据：" + (dataArray==null?"0":String.valueOf(dataArray.size())) + "条记录共花费：" + (end-start) + "毫秒");
		
		Export export = requestContent.getRequest().getExport();
		
		start = System.currentTimeMillis();
		ExportExcelUtil.exportExcel_hd(dataArray, jsonObject, export, response, request);
		end = System.currentTimeMillis();
		logger.info("通用导出" + (dataArray==null?"0":String.valueOf(dataArray.size())) + "条记录共花费：" + (end-start) + "毫秒");
	}
}
