/*
 * One token-exempt endpoint. It inserts a RepairAdmin from the request body and maps the service's
 * affected-row count to an ok or fail result.
 */
package com.template.controller;

import com.template.annotation.PassToken;
import com.template.api.RepairAdminControllerAPI;
import com.template.model.pojo.RepairAdmin;
import com.template.model.result.CommonResult;
import com.template.services.RepairAdminService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 维修人相关
 */
@RestController
public class RepairAdminController implements RepairAdminControllerAPI {

    @Autowired
    private RepairAdminService repairAdminService;


    @PassToken
    @Override
    public CommonResult InsertRepairAdmin(@RequestBody RepairAdmin ra) {
        // No validation, status default or password hashing is applied here, unlike Register in
        // LoginController. The object goes to the service as received.
        int result =repairAdminService.insertRepairAdmin(ra);
        return result>0?CommonResult.ok():CommonResult.fail();
    }

}
