package com.template.api;

import com.template.model.pojo.RepairAdmin;
import com.template.model.result.CommonResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 *
 * RepairAdminControllerAPI
 */
@RequestMapping(value = "/api/repair-admin")
@Api(tags = "RepairAdminController",value = "账号")
public interface RepairAdminControllerAPI {
    /**
     * 新增账号
     * @param repairAdmin
     * @return
     */
    @PostMapping("/InsertRepairAdmin")
    @ApiOperation(value = "新增账号", notes = "新增账号数据", httpMethod = "POST")
    CommonResult InsertRepairAdmin(@RequestBody RepairAdmin repairAdmin);


}
