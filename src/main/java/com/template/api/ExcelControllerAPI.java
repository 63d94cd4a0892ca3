package com.template.api;

import com.template.annotation.PassToken;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * ExcelController
 *
 */
@Api(tags = "ExcelController", value = "导入excel表")
@RequestMapping(value = "/api/excel")
public interface ExcelControllerAPI {


    /**
     * 从Excel表格读取数据
     * @param fileName
     */
    @PassToken
    @PostMapping("/toExcel")
    @ApiOperation(value = "导入excel表更新用户", httpMethod = "POST")
    void toExcel(String fileName);
}
