/*
 * Declares the register and login endpoints under /api/repair-admin, the same base path
 * RepairAdminControllerAPI uses; both take a JSON body that Spring validates before the method
 * runs.
 */
package com.template.api;

import com.template.model.pojo.RepairAdmin;
import com.template.model.request.LoginRequest;
import com.template.model.result.CommonResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping(value = "/api/repair-admin")
@Api(tags = "LoginController",value = "登录")
public interface LoginControllerAPI {
    /**
     * 注册
     * @param repairAdmin
     */
    @PostMapping("/Register")
    @ApiOperation(value = "注册", notes = "注册", httpMethod = "POST")
    CommonResult Register(@Validated @RequestBody RepairAdmin repairAdmin, BindingResult bindingResult);


    /**
     * Validation failures land in bindingResult instead of being thrown, so the implementation
     * must check it before trusting loginRequest's fields; Spring requires this parameter to come
     * right after the validated argument.
     */
    @PostMapping("/Login")
    @ApiOperation(value = "登录", notes = "登录", httpMethod = "POST")
    CommonResult Login(@Validated @RequestBody LoginRequest loginRequest,BindingResult bindingResult);

}
